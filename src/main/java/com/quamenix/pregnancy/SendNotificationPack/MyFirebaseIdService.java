/*
 * Receives each new messaging registration token and only passes it on to the superclass.
 */
package com.quamenix.pregnancy.SendNotificationPack;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
