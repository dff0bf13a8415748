/*
 * Carries one answer in one of two shapes. Built with a Timestamp, it has a timestamp and a null
 * time. Built with a time string, it has a time and a null timestamp. doc_id is filled in only
 * afterwards, through setDoc_id, and stays null until then.
 */
package com.quamenix.pregnancy.model;

import com.google.firebase.Timestamp;

/**
 * One answer to a post. Stored with its timestamp; listed with the time as text and its
 * document id.
 */
public class Answers {
    private String answer, image, uid, personName, personImage, time, doc_id;
    private Timestamp timestamp;

    public Answers(String answer, String image, String uid, String personName, String personImage, Timestamp timestamp) {
        // The cast to String picks the other six-argument constructor. A bare null would match
        // both the Timestamp and the String overload and would not compile. timestamp is set after
        // delegating because the String constructor leaves it null.
        this(answer, image, uid, personName, personImage, (String) null);
        this.timestamp = timestamp;
    }

    public Answers(String answer, String image, String uid, String personName, String personImage, String time) {
        this.answer = answer;
        this.image = image;
        this.uid = uid;
        this.personName = personName;
        this.personImage = personImage;
        this.time = time;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImage() {
        return image;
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

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getTime() {
        return time;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }
}
