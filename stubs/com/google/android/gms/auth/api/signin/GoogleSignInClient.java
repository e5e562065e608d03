package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Stand-in for Google Sign-In's client. */
public class GoogleSignInClient {

    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    public GoogleSignInOptions getApiOptions() {
        return mOptions;
    }

    public Intent getSignInIntent() {
        return new Intent().putExtra("scopes", mOptions.getScopeArray());
    }

    /**
     * Clears the stored account at once and returns nothing, whereas the library returns a Task.
     */
    public void signOut() {
        GoogleSignIn.sLastAccount = null;
    }
}
