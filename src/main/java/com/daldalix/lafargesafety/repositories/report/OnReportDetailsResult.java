/*
 * Receives one report, a not-found signal, or an error as text or resource id.
 */
package com.daldalix.lafargesafety.repositories.report;

public interface OnReportDetailsResult<T> {
    void onSuccess(T t);

    void onReportNotFound();

    void onFailure(String message);

    void onFailure(int stringRecourse);

}
