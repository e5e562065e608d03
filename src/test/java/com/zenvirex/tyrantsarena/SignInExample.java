/*
 * Runs the README's sequence on one controller activity: init, then a sign-in whose callback
 * prints its outcome, then the screen answered, then signOut, printing isSignin and the token
 * along the way.
 */
package com.zenvirex.tyrantsarena;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: plays the game scripts' part. */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {

    @Test
    public void play() {
        GoogleSignInAppController game =
                Robolectric.buildActivity(GoogleSignInAppController.class).setup().get();
        game.init();
        System.out.println("isSignin: " + game.isSignin());
        game.signIn(success -> System.out.println("signIn outcome: " + success));

        Intent screen = shadowOf(game).getNextStartedActivityForResult().intent;
        // When set with -Dtoken, the answer is OK and grants every requested scope; when unset,
        // the screen is cancelled and the outcome is false.
        String token = System.getProperty("token");
        shadowOf(game).receiveResult(screen, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                token == null ? null : new Intent().putExtra("idToken", token)
                        .putExtra("scopes", screen.getStringArrayExtra("scopes")));
        System.out.println("isSignin: " + game.isSignin());
        System.out.println("getToken: \"" + game.getToken() + "\"");
        game.signOut();
        System.out.println("isSignin after signOut: " + game.isSignin());
    }
}
