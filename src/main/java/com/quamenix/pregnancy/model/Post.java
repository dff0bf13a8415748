/*
 * Holds a post together with its document id and its shown date text. The constructor sets every
 * field, and the class has only getters. It has no no-argument constructor, so Firestore's
 * toObject cannot produce it; each instance goes through this constructor.
 */
package com.quamenix.pregnancy.model;

import com.google.firebase.Timestamp;

import java.util.ArrayList;

/**
 * A post as the lists show it: postTime is the date text shown, getTime the time it was
 * posted, which the lists sort by.
 */
public class Post {
    private String description, imageUrl, uid, post_id, personName, personImage, postTime;
    private boolean status;
    private int answers, views;
    private ArrayList<String> array, notificationArray;
    private Timestamp timestamp;

    /**
     * Order matters: status is third, post_id fifth, postTime eleventh and timestamp last. Most
     * neighbours are Strings or lists of Strings, so a swap still compiles.
     */
    public Post(String description, String imageUrl, boolean status, String uid, String post_id, String personName,
                String personImage, int answers, int views, ArrayList<String> array, String postTime,
                ArrayList<String> notificationArray, Timestamp timestamp) {
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.uid = uid;
        this.post_id = post_id;
        this.personName = personName;
        this.personImage = personImage;
        this.answers = answers;
        this.views = views;
        this.array = array;
        this.postTime = postTime;
        this.notificationArray = notificationArray;
        this.timestamp = timestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getPost_id() {
        return post_id;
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

    public ArrayList<String> getArray() {
        return array;
    }

    public ArrayList<String> getNotificationArray() {
        return notificationArray;
    }

    public String getPostTime() {
        return postTime;
    }

    /**
     * The getter is named getTime but returns the timestamp field. Renaming either side changes
     * what callers that sort by getTime receive.
     */
    public Timestamp getTime() {
        return timestamp;
    }
}
