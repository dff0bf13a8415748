/*
 * Broadcast receiver that posts a daily reminder notification; tapping it opens MainPregActivity
 * with isDailyNotification set to true. It acts only when the broadcast carries an int extra key
 * equal to 1.
 */
package com.quamenix.pregnancy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class TimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // getInt returns 0 when key is missing, so such broadcasts post nothing.
            int value = bundle.getInt("key");
            if(value == 1){
                Intent mIntent=new Intent(context, MainPregActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isDailyNotification", true);
                mIntent.putExtras(mBundle);
                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent
                // with request code 0, so the newest extras are delivered.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 , mIntent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
                // On Android 8 and later the Daily_Notification channel must exist, or the
                // notification is not shown.
                NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context, "Daily_Notification")
                        .setSmallIcon(R.drawable.ultra)
                        .setContentTitle("دليل المرأة الحامل")
                        .setContentText("يوم جديد - معلومة جديدة بإنتظارك في الداخل")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
                NotificationManagerCompat nmc = NotificationManagerCompat.from(context);
                // Fixed id 200: a new daily notification replaces the previous one, and
                // WeeklyTimeAlarm posts under the same id.
                nmc.notify(200, mBuilder.build());
            }
        }
    }
}
