/*
 * Data holder for one pregnancy week: its number, title, hint, body text, two image URLs and a
 * baby message. The Simple XML framework reads and writes it through field annotations, and it is
 * Serializable for Java serialization. Instances are normally filled from XML through the
 * no-argument constructor, or built whole with the full constructor. Plain getters and setters
 * expose each field.
 */
package com.quamenix.pregnancy;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Week implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @Element
    private int WeekNo;

    @Element
    private String WeekInfo;

    @Element
    private String WeekTitle;

    @Element
    private String WeekHint;

    @Element
    private String ImageUrl;

    @Element
    private String BabyImageUrl;

    @Element
    private String BabyMessage;

    public Week(int weekNo, String weekInfo, String weekTitle, String weekHint, String imageUrl, String babyImageUrl, String babyMessage) {
        WeekNo = weekNo;
        WeekInfo = weekInfo;
        WeekTitle = weekTitle;
        WeekHint = weekHint;
        ImageUrl = imageUrl;
        BabyImageUrl = babyImageUrl;
        BabyMessage = babyMessage;
    }

    /**
     * No-argument constructor used when the framework builds an instance from XML and fills the
     * fields directly.
     */
    public Week() {
    }

    public int getWeekNo() {
        return WeekNo;
    }

    public String getWeekTitle() {
        return WeekTitle;
    }

    public String getWeekHint() {
        return WeekHint;
    }

    public String getWeekInfo() {
        return WeekInfo;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getBabyImageUrl() {
        return BabyImageUrl;
    }

    public String getBabyMessage() {
        return BabyMessage;
    }

    public void setWeekNo(int weekNo) {
        WeekNo = weekNo;
    }

    public void setWeekTitle(String weekTitle) {
        WeekTitle = weekTitle;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this.
     */
    public void setWeekHint(String WeekHint) {
        this.WeekHint = WeekHint;
    }

    public void setWeekInfo(String weekInfo) {
        WeekInfo = weekInfo;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setBabyImageUrl(String babyImageUrl) {
        BabyImageUrl = babyImageUrl;
    }

    public void setBabyMessage(String babyMessage) {
        BabyMessage = babyMessage;
    }
}
