/*
 * Streams a file to OkHttp in 2048-byte chunks while reporting upload progress on the Android main
 * thread. writeTo reads and writes each chunk, then posts a new ProgressUpdater holding the
 * running byte count and the file length. When the main looper runs it, the updater converts these
 * to a percentage and, once the count equals the length, reports the file as finished. fileNum and
 * filesArraySize are passed through so the listener can place this file within a batch.
 */
package com.daldalix.lafargesafety.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;


public class ProgressRequestBody extends RequestBody {

    private File mFile = null;
    private UploadCallbacks mListener;
    private int fileNum;
    /**
     * Bound to the main looper so listener callbacks run on the UI thread, not on the thread
     * OkHttp writes on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ProgressUpdater progressUpdater = new ProgressUpdater(0, 0);
    byte buffer[] = new byte[DEFAULT_BUFFER_SIZE];
    private String mPath;
    private boolean isAllowedToDraw = false;
    private int filesArraySize;

    /**
     * With this constructor filesArraySize stays 0, and that 0 is what onProgressUpdate receives
     * as imagesLength.
     */
    public ProgressRequestBody(final File file, UploadCallbacks mListener, int fileNum) {
        mFile = file;
        this.mListener = mListener;
        this.fileNum = fileNum;

    }

    public ProgressRequestBody(final File file, UploadCallbacks mListener, int fileNum, int filesArraySize) {
        mFile = file;
        this.mListener = mListener;
        this.fileNum = fileNum;
        this.filesArraySize = filesArraySize;

    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");

    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    private static final int DEFAULT_BUFFER_SIZE = 2048;

    FileInputStream in;

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // The length is read once here; every updater posted for this upload compares its count
        // against this value.
        long fileLength = mFile.length();
        in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;

            while ((read = in.read(buffer)) != -1) {
                // Progress is posted after the chunk is counted and written. For a 5000-byte file
                // it reports 40, 81 and 100. The last post has uploaded equal to the file length,
                // which fires onUploadFileFinish.
                uploaded += read;
                sink.write(buffer, 0, read);
                // A fresh updater per chunk captures this chunk's count, since the post runs later
                // and the loop keeps changing uploaded.
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
        } finally {
            in.close();
        }

    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage, int currentIndex, int imagesLength);

        void onUploadFileFinish(int currentFile);
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        public long getUploaded() {
            return mUploaded;
        }

        public void setUploaded(long mUploaded) {
            this.mUploaded = mUploaded;
        }

        public long getmTotal() {
            return mTotal;
        }

        public void setmTotal(long mTotal) {
            this.mTotal = mTotal;
        }

        @Override
        public void run() {
            if (mUploaded == mTotal) {
                mListener.onUploadFileFinish(fileNum + 1);
            }
            // The multiplication happens in long before dividing, so 2048 of 5000 bytes gives 40.
            // An empty file never enters the loop, so no updater runs and mTotal is never zero
            // here.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal), fileNum, filesArraySize);

        }
    }
}
