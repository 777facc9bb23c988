// Stand-in for the chat SDK's attachment options list (not served): camera, file, picture,
// screenshot.
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AttachmentDialogAdapter extends BaseAdapter {
    public static final int OPTION_CAMERA = 0;
    public static final int OPTION_FILE = 1;
    public static final int OPTION_IMAGE = 2;
    public static final int OPTION_SCREENSHOT = 3;

    /** Told which option (OPTION_...) was chosen. */
    public interface DialogClickListener {
        void onItemClick(int option);
    }

    private final Context context;
    private final List<Integer> options = new ArrayList<>();
    private DialogClickListener listener;

    public AttachmentDialogAdapter(Context context, boolean camera, boolean files) {
        this.context = context;
        if (camera) options.add(OPTION_CAMERA);
        if (files) {
            options.add(OPTION_FILE);
            options.add(OPTION_IMAGE);
            options.add(OPTION_SCREENSHOT);
        }
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /** The dialog's row at position was chosen. */
    public void onRowClick(int position) {
        if (listener != null && position >= 0 && position < options.size()) listener.onItemClick(options.get(position));
    }

    public static String label(int option) {
        switch (option) {
            case OPTION_CAMERA:
                return "Camera";
            case OPTION_FILE:
                return "File";
            case OPTION_SCREENSHOT:
                return "Screenshot";
            default:
                return "Picture";
        }
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Integer getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return options.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setText(options.get(position) == OPTION_SCREENSHOT
                ? context.getString(com.zoho.livechat.android.R.string.livechat_messages_sharescreenshot) : label(options.get(position)));
        view.setTag("siq_attach_" + label(options.get(position)).toLowerCase());
        return view;
    }
}
