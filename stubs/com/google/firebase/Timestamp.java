/*
 * Stand-in for Firebase's com.google.firebase.Timestamp (shipped with firebase-firestore, which no
 * registry here serves): a point in time, made from a Date and ordered by that time.
 */
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {
    private final long millis;

    public Timestamp(Date date) {
        millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }

    @Override
    public int compareTo(Timestamp other) {
        return Long.compare(millis, other.millis);
    }
}
