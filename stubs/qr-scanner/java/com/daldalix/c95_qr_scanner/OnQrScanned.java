/*
 * Stand-in for the maker's QR scanner library, which is not published: the members the app calls.
 * See the README.
 */
package com.daldalix.c95_qr_scanner;

/** Told the text of a QR code that was read. */
public interface OnQrScanned {
    void onResult(String barcodeValue);
}
