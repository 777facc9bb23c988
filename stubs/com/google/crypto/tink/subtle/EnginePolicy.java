// Stand-in for Tink's private EngineFactory.Policy (how an engine is picked among the JCE
// providers): not reachable from outside EngineFactory. app.smartrefresh.adapter.MultiTypeWrapper
// implements the Android policy.
package com.google.crypto.tink.subtle;

import java.security.GeneralSecurityException;

public interface EnginePolicy {

    /** The engine for algorithm from the first provider that has it. */
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
