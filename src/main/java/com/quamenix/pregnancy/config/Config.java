package com.quamenix.pregnancy.config;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.databinding.LoadingBinding;
import com.quamenix.pregnancy.model.Mood;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared screen helpers: the loading dialog, the network check and the moods of the week.
 */
public class Config {
    private static Dialog progressDialog;

    /** Shows the loading layout in a dialog that can't be cancelled, replacing one already shown. */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.setContentView(LoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The five moods of the week's vote, in the order the mood lists show them. */
    public static List<Mood> addAllMoods(Context context) {
        List<Mood> moods = new ArrayList<>();
        moods.add(new Mood(context.getString(R.string.mood_happy), R.drawable.emoji_happy));
        moods.add(new Mood(context.getString(R.string.mood_good), R.drawable.emoji_good));
        moods.add(new Mood(context.getString(R.string.mood_nuetral), R.drawable.emoji_neutral));
        moods.add(new Mood(context.getString(R.string.mood_sick), R.drawable.emoji_sick));
        moods.add(new Mood(context.getString(R.string.mood_crying), R.drawable.emoji_crying));
        return moods;
    }
}
