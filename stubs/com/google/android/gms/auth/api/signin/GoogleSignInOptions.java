package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Sign-In's options: the scopes requested. */
public class GoogleSignInOptions {

    private final List<String> mScopes = new ArrayList<>();

    public String[] getScopeArray() {
        return mScopes.toArray(new String[0]);
    }

    public static final class Builder {

        private final GoogleSignInOptions mOptions = new GoogleSignInOptions();

        public Builder requestProfile() {
            mOptions.mScopes.add("profile");
            return this;
        }

        public Builder requestId() {
            mOptions.mScopes.add("openid");
            return this;
        }

        public Builder requestEmail() {
            mOptions.mScopes.add("email");
            return this;
        }

        /**
         * Ignores serverClientId and adds nothing, whereas the library requests an ID token for
         * that server client.
         */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return mOptions;
        }
    }
}
