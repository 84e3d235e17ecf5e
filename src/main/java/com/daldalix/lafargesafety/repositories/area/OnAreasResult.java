/*
 * Area query callback: a result list, or an error as text or resource id.
 */
package com.daldalix.lafargesafety.repositories.area;

import java.util.ArrayList;

public interface OnAreasResult<T> {
    void onSuccess(ArrayList<T> result);
    void onFailure(String errorMsg);
    void onFailure(int errorMsgResource);
}
