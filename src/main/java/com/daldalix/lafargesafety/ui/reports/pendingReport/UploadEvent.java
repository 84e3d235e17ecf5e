/*
 * A plain mutable holder for the state of a proof upload. It carries the selected files, the
 * report id, the index of the file being uploaded, the per-file percentage and overall progress
 * value, a status, a failure message, points and the issue description. It has no logic beyond
 * getters and setters.
 */
package com.daldalix.lafargesafety.ui.reports.pendingReport;

import java.io.File;
import java.util.ArrayList;

public class UploadEvent {

    /**
     * Starts as an empty list, so getSelectedFilesArray returns non-null until a setter replaces
     * it.
     */
    private ArrayList<File> selectedFilesArray = new ArrayList<>();
    private String points;
    private int uploadingFileIndex;
    private int mReportId;
    private int status;
    private String failureMessage;
    private String reportIssueDesc;
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly as well as through the accessors.
     */
    int percentage;
    int fileNum;


    private float progressBarUploadProgress;


    int filesArraySize;

    public UploadEvent(){
    }

    /**
     * Sets only the progress percentage and the file number; the other fields keep their defaults
     * of 0, null or an empty list.
     */
    public UploadEvent(int progress,int fileNum) {
        this.percentage = progress;
        this.fileNum = fileNum;
    }


     public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int progress) {
        this.percentage = progress;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public int getFilesArraySize() {
        return filesArraySize;
    }

    public void setFilesArraySize(int filesArraySize) {
        this.filesArraySize = filesArraySize;
    }

    /**
     * Pairs with getProgressBarUploadProgress; it stores a float, separate from the integer
     * percentage.
     */
    public void setProgressBarUpload(float v) {
        this.progressBarUploadProgress = v;
    }


    public float getProgressBarUploadProgress() {
        return progressBarUploadProgress;
    }


    public void setReportId(int mReportId) {
        this.mReportId = mReportId;
    }

    public int getReportId() {
        return mReportId;
    }

    public void setUploadingFileIndex(int uploadingFileIndex) {
        this.uploadingFileIndex = uploadingFileIndex;
    }

    public int getUploadingFileIndex() {
        return uploadingFileIndex;
    }


    public int getStatus() {
        return status;
    }

    /**
     * Stores the status exactly as given; this class does not check or interpret its value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<File> getSelectedFilesArray() {
        return selectedFilesArray;
    }

    public void setSelectedFilesArray(ArrayList<File> selectedFilesArray) {
        this.selectedFilesArray = selectedFilesArray;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPoints() {
        return points;
    }

    public String getReportIssueDesc() {
        return reportIssueDesc;
    }

    public void setReportIssueDesc(String reportIssueDesc) {
        this.reportIssueDesc = reportIssueDesc;
    }
}
