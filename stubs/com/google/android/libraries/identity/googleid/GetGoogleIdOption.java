// Stand-in for Google Identity's googleid library (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CredentialOption;

public final class GetGoogleIdOption extends CredentialOption {
    public static final String TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private GetGoogleIdOption(Bundle data) {
        super(TYPE, data);
    }

    public String getServerClientId() {
        return getRequestData().getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID");
    }

    public static final class Builder {
        private final Bundle data = new Bundle();

        public Builder setServerClientId(String serverClientId) {
            data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
            return this;
        }

        public Builder setFilterByAuthorizedAccounts(boolean filter) {
            data.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", filter);
            return this;
        }

        public Builder setAutoSelectEnabled(boolean autoSelect) {
            data.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", autoSelect);
            return this;
        }

        /**
         * This builds even when no server client ID was set, and getServerClientId then gives
         * null, whereas the googleid library's option requires a non-empty server client ID.
         */
        public GetGoogleIdOption build() {
            return new GetGoogleIdOption(new Bundle(data));
        }
    }
}
