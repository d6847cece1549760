/*
 * Robolectric tests drive the app's screens by building each activity, clicking views by id, and
 * checking which activity it asks to start next and what it writes to the shared preferences file
 * "casin". The helpers chain together. click checks that a view has visible text and a click
 * listener. next takes the started intent from the activity's shadow and checks its target class.
 * open builds that target from the intent so a test can carry on in the new screen. The checks
 * that preferences are empty rely on Robolectric giving each test a fresh application.
 */
package com.garrito.casin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInMenuSettingsTest {
    /**
     * Masking an intent's flags with CLEAR equals CLEAR only when both flags are set; NEW_TASK
     * alone masks to a different value.
     */
    private static final int CLEAR = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * Mode 0 is MODE_PRIVATE, and the assertions only see values written under this same file
     * name.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casin", 0);
    }

    private static void click(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A blank label fails here even if the view is clickable; performClick returns true only
        // when a click listener is attached.
        assertFalse(v.getText().toString().trim().isEmpty());
        assertTrue(v.performClick());
    }

    private static Intent next(Activity a, Class<?> c) {
        // Each call takes the intent off the shadow's queue, so reading twice for one click gets
        // null and then throws at getComponent.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T open(Activity from, Class<T> c) {
        // setup runs the lifecycle through resume, so the new screen's views exist before the
        // caller clicks them.
        return Robolectric.buildActivity(c, next(from, c)).setup().get();
    }

    private static void assertSignedIn() {
        SharedPreferences p = prefs();
        // Absent keys default to false, so any key that was never written fails this check.
        assertTrue(p.getBoolean("isSignedIn", false) && p.getBoolean("soundOn", false) && p.getBoolean("vibrationOn", false));
        // The default of -1 tells an unset balance apart from a stored 0.
        assertEquals(1000L, p.getLong("balance", -1));
    }

    /** The request fails at its hidden method; FirstActivity opens only after the splash delay. */
    @Test
    public void launcherOpensFirstActivityAfterSplash() throws Exception {
        MineActivity m = Robolectric.buildActivity(MineActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Real sleeps let work on other threads finish while idle runs what they post to the main
        // looper, about one real second over 40 rounds.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            looper.idle();
        }
        // 1400 ms of fake time must still start nothing, so the splash waits longer than that.
        looper.idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(m).getNextStartedActivity());
        // This allows up to 200 rounds of 100 ms fake time, about 20 s, and stops once the
        // activity finishes.
        for (int i = 0; i < 200 && !m.isFinishing(); i++) {
            Thread.sleep(25);
            looper.idleFor(Duration.ofMillis(100));
        }
        assertTrue(m.isFinishing());
        open(m, FirstActivity.class);
    }

    /** Sign in opens AutorisationActivity; Play stores the defaults, opens the menu and finishes. */
    @Test
    public void firstScreenSignInAndPlay() {
        FirstActivity f = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(f, R.id.signInButton);
        open(f, AutorisationActivity.class);
        assertFalse(f.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        click(f, R.id.playButton);
        assertSignedIn();
        open(f, MenuActivity.class);
        assertTrue(f.isFinishing());
    }

    /** An invalid number stores nothing; a valid one stores code + number and opens the menu. */
    @Test
    public void phoneLogin() {
        AutorisationActivity a = Robolectric.buildActivity(AutorisationActivity.class).setup().get();
        // US gives the prefix +1, so the number 2015550123 is stored as +12015550123.
        a.binding.countryCodePicker.setCountryForNameCode("US");
        a.binding.phoneNumberInput.setText("123");
        click(a, R.id.loginButton);
        assertEquals("Not a valid phone number", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getAll().isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.binding.phoneNumberInput.setText("2015550123");
        click(a, R.id.loginButton);
        assertEquals("Successfully logged in", ShadowToast.getTextOfLatestToast());
        // Keeping only + and digits accepts any stored formatting, so "+1 201-555-0123" reduces to
        // "+12015550123".
        assertEquals("+12015550123", prefs().getString("authPhoneNumber", "").replaceAll("[^+0-9]", ""));
        assertSignedIn();
        assertEquals(CLEAR, next(a, MenuActivity.class).getFlags() & CLEAR);
    }

    /** Anonymous login stores the defaults without a number and opens the menu. */
    @Test
    public void anonymousLogin() {
        AutorisationActivity a = Robolectric.buildActivity(AutorisationActivity.class).setup().get();
        click(a, R.id.anonymousButton);
        assertEquals("logged in as anynomus", ShadowToast.getTextOfLatestToast());
        assertSignedIn();
        assertFalse(prefs().contains("authPhoneNumber"));
        assertEquals(CLEAR, next(a, MenuActivity.class).getFlags() & CLEAR);
    }

    /** Menu opens the game list and settings; the game list opens game 1, game 2 and bonus. */
    @Test
    public void menuAndGameList() {
        MenuActivity m = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(m, R.id.settingsButton);
        open(m, SettingsActivity.class);
        // Clicks continue on m because starting SettingsActivity does not pause the menu in this
        // test.
        click(m, R.id.gamesButton);
        GameActivity g = open(m, GameActivity.class);
        click(g, R.id.game1Button);
        next(g, Game1Activity.class);
        click(g, R.id.game2Button);
        next(g, Game2Activity.class);
        click(g, R.id.bonusButton);
        next(g, BonusActivity.class);
    }

    /**
     * The default !on makes a missing key fail either way, and the pressed button at 0.6 alpha
     * with its partner at 1.0 confirms the pair toggled.
     */
    private static void press(Activity s, int id, int other, String key, boolean on) {
        click(s, id);
        assertEquals(on, prefs().getBoolean(key, !on));
        assertEquals(0.6f, s.findViewById(id).getAlpha(), 0.001f);
        assertEquals(1.0f, s.findViewById(other).getAlpha(), 0.001f);
    }

    /** Each switch stores its flag, dims itself and restores its opposite. */
    @Test
    public void settingsSwitches() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        press(s, R.id.soundOnButton, R.id.soundOffButton, "soundOn", true);
        press(s, R.id.soundOffButton, R.id.soundOnButton, "soundOn", false);
        // Pressing On again after Off shows that switching back restores both alphas.
        press(s, R.id.soundOnButton, R.id.soundOffButton, "soundOn", true);
        press(s, R.id.vibrationOnButton, R.id.vibrationOffButton, "vibrationOn", true);
        press(s, R.id.vibrationOffButton, R.id.vibrationOnButton, "vibrationOn", false);
        press(s, R.id.vibrationOnButton, R.id.vibrationOffButton, "vibrationOn", true);
    }
}
