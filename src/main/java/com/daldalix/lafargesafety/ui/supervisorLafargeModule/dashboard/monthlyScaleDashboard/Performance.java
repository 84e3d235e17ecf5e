/*
 * Holds one entry of the monthly scale dashboard as seven strings, any of which may be null. They
 * are filled from JSON through Gson's SerializedName keys (typePercentage comes from
 * "type_percentage") and carried between components by Parceler, whose wrapper in this package
 * reads and writes the package-private fields directly. The getters and setters add no checks or
 * conversion.
 */
package com.daldalix.lafargesafety.ui.supervisorLafargeModule.dashboard.monthlyScaleDashboard;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Performance {
    @SerializedName("efficiency")
    String efficiency;

    @SerializedName("type_percentage")
    String typePercentage;

    @SerializedName("percentage")
    String percentage;

    @SerializedName("name")
    String name;

    @SerializedName("commitment")
    String commitment;

    @SerializedName("type")
    String type;

    @SerializedName("points")
    String points;

    /**
     * The parcel reader calls this no-argument constructor and then assigns each field in turn.
     */
    public Performance() {
    }

    /**
     * getValue and setValue are a second way to reach points, so a value set through either is
     * seen by both getValue and getPoints.
     */
    public String getValue() {
        return points;
    }

    public void setValue(String value) {
        this.points = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTypePercentage() {
        return typePercentage;
    }

    public void setTypePercentage(String typePercentage) {
        this.typePercentage = typePercentage;
    }

    public String getCommitment() {
        return commitment;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

}
