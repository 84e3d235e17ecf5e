/*
 * Asynchronous source of PDF files that reports through an OnPdfFilesResult callback.
 */
package com.daldalix.lafargesafety.repositories.pdfFile;

public interface PdfFileRepository {

    void getPdfFiles(OnPdfFilesResult onPdfFilesResult);

}
