/*
 * Broadcast receiver that posts the weekly notification; tapping it opens MainPregActivity with
 * isWeeklyNotification set to true. Only broadcasts whose int extra key equals 1 produce a
 * notification.
 */
package com.quamenix.pregnancy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class WeeklyTimeAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // A missing key reads as 0, so nothing is posted.
            int value = bundle.getInt("key");
            if(value == 1){
                Intent mIntent=new Intent(context, MainPregActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isWeeklyNotification", true);
                mIntent.putExtras(mBundle);
                // Request code 0 with FLAG_UPDATE_CURRENT makes a matching pending intent take the
                // newest extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 , mIntent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
                // Uses the Weekly_Notification channel, which must exist on Android 8 and later
                // for the notification to appear.
                NotificationCompat.Builder  mBuilder = new NotificationCompat.Builder(context, "Weekly_Notification")
                        .setSmallIcon(R.drawable.ultra)
                        .setContentTitle("اسبوع جديد من اسابيع حملك بدأ اليوم")
                        .setContentText("لديك رسالة من طفلك")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
                NotificationManagerCompat nmc = NotificationManagerCompat.from(context);
                // Id 200 is shared with TimeAlarm, so a weekly notification replaces a daily one
                // still shown, and the reverse.
                nmc.notify(200, mBuilder.build());
            }
        }
    }
}
