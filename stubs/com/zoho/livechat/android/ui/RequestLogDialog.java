// Stand-in for the chat SDK's log request dialog (not served): shows the device logs the operator
// asked for before the visitor sends them.
package com.zoho.livechat.android.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class RequestLogDialog {
    private final Activity activity;
    private final DialogInterface.OnClickListener listener;
    private final List<String> logs = new ArrayList<>();
    private AlertDialog dialog;

    public RequestLogDialog(Activity activity, DialogInterface.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void init(List<String> logs) {
        this.logs.clear();
        if (logs != null) this.logs.addAll(logs);
    }

    /** Send (positive) and Cancel (negative) go to the listener. */
    public void showDialog() {
        if (activity == null || activity.isFinishing()) return;
        StringBuilder text = new StringBuilder();
        for (String line : logs) text.append(line).append('\n');
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Send device logs?")
                .setMessage(logs.isEmpty() ? "No logs" : text.toString().trim())
                .setPositiveButton("Send", listener)
                .setNegativeButton("Cancel", listener)
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
