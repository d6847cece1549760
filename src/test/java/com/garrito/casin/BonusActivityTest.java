package com.garrito.casin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import databinding.ActivityBonusBinding;

@RunWith(RobolectricTestRunner.class)
public class BonusActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
    }

    private List<Integer> sounds() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer p : players) ids.add(p.getSourceResId());
        return ids;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casin", 0);
    }

    private static BonusActivity start(long balance, boolean on) {
        prefs().edit().putLong("balance", balance).putBoolean("soundOn", on).putBoolean("vibrationOn", on).commit();
        return Robolectric.buildActivity(BonusActivity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void pick(BonusActivity a, int value, int n) {
        for (int i = 0; i < 16 && n > 0; i++) {
            if (a.tileValues.get(i) == value && a.buttons.get(i).isEnabled()) {
                a.buttons.get(i).performClick();
                idle(600);
                n--;
            }
        }
    }

    private static Drawable.ConstantState face(Button b) {
        return b.getCompoundDrawables()[0].getConstantState();
    }

    private static Drawable.ConstantState icon(BonusActivity a, int id) {
        return a.getDrawable(id).getConstantState();
    }

    private static String text(android.widget.TextView t) {
        return t.getText().toString();
    }

    /** Opens on the layout with stored balance, labels, 16 disabled tiles; collect with 0.0$ does nothing; short stored balance refilled. */
    @Test
    public void opensWithStoredBalanceAndDisabledTiles() {
        BonusActivity a = start(700, false);
        ActivityBonusBinding b = a.binding;
        assertSame(b.root, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("700$", text(b.balance));
        assertEquals("0.0$", text(b.textCollect));
        assertEquals("1.0x", text(b.coefficient));
        assertEquals("Bet \n 5 $", text(b.buttonBet));
        assertEquals(16, a.buttons.size());
        for (Button t : a.buttons) assertFalse(t.isEnabled());
        b.buttonCollect.performClick();
        assertEquals("700$", text(b.balance));
        assertEquals("1.0x", text(b.coefficient));
        assertEquals(700, prefs().getLong("balance", 0));
        a = start(4, false);
        assertEquals(1000, a.balance);
        assertEquals("1000$", text(a.binding.balance));
        assertEquals(1000, prefs().getLong("balance", 0));
    }

    /** Bet up by 5 while under nine digits, down by 5 not under 5, label redrawn. */
    @Test
    public void betUpAndDown() {
        BonusActivity a = start(1000, false);
        ActivityBonusBinding b = a.binding;
        b.increaseButton.performClick();
        assertEquals("Bet \n10$", text(b.buttonBet));
        b.decreaseButton.performClick();
        b.decreaseButton.performClick();
        assertEquals(5, a.bet);
        assertEquals("Bet \n5$", text(b.buttonBet));
        a.bet = 99999995;
        b.increaseButton.performClick();
        b.increaseButton.performClick();
        assertEquals("Bet \n100000000$", text(b.buttonBet));
    }

    /** Play: spin sound, lose animation hidden, bet taken, tiles face down and enabled, 3 bombs and 13 crystals, collect off. */
    @Test
    public void playTakesBetAndDealsTiles() {
        BonusActivity a = start(1000, true);
        ActivityBonusBinding b = a.binding;
        b.loseLottie.setVisibility(View.VISIBLE);
        b.buttonPlay.performClick();
        assertEquals(Arrays.asList(R.raw.spin_effect), sounds());
        assertEquals(View.GONE, b.loseLottie.getVisibility());
        assertEquals(995, a.balance);
        assertEquals("Balance \t 995", text(b.balance));
        assertEquals(995, prefs().getLong("balance", 0));
        for (Button t : a.buttons) {
            assertTrue(t.isEnabled());
            assertEquals(icon(a, R.drawable.ic_question), face(t));
        }
        assertEquals(3, Collections.frequency(a.tileValues, 0));
        assertEquals(13, Collections.frequency(a.tileValues, 1));
        assertEquals("0.0$", text(b.textCollect));
        assertEquals(1.0, a.multiplier, 0);
        assertFalse(b.buttonCollect.isEnabled());
    }

    /** A crystal raises multiplier and win and enables collect; collect pays win x 1.2, saves, resets. */
    @Test
    public void crystalThenCollect() {
        BonusActivity a = start(1000, false);
        ActivityBonusBinding b = a.binding;
        b.buttonPlay.performClick();
        pick(a, 1, 1);
        assertEquals("1.20x", text(b.coefficient));
        assertEquals("6.00$", text(b.textCollect));
        assertTrue(b.buttonCollect.isEnabled());
        b.buttonCollect.performClick();
        idle(600);
        assertEquals(1002, a.balance);
        assertEquals(1002, prefs().getLong("balance", 0));
        assertEquals("Balance \t 1002", text(b.balance));
        assertEquals("0.0$", text(b.textCollect));
        assertEquals("1x", text(b.coefficient));
        for (Button t : a.buttons) {
            assertFalse(t.isEnabled());
            assertEquals(0f, t.getRotationY(), 0);
            assertEquals(icon(a, R.drawable.ic_question), face(t));
        }
        assertTrue(b.increaseButton.isEnabled() && b.decreaseButton.isEnabled() && b.buttonPlay.isEnabled());
    }

    /** The thirteenth crystal wins: toast, win sound, pending win added to the balance. */
    @Test
    public void thirteenCrystalsWin() {
        BonusActivity a = start(1000, true);
        a.binding.buttonPlay.performClick();
        pick(a, 1, 13);
        assertEquals("Congratulations, You Won!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(R.raw.spin_effect, R.raw.win_music), sounds());
        assertEquals(1048, a.balance);
        assertEquals("Balance \t 1048.0$", text(a.binding.balance));
        assertEquals(1048, prefs().getLong("balance", 0));
    }

    /** A bomb: all revealed, Game Over, win lost, lose animation, sound and vibration on, balance under 5 refilled, tiles off. */
    @Test
    public void bombEndsRound() {
        BonusActivity a = start(5, true);
        ActivityBonusBinding b = a.binding;
        b.buttonPlay.performClick();
        pick(a, 1, 1);
        pick(a, 0, 1);
        assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(R.raw.spin_effect, R.raw.game_over), sounds());
        assertEquals(1000, shadowOf(a.vibrator).getMilliseconds());
        assertEquals(1000, a.balance);
        assertEquals(1000, prefs().getLong("balance", 0));
        assertEquals("0.0$", text(b.textCollect));
        assertEquals("1.0", text(b.coefficient));
        assertEquals(View.VISIBLE, b.loseLottie.getVisibility());
        for (int i = 0; i < 16; i++) {
            assertFalse(a.buttons.get(i).isEnabled());
            assertEquals(icon(a, a.tileValues.get(i) == 0 ? R.drawable.bomb : R.drawable.crystal), face(a.buttons.get(i)));
        }
    }

    /** A bomb after twelve crystals still loses the pending win; sound and vibration off. */
    @Test
    public void bombAfterTwelveCrystalsLosesWin() {
        BonusActivity a = start(1000, false);
        a.binding.buttonPlay.performClick();
        pick(a, 1, 12);
        pick(a, 0, 1);
        assertEquals("Game Over", ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
        assertEquals(0, shadowOf(a.vibrator).getMilliseconds());
        assertEquals(995, a.balance);
    }

    /** Play with the bet over the balance: Not enough balance, nothing taken, the board and bet buttons stay as they are. */
    @Test
    public void shortBalance() {
        BonusActivity a = start(10, false);
        ActivityBonusBinding b = a.binding;
        b.buttonPlay.performClick();
        pick(a, 0, 1);
        b.increaseButton.performClick();
        b.buttonPlay.performClick();
        assertEquals("Not enough balance", ShadowToast.getTextOfLatestToast());
        assertEquals(5, a.balance);
        for (Button t : a.buttons) assertFalse(t.isEnabled());
        assertTrue(b.decreaseButton.isEnabled());
        a = start(8, false);
        a.binding.buttonPlay.performClick();
        pick(a, 1, 1);
        List<Integer> dealt = new ArrayList<>(a.tileValues);
        a.binding.buttonPlay.performClick();
        assertEquals(3, a.balance);
        assertEquals("mid-round, the round is not dealt again", dealt, a.tileValues);
        assertEquals("6.00$", text(a.binding.textCollect));
    }

    /** Back leaves the screen. */
    @Test
    public void backLeaves() {
        BonusActivity a = start(1000, false);
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
