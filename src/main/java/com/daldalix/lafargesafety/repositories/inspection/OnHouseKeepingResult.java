/*
 * Receives the fetched housekeeping inspection: the parsed response on success, a failure as a
 * resource id or text, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.inspection;

import com.daldalix.lafargesafety.repositories.inspection.model.HouseKeepingResponse;

public interface OnHouseKeepingResult {
    void onSuccess(HouseKeepingResponse housekeepingResponse);
    void onFailure(int messageResId);
    void onFailure(String message);
    void onTokenExpired();
}
