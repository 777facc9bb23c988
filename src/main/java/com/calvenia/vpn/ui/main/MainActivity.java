/*
 * Runs the home screen and the account refresh that an intent can ask for. checkPrerequisites and
 * onNewIntent read the refresh flag from the intent extras. setupWindow binds the drawer and the
 * home fragment container. When the flag is set, setupWindow or onNewIntent reloads the account
 * and passes it to the HomeFragment in that container. createLoader wraps a HomeListener in a
 * Single, and pendingCallbacks holds emitters that flushPendingCallbacks completes with true when
 * releaseViews runs.
 */
package com.calvenia.vpn.ui.main;

import home.DrawerCallback;
import home.HomeListener;
import app.home.callbacks.MainCallbacks;

import datacenter.DataCenter;

import app.auth.EventBusHolder;

import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jsvpn.fast.R;

import app.ui.base.InitCheckActivity;

import navigation.BackPressedCallback;

import io.reactivex.SingleEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;

import io.reactivex.Single;


public class MainActivity extends InitCheckActivity implements MainCallbacks {

    public static final String EXTRA_REFRESH_ACCOUNT = MainActivity.class.getName() + ".refreshAccount";

    /**
     * Raw list; flushPendingCallbacks casts every entry to SingleEmitter, so only emitters may be
     * queued here.
     */
    public final LinkedList pendingCallbacks = new LinkedList<>();

    /**
     * Set from the intent extras and reset to false once the account has been reloaded, so each
     * request is handled once.
     */
    public boolean refreshAccount;

    public DrawerLayout drawerLayout;
    public FragmentContainerView fragmentContainer;

    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Without this, getIntent below would still return the old intent and read stale extras.
        setIntent(intent);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is absent, so intents without the extra never
            // trigger a reload.
            refreshAccount = extras.getBoolean(EXTRA_REFRESH_ACCOUNT);
            HomeFragment fragment = ((HomeFragment) getSupportFragmentManager().findFragmentById(fragmentContainer.getId()));
            if (refreshAccount) {
                // The flag is cleared before reloading so a repeated call does not reload twice.
                refreshAccount = false;
                EventBusHolder.getInstance().getClass();
                DataCenter.getInstance().loadAccount();
                EventBusHolder.getInstance().getClass();
                // The fragment gets whatever account DataCenter holds after loadAccount returns;
                // the cast above assumes the container holds a HomeFragment.
                fragment.updateAccount(DataCenter.getInstance().getAccount());
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_main;
    }

    @Override
    public final boolean checkPrerequisites(Bundle savedInstanceState) {

        // If the base check fails, the method returns false and the extras are not read.
        if (!super.checkPrerequisites(savedInstanceState)) return false;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only records the request; setupWindow does the reload once the fragment container is
            // bound.
            refreshAccount = extras.getBoolean(EXTRA_REFRESH_ACCOUNT);
        }

        return true;

    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {

        super.setupWindow(savedInstanceState);

        drawerLayout = findViewById(R.id.dl_main);
        // The container id is used below to look up the HomeFragment.
        fragmentContainer = findViewById(R.id.fcv_home);

        getOnBackPressedDispatcher().addCallback(new BackPressedCallback(this, 1));

        // Register the drawer listener, creating the listener list on first use
        DrawerCallback drawerCallback = new DrawerCallback(this);
        drawerLayout.addDrawerListener(drawerCallback);

        ((HomeFragment) getSupportFragmentManager().findFragmentById(fragmentContainer.getId())).drawerController = new HomeListener(this);

        HomeFragment fragment = ((HomeFragment) getSupportFragmentManager().findFragmentById(fragmentContainer.getId()));
        if (refreshAccount) {
            refreshAccount = false;
            EventBusHolder.getInstance().getClass();
            DataCenter.getInstance().loadAccount();
            EventBusHolder.getInstance().getClass();
            fragment.updateAccount(DataCenter.getInstance().getAccount());
        }

    }

    public final Single<Boolean> createLoader() {
        // Results are delivered on the main thread whatever thread HomeListener emits from.
        return Single.create(new HomeListener(MainActivity.this)).observeOn(AndroidSchedulers.mainThread());
    }

    public final void flushPendingCallbacks() {
        if (pendingCallbacks.isEmpty()) return;
        // The queue is copied and cleared before emitting. Callbacks queued during emit wait for
        // the next flush, and the list is not modified while being iterated.
        ArrayList<SingleEmitter> callbacks = new ArrayList<>(pendingCallbacks);
        // Clearing before the loop means an emitter is completed at most once per queueing.
        pendingCallbacks.clear();
        for (SingleEmitter callback : callbacks) {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public final void releaseViews() {
        // Waiting loaders are completed with true before the views are released.
        flushPendingCallbacks();
    }

}
