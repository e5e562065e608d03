/*
 * Robolectric tests drive GoogleSignInAppController through the stubbed sign-in screen. Each test
 * builds the activity, calls signIn with a callback that appends its outcome to outcomes, takes
 * the Intent the controller started for result, and answers it with what the stub reads: an ID
 * token and granted scopes, or no data when cancelled. The stub keeps the last account in a static
 * field, so each test signs out first.
 */
package com.zenvirex.tyrantsarena;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInAppControllerTest {

    private final List<Boolean> outcomes = new ArrayList<>();
    private GoogleSignInAppController controller;

    @Before
    public void start() {
        // Clears the stub's static account so that a sign-in from an earlier test is not carried
        // over.
        GoogleSignIn.getClient(null, null).signOut();
        controller = Robolectric.buildActivity(GoogleSignInAppController.class).setup().get();
    }

    private Intent openScreen() {
        controller.signIn(outcomes::add);
        return shadowOf(controller).getNextStartedActivityForResult().intent;
    }

    private void answer(Intent screen, String... grantedScopes) {
        shadowOf(controller).receiveResult(screen, Activity.RESULT_OK,
                new Intent().putExtra("idToken", "abc").putExtra("scopes", grantedScopes));
    }

    @Test
    public void signInThroughTheScreenThenAtOnceWithEveryScopeUntilSignOut() {
        // signIn opens the screen even though init was never called.
        Intent screen = openScreen(); // without init
        String[] scopes = screen.getStringArrayExtra("scopes");
        assertArrayEquals(new String[] {"profile", "openid", "email"}, scopes);
        answer(screen, scopes);
        assertTrue(controller.isSignin());
        assertEquals("abc", controller.getToken());
        // Signed in with all three scopes, signIn reports true again, which gives two outcomes.
        controller.signIn(outcomes::add);
        assertEquals(List.of(true, true), outcomes);

        controller.signOut();
        assertFalse(controller.isSignin());
        assertEquals("", controller.getToken());
        answer(openScreen(), "openid");
        // Only openid was granted, so signIn starts the screen again.
        controller.signIn(outcomes::add); // a scope is missing
        assertNotNull(shadowOf(controller).getNextStartedActivityForResult());
    }

    @Test
    public void otherRequestsAreIgnoredAndACancelledSignInFails() {
        Intent screen = openScreen();
        // A result for request code 1 adds no outcome.
        controller.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("idToken", "abc"));
        assertEquals(List.of(), outcomes);

        // No data makes the stub fail with status 12501, which is logged under the GoogleSignIn
        // tag and reported as false.
        shadowOf(controller).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(false), outcomes);
        assertEquals("signInResult:failed code=12501", ShadowLog.getLogsForTag("GoogleSignIn").get(0).msg);
        screen = openScreen();
        // Signing out before the answer arrives means that answer adds no outcome.
        controller.signOut();
        answer(screen, "openid");
        assertEquals(List.of(false), outcomes);
    }

    @Test
    public void entryPointsActOnTheNewestActivityEvenBeforeInit() {
        answer(openScreen(), "openid");
        GoogleSignInAppController newest =
                Robolectric.buildActivity(GoogleSignInAppController.class).setup().get();

        // These calls go to the first activity after a newer one exists, yet the sign-in screen
        // checked below is started from newest.
        controller.signOut();
        assertFalse(controller.isSignin());
        controller.init();
        controller.signIn(outcomes::add);
        assertNotNull(shadowOf(newest).getNextStartedActivityForResult());
    }
}
