package com.calvenia.core;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import q0.b_2;

import result.ActionResult;

import utils.AppContext;

public class UtilCodeInitializer implements b_2 {
    @Override
    public final List a() {
        // This initializer names no other initializer. The empty list cannot be modified.
        return Collections.emptyList();
    }

    @Override
    public final Object b(Context context) {
        // Throws ClassCastException unless the context is the Application.
        Application app = (Application) context;
        AppContext.init(app);
        return ActionResult.DEFAULT;
    }
}
