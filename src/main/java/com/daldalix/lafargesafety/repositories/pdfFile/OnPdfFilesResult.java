/*
 * Receives a fetched PDF list, or an error as text or a string resource id.
 */
package com.daldalix.lafargesafety.repositories.pdfFile;

import java.util.ArrayList;

public interface OnPdfFilesResult<T> {
    void onSuccess(ArrayList<T> respList);
    void onFailure(String errorMsg);
    void onFailure(int stringRecourse);
}
