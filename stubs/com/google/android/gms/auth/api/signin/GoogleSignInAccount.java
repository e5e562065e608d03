package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Sign-In's account: its ID token and the scopes granted. */
public class GoogleSignInAccount {

    private final String mIdToken;
    final String[] mGrantedScopes;

    GoogleSignInAccount(String idToken, String[] grantedScopes) {
        mIdToken = idToken;
        mGrantedScopes = grantedScopes;
    }

    public String getIdToken() {
        return mIdToken;
    }
}
