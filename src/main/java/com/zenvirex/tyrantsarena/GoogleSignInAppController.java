package com.zenvirex.tyrantsarena;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayerActivity;

public class GoogleSignInAppController extends UnityPlayerActivity {

    private static final String TAG = "GoogleSignIn";
    /**
     * Matches the result in onActivityResult, separating this sign-in from other activity results.
     */
    private static final int RC_SIGN_IN = 9001;

    private GoogleSignInClient mGoogleSignInClient;

    private static GoogleSignInAppController sController;

    private PluginCallback mCallback = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle so the public entry points always act on the most recently created
        // activity, whichever instance they are called on.
        sController = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        if (mCallback == null) {
            return; // dropped by signOut, or the activity was recreated
        }
        try {
            // Throws ApiException on failure, so the success callback below is reached only for a
            // completed sign-in.
            completedTask.getResult(ApiException.class);

            // Signed in successfully.
            mCallback.callback(true);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            mCallback.callback(false);
        }
    }

    // Initialize and build a client to perform the sign-in request.
    public void init() {
        buildClient(sController);
    }

    private void buildClient(GoogleSignInAppController controller) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                .requestProfile()
                .requestId()
                .requestEmail()
                .requestIdToken("YOUR_CLIENT_ID.apps.googleusercontent.com")
                .build();

        controller.mGoogleSignInClient = GoogleSignIn.getClient(controller, gso);
    }

    public boolean isSignin() {
        // True whenever a last signed-in account is cached; granted scopes are not checked.
        return isSignIn(getSignedInAccount(sController));
    }

    // Check for existing Google Sign In account, if the user is already signed in
    // the GoogleSignInAccount will be non-null.
    private GoogleSignInAccount getSignedInAccount(GoogleSignInAppController controller) {
        return GoogleSignIn.getLastSignedInAccount(controller);
    }

    public void signIn(PluginCallback callback) {
        buildClientIfMissing();
        signInImpl(sController, callback);
    }

    // Builds the client on demand, so signIn and signOut work even if init was never called.
    private void buildClientIfMissing() {
        if (sController.mGoogleSignInClient == null) {
            buildClient(sController);
        }
    }

    private void signInImpl(GoogleSignInAppController controller, PluginCallback callback) {
        // Stored before branching because the sign-in intent's result arrives later in
        // onActivityResult, which reports through this callback.
        controller.mCallback = callback;
        GoogleSignInAccount account = getSignedInAccount(controller);

        if (isSignIn(account)
                && GoogleSignIn.hasPermissions(account, controller.mGoogleSignInClient.getApiOptions().getScopeArray())) {
            // Success is reported here only when the cached account already holds every scope the
            // client requested; otherwise the sign-in flow asks for them.
            controller.mCallback.callback(true);
        } else {
            Intent signInIntent = controller.mGoogleSignInClient.getSignInIntent();
            controller.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    public void signOut() {
        buildClientIfMissing();
        signOutImpl(sController);
    }

    private void signOutImpl(GoogleSignInAppController controller) {
        controller.mGoogleSignInClient.signOut();
        // Clearing the client forces the next signIn to rebuild it through buildClient.
        controller.mGoogleSignInClient = null;
        controller.mCallback = null;
    }

    public String getToken() {
        GoogleSignInAccount account = getSignedInAccount(sController);

        if (isSignIn(account)) {
            return account.getIdToken();
        }
        // Empty string, not null, when no account is cached.
        return "";
    }

    private boolean isSignIn(GoogleSignInAccount account) {
        return account != null;
    }
}
