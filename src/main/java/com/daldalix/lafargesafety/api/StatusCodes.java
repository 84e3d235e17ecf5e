/*
 * Names the status codes the app checks and maps them to string resources shown to the user.
 * getCodeMessageResource switches on a code and returns an R.string id. Codes without a case,
 * including OPERATION_FAILED, TOKEN_DIED and MISSING_TOKEN, get the connection error text, like
 * any unknown value.
 */
package com.daldalix.lafargesafety.api;

import com.daldalix.lafargesafety.R;

public class StatusCodes {
    public final static int OK = 200;
    public static final int OPERATION_FAILED = 407;
    public static final int USER_UNAUTHENTICATED = 401;
    public static final int USER_UNAUTHORIZED = 403;
    public static final int NOT_FOUND = 404;
    public static final int VALIDATION_ERROR = 470;
    public static final int EXPIRED_RESET_CODE = 473;
    public static final int INVALID_RESET_CODE = 472;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int EMAIL_ALREADY_REGISTERED = 456;
    public static final int EMAIL_NOT_IN_LIST = 475;
    public static final int MOBILE_NOT_IN_LIST = 474;
    public static final int INVALID_CODE = 476;
    public static final int EXPIRED_CODE = 477;
    public static final int NOT_SAVED_UPDATED = 478;
    public static final int INVALID_CREDENTIALS = 481;
    public static final int INACTIVE_USER = 482;
    public static final int TOKEN_DIED = 484;
    public static final int TOKEN_EXPIRED = 485;
    public static final int MISSING_REFRESH_TOKEN = 486;
    public static final int INVALID_REFRESH_TOKEN = 487;
    public static final int INVALID_TOKEN = 488;
    public static final int MISSING_TOKEN = 489;


    /**
     * Returns a resource id, not text, so the caller still has to resolve it through Android
     * resources.
     */
    public static int getCodeMessageResource(int code) {
        switch (code) {
            case StatusCodes.OK:
                return R.string.success;
            case StatusCodes.EMAIL_ALREADY_REGISTERED:
                return R.string.already_registered;
            case StatusCodes.EMAIL_NOT_IN_LIST:
                return R.string.email_not_in_activation;
            case StatusCodes.MOBILE_NOT_IN_LIST:
                return R.string.mob_not_in_activation;
            case StatusCodes.INTERNAL_SERVER_ERROR:
                return R.string.server_error;
            case StatusCodes.USER_UNAUTHENTICATED:
                return R.string.unauthenticated;
            case StatusCodes.NOT_FOUND:
                return R.string.not_found;
            case StatusCodes.USER_UNAUTHORIZED:
                return R.string.unauthorized;
            case StatusCodes.VALIDATION_ERROR:
                return R.string.validation_error;
            // The reset-code errors 472 and 473 share their strings with the general 476 and 477,
            // so users see the same message in both flows.
            case StatusCodes.INVALID_RESET_CODE:
                return R.string.invalid_code;
            case StatusCodes.EXPIRED_RESET_CODE:
                return R.string.expired_code;
            case StatusCodes.INVALID_CREDENTIALS:
                return R.string.invalid_credentials;
            case StatusCodes.INVALID_CODE:
                return R.string.invalid_code;
            case StatusCodes.EXPIRED_CODE:
                return R.string.expired_code;
            case StatusCodes.INACTIVE_USER:
                return R.string.inactive_user;
            case StatusCodes.MISSING_REFRESH_TOKEN:
                return R.string.missing_token;
            // INVALID_TOKEN has no return of its own and falls through, so 488 and 487 both give
            // invalid_token.
            case StatusCodes.INVALID_TOKEN:
            case StatusCodes.INVALID_REFRESH_TOKEN:
                return R.string.invalid_token;
            case StatusCodes.NOT_SAVED_UPDATED:
                return R.string.not_saved_updated;
            case StatusCodes.TOKEN_EXPIRED:
                return R.string.token_expired;
            // Any value without a case, such as 502 or a negative code, returns connection_error,
            // so the method never fails on unknown input.
            default:
                return R.string.connection_error;
        }
    }
}
