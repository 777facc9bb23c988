package com.zoho.livechat.android.modules.common.ui.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to indicate that an API is experimental.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalSdkApi {
}
