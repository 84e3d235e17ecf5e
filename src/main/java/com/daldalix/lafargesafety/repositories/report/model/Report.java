/*
 * Maps one report object of the history JSON. Gson fills the private fields by key, nesting a
 * Category and a list of Media, and the class exposes them read-only.
 */
package com.daldalix.lafargesafety.repositories.report.model;

import com.daldalix.lafargesafety.repositories.supervisor.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A report in the user's history; its details come from ReportDetail.
 */
public class Report {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("body")
    @Expose
    private String body;

    @SerializedName("category")
    @Expose
    private Category category;

    /**
     * An int, so it holds values up to 2147483647; it is passed on exactly as the server sends it.
     */
    @SerializedName("date")
    @Expose
    private int date;

    @SerializedName("priority")
    @Expose
    private int priority;

    /**
     * Gson builds each Media from its url and type keys; the list is null when the key is missing.
     */
    @SerializedName("media")
    @Expose
    private ArrayList<Media> media;

    public int getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public Category getCategory() {
        return category;
    }

    public int getDate() {
        return date;
    }

    public int getPriority() {
        return priority;
    }

    public ArrayList<Media> getMedia() {
        return media;
    }
}
