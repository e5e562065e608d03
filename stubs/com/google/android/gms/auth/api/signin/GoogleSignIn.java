package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

/**
 * Stand-in for the Google Sign-In service. Its screen is answered with the extras "idToken" and
 * the granted "scopes", or with no data when cancelled.
 */
public final class GoogleSignIn {

    static GoogleSignInAccount sLastAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sLastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("idToken") == null) {
            return new Task<>(null, new ApiException(12501)); // sign-in cancelled
        }
        sLastAccount = new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringArrayExtra("scopes"));
        return new Task<>(sLastAccount, null);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
        return Arrays.asList(account.mGrantedScopes).containsAll(Arrays.asList(scopes));
    }
}
