/*
 * Models one numbered day entry: an info text, a title, a hint and two image URL strings. The
 * Simple XML framework reads and writes each @Element field as a child element named after the
 * field. The class is also Java-serializable. The getters and setters only return or replace the
 * fields.
 */
package com.quamenix.pregnancy;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Day implements Serializable {
    /**
     * The explicit version id stops Java serialization from computing one from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;
    @Element
    private int DayNo;

    public Day(int dayNo, String dayInfo, String dayTitle, String dayHint, String imageUrl, String babyImageUrl) {
        DayNo = dayNo;
        DayInfo = dayInfo;
        DayTitle = dayTitle;
        DayHint = dayHint;
        ImageUrl = imageUrl;
        BabyImageUrl = babyImageUrl;
    }

    /**
     * This no-argument constructor gives Simple XML a way to create an empty instance before it
     * fills the annotated fields during reading.
     */
    public Day() {
    }

    @Element
    private String DayInfo;

    @Element
    private String DayTitle;

    @Element
    private String DayHint;

    @Element
    private String ImageUrl;

    @Element
    private String BabyImageUrl;



    public int getDayNo() {
        return DayNo;
    }


    public String getDayTitle() {
        return DayTitle;
    }

    public String getDayHint() {
        return DayHint;
    }

    public String getDayInfo() { return DayInfo; }

    public String getImageUrl() { return ImageUrl; }

    public String getBabyImageUrl() { return BabyImageUrl; }


    public void setDayNo(int DayNo) {
        this.DayNo = DayNo;
    }

    public void setDayTitle(String DayTitle) {
        this.DayTitle = DayTitle;
    }

    public void setDayHint(String DayHint) {
        this.DayHint = DayHint;
    }

    public void setDayInfo(String DayInfo) {
        this.DayInfo = DayInfo;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setBabyImageUrl(String BabyImageUrl) {
        this.BabyImageUrl = BabyImageUrl;
    }

}
