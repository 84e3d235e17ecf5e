/*
 * Callback that receives a scanned barcode as its text string.
 */
package com.daldalix.lafargesafety.utils;

public interface OnBarcodeScanned {
    void onResult(String barcode);
}
