/*
 * Single-method callback that receives the outcome of a drafts operation.
 */
package com.daldalix.lafargesafety.repositories.drafts;

public interface OnDraftsResult<T> {
    void onSuccess(T obj);
}
