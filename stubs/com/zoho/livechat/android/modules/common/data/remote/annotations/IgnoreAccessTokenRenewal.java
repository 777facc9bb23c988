// Stand-in for the chat SDK's marker (not served): the call must not renew the visitor's access
// token first (the token calls themselves).
package com.zoho.livechat.android.modules.common.data.remote.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IgnoreAccessTokenRenewal {
}
