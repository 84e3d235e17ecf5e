/*
 * Receives KPI items, a typed failure as text or a string resource id, or token expiry.
 */
package com.daldalix.lafargesafety.repositories.kpis;

import java.util.ArrayList;

public interface OnKpisResult<T> {
    void onSuccess(ArrayList<T> items);
    void onFailure(String errorMsg, int type);
    void onFailure(int messageResId, int type);
    void onTokenExpired();
}
