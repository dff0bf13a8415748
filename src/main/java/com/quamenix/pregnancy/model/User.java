/*
 * Bean for a forum account. It has a no-argument constructor plus a getter and setter for each of
 * its five fields, so it can be filled all at once or field by field. The underscore and lowercase
 * getter names match the document keys image_url and token that AccountTest reads back.
 */
package com.quamenix.pregnancy.model;

/**
 * A forum account as the User/{uid} document holds it.
 */
public class User {
    private String uid, name, email, image_url, token;

    /**
     * Leaves every field null. The no-argument form is what Firestore's toObject needs to build a
     * User from a document.
     */
    public User() {
    }

    public User(String uid, String name, String email, String image_url, String token) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.image_url = image_url;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
