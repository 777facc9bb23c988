/*
 * Uses a content provider's creation hook to start background work at process start; otherwise it
 * serves no data. When Android calls onCreate, the shared AppExecutor is created on first use and
 * a ContextTask is submitted to its queue. The resulting Single is then subscribed with an unbound
 * AutoDispose scope, so no scope ever cancels it. Every query and write method returns null or
 * zero.
 */
package com.calvenia.common;

import app.datacenter.core.AppExecutor;

import com.uber.autodispose.AutoDispose;

import com.uber.autodispose.ScopeProvider;

import app.auth.ContextTask;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;


import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Single;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.handler.ActionHandler;

import util.CommonUtils;

public class CommonProvider extends ContentProvider {
    public static final int NO_OP_CODE;

    static {
        NO_OP_CODE = 0;
    }

    @Override
    public final boolean onCreate() {
        // Lazily create the shared executor
        if (AppExecutor.instance == null) {
            AppExecutor.instance = new AppExecutor(8, false);
        }
        AppExecutor appExecutor = AppExecutor.instance;
        Context context = getContext();
        Single<Object> request = appExecutor.queue.submit(new ContextTask(9, appExecutor, context));
        AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
        // The empty consumer drops the Single's success value, and any error is passed to
        // ActionHandler.
        ConsumerSingleObserver<Object> configObserver = new ConsumerSingleObserver<>(Functions.emptyConsumer(), new ActionHandler(14));
        // A NullPointerException from subscribe is rethrown unchanged. Any other Throwable is
        // handed to CommonUtils.wrapFailure and whatever that returns is thrown, so onCreate
        // either returns true or throws.
        try {
            request.as(converter).subscribe(configObserver);
            return true;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return NO_OP_CODE;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return NO_OP_CODE;
    }

}
