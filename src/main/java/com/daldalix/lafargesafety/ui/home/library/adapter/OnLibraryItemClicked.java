/*
 * Receives library taps: either a folder or category entry, or a file's URL.
 */
package com.daldalix.lafargesafety.ui.home.library.adapter;

import com.daldalix.lafargesafety.repositories.pdfFile.PdfFile;

public interface OnLibraryItemClicked {
    void onClickFolder(PdfFile pdfFile);
    void onClickFile(String directUrl);
}
