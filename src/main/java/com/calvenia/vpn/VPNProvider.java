package com.calvenia.vpn;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.auth.CallbackDispatcher;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import core.CrashMarker;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Start-up work of the VPN side, run before Application.onCreate: the RxJava error handler for
 * errors nobody can receive, and a fresh copy of the bundled core files (assets app/install) into
 * the files directory. Serves no data.
 */
public class VPNProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        RxJavaPlugins.setErrorHandler(new CallbackDispatcher(17));
        CrashMarker.markCrashes(getContext());
        Single.create(new CallbackDispatcher(18))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new CallbackDispatcher(2));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
