/*
 * Receives the result of creating a housekeeping inspection: the parsed response, a failure as a
 * string resource id or server text, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.inspection;

import com.daldalix.lafargesafety.repositories.inspection.model.CreateHouseKeepingResponse;

public interface OnCreateHouseKeepingResult {
    void onSuccess(CreateHouseKeepingResponse createHouseKeepingResponse);
    void onFailure(int messageResId);
    void onFailure(String message);
    void onTokenExpired();
}
