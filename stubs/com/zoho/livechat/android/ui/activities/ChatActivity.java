// Stand-in for the chat SDK's chat window (not served): an activity that holds the ChatFragment.
// It needs an entry in the app's manifest.
package com.zoho.livechat.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.BaseFragment;

public class ChatActivity extends AppCompatActivity {
    /** A chat id or conversation id to open; without it the visitor's open chat or a new one. */
    public static final String EXTRA_CHAT_ID = "chid";
    public static final String FRAGMENT_TAG = "siq_chat";

    private final int containerId = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SiqChatCoreTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            ChatFragment fragment = ChatFragment.newInstance(getIntent().getStringExtra(EXTRA_CHAT_ID));
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment, FRAGMENT_TAG).commitNow();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment top = getSupportFragmentManager().findFragmentById(containerId);
                if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) return;
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        });
    }

    public int getContainerId() {
        return containerId;
    }

    public ChatFragment getChatFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        return f instanceof ChatFragment ? (ChatFragment) f : null;
    }

    /** The file chooser opened by the chat screen answers here (request code 0). */
    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChatFragment fragment = getChatFragment();
        if (requestCode == 0 && fragment != null && resultCode == RESULT_OK) {
            ChatFragment.onLauncherResult(fragment, new ActivityResult(resultCode, data));
        }
    }
}
