package com.daldalix.lafargesafety.repositories.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A notification of the user's. "id" is the report it is about and "model_id" the notification
 * itself, which is what notifications/read takes.
 */
public class Notification {
    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("model_id")
    String modelId;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("body")
    String body;

    @Expose
    @SerializedName("date")
    Integer date;

    @Expose
    @SerializedName("media")
    ArrayList<String> media;

    @Expose
    @SerializedName("is_read")
    boolean read;

    public int getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public Integer getDate() {
        return date;
    }

    public ArrayList<String> getMedia() {
        return media;
    }

    public boolean isRead() {
        return read;
    }
}
