package com.daldalix.lafargesafety.commonResponse;

// This interface is used to get the response from the server
public interface OnPostResult<T> {
    /**
     * resultCode is passed alongside isSuccessful, and T fixes the response type for each caller.
     */
    void onResult(boolean isSuccessful, T postSubmitResponse, int resultCode);
    /**
     * An expired token is reported through its own callback rather than through onResult.
     */
    void onTokenExpired();
}
