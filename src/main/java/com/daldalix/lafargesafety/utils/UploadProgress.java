/*
 * Mutable progress record for one upload: a status code, a progress value, and which file of how
 * many is being sent.
 */
package com.daldalix.lafargesafety.utils;

public class UploadProgress {
    /**
     * Status codes; a new record's status is 0, which matches none of them until setStatus is
     * called.
     */
    public static final int UPLOADING = 1;
    public static final int FAILED = 2;
    public static final int SUCCESS = 3;

    private int status;
    private int progress;

    private int uploadingFileIndex = 1;
    private int filesArraySize = 1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUploadingFileIndex() {
        // A stored 0 is replaced by 1 and kept, so neither this getter nor getFilesArraySize
        // returns 0; e.g. after setFilesArraySize(0), getFilesArraySize() returns 1, while
        // negative values pass through unchanged.
        if (uploadingFileIndex == 0)
            uploadingFileIndex = 1;
        return uploadingFileIndex;
    }

    public void setUploadingFileIndex(int uploadingFileIndex) {
        this.uploadingFileIndex = uploadingFileIndex;
    }

    public int getFilesArraySize() {
        if (filesArraySize == 0)
            filesArraySize = 1;
        return filesArraySize;
    }

    public void setFilesArraySize(int filesArraySize) {
        this.filesArraySize = filesArraySize;
    }
}
