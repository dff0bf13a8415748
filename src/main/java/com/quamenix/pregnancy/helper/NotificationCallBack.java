package com.quamenix.pregnancy.helper;

import java.util.ArrayList;

/**
 * Sends a notification to each of the given device tokens.
 */
public interface NotificationCallBack {
    void sendNotification(ArrayList<String> tokenArray);
}
