/*
 * An androidx.startup initializer that takes the Application from the given context and registers
 * an ActivityCallbacks bound to the ActivityStack singleton on it, returning ActionResult.DEFAULT
 * as its result.
 */
package com.calvenia.core;

import android.app.Application;
import android.content.Context;

import callbacks.ActivityStack;

import java.util.Collections;
import java.util.List;

import lifecycle.ActivityCallbacks;

import androidx.startup.Initializer;

import result.ActionResult;

public class CoreInitializer implements Initializer<Object> {
    public CoreInitializer() {
    }

    @Override
    public final List dependencies() {
        // Makes androidx.startup run UtilCodeInitializer first, so AppContext.init has happened
        // before this create runs.
        return Collections.singletonList(UtilCodeInitializer.class);
    }

    @Override
    public final Object create(Context context) {
        Application app = (Application) context;
        ActivityStack activityStack = ActivityStack.getInstance();
        app.registerActivityLifecycleCallbacks(
                new ActivityCallbacks(activityStack)
        );
        return ActionResult.DEFAULT;
    }
}
