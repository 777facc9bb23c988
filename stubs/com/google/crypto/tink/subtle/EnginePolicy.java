// Stand-in for Tink's private EngineFactory.Policy (how an engine is picked among the JCE
// providers), under the member name this app's R8 build gave it: not reachable from outside
// EngineFactory. app.smartrefresh.adapter.MultiTypeWrapper implements the Android policy.
package com.google.crypto.tink.subtle;

import java.security.GeneralSecurityException;

public interface EnginePolicy {

    /** getInstance: the engine for algorithm from the first provider that has it. */
    Object getProviderInstance(String algorithm) throws GeneralSecurityException;
}
