package com.quamenix.pregnancy.config;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;

import com.quamenix.pregnancy.databinding.LoadingBinding;

/**
 * Shared screen helpers: the loading dialog and the network check.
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
}
