// Stand-in for the chat SDK's permission helper (not served): permissions the visitor refused for
// good, so the chat stops asking for them.
package com.zoho.livechat.android.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ManifestPermissionUtil {
    private static final Set<String> BLOCKED = ConcurrentHashMap.newKeySet();

    private ManifestPermissionUtil() {
    }

    public static void addBlockPermission(String permission) {
        if (permission != null) BLOCKED.add(permission);
    }

    public static boolean isPermissionBlocked(String permission) {
        return permission != null && BLOCKED.contains(permission);
    }
}
