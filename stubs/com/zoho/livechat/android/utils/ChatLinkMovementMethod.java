// Stand-in for the Zoho SalesIQ SDK core (not served here): only the members the app's code calls.
package com.zoho.livechat.android.utils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** Link clicks in chat messages go to a listener first. */
public class ChatLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }
}
