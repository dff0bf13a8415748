/*
 * Holds the values of a new post. The constructor sets every field and the class has only getters,
 * so an AddPost is never changed through its own methods. The two lists are stored and handed back
 * as the same objects the caller passed in.
 */
package com.quamenix.pregnancy.model;

import com.google.firebase.Timestamp;

import java.util.ArrayList;

/**
 * A post as AddPostActivity stores it; each getter is one field of the post document.
 */
public class AddPost {
    private String description, imageUrl, uid, personName, personImage;
    private boolean status;
    /**
     * Unlike Post, this shape has a likes counter and no post id.
     */
    private int answers, views, likes;
    private Timestamp timestamp;
    private ArrayList<String> array, notificationarray;

    /**
     * Parameter order differs from field order: status comes third, between imageUrl and uid.
     * Several neighbours are Strings, so a swapped argument still compiles and silently stores a
     * value under the wrong field.
     */
    public AddPost(String description, String imageUrl, boolean status, String uid, String personName, String personImage,
                   int answers, int views, int likes, Timestamp timestamp, ArrayList<String> array, ArrayList<String> notificationarray) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.uid = uid;
        this.personName = personName;
        this.personImage = personImage;
        this.answers = answers;
        this.views = views;
        this.likes = likes;
        this.timestamp = timestamp;
        this.array = array;
        this.notificationarray = notificationarray;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The is prefix on a boolean getter still names the property status, so the stored field is
     * status, not isStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPersonImage() {
        return personImage;
    }

    public int getAnswers() {
        return answers;
    }

    public int getViews() {
        return views;
    }

    public int getLikes() {
        return likes;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public ArrayList<String> getArray() {
        return array;
    }

    public ArrayList<String> getNotificationarray() {
        return notificationarray;
    }
}
