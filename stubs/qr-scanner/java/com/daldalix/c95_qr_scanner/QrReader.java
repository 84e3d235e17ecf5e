/*
 * Stand-in for the maker's QR scanner library, which is not published: the members the app calls.
 * The camera is a device that can't be had here, so the code it would read is handed in by the
 * run (a test, or the host) through seeCode. See the README.
 */
package com.daldalix.c95_qr_scanner;

import android.app.Activity;
import android.view.SurfaceView;

/**
 * Reads QR codes from the camera into the preview surface and tells the listener of each code
 * while scanning.
 */
public class QrReader {

    private static OnQrScanned sListener;
    private static boolean sPreviewing;
    private static boolean sScanning;

    public static void init(Activity activity, SurfaceView preview, OnQrScanned listener) {
        sListener = listener;
        sPreviewing = true;
        sScanning = false;
    }

    public static void startPreview() {
        sPreviewing = sListener != null;
    }

    public static void scan() {
        sScanning = sListener != null && sPreviewing;
    }

    public static void release() {
        sListener = null;
        sPreviewing = false;
        sScanning = false;
    }

    /**
     * The camera sees a QR code holding the text: while scanning, the listener is told of it, from
     * the camera's own thread as a real reader would. Returns whether it was read.
     */
    public static boolean seeCode(String text) {
        final OnQrScanned listener = sListener;
        if (!sScanning || listener == null) return false;
        Thread camera = new Thread(() -> listener.onResult(text), "camera");
        camera.start();
        try {
            camera.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }
}
