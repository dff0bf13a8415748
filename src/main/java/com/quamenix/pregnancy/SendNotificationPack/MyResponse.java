/*
 * Carries one public int success field, 0 until assigned.
 */
package com.quamenix.pregnancy.SendNotificationPack;

public class MyResponse {
    public int success;

    public MyResponse() {
    }
}
