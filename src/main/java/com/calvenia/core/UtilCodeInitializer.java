/*
 * An androidx.startup initializer with no dependencies that passes the Application to
 * AppContext.init; CoreInitializer depends on it, so it runs before that one.
 */
package com.calvenia.core;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

import result.ActionResult;

import core.AppContext;

public class UtilCodeInitializer implements Initializer<Object> {
    @Override
    public final List dependencies() {
        return Collections.emptyList();
    }

    @Override
    public final Object create(Context context) {
        Application app = (Application) context;
        AppContext.init(app);
        return ActionResult.DEFAULT;
    }
}
