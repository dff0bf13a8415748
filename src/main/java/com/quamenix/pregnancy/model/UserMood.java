package com.quamenix.pregnancy.model;

/**
 * One vote: the mood (its place in Config.addAllMoods) a voter chose in a week of pregnancy. Kept
 * as the document UserMood/{uid}_{week}, so voting again in the same week replaces the vote.
 */
public class UserMood {
    private String uid;
    private int week, mood;

    public UserMood() {
    }

    public UserMood(String uid, int week, int mood) {
        this.uid = uid;
        this.week = week;
        this.mood = mood;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }
}
