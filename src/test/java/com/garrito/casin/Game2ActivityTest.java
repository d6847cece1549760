/*
 * Robolectric tests that drive Game2Activity through its GameBinding, the "casin" preferences and
 * the paused main looper. Each test stores a balance with sound on, builds the activity and idles
 * one second. It then clicks the bet, spin and back controls, or forces a reel result and runs
 * SpinResultUpdater directly. Players are collected as they are created, so tests can check which
 * sound started and whether it was released.
 */
package com.garrito.casin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.slots.SpinResultUpdater;
import databinding.GameBinding;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Game2ActivityTest {
    /**
     * Start position of every reel. Integer.MAX_VALUE / 2 is 2^30 − 1, which leaves 7 when divided
     * by 8, so position MID + p shows items[(7 + p) % 8] and offsets that differ by 8 show the
     * same item.
     */
    private static final int MID = Integer.MAX_VALUE / 2;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Every data source gets a 100 ms duration and no preparation delay, so players can start
        // and finish under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casin", Context.MODE_PRIVATE);
    }

    private static Game2Activity start(long balance) {
        prefs().edit().putLong("balance", balance).putBoolean("soundOn", true).commit();
        Game2Activity a = Robolectric.buildActivity(Game2Activity.class).setup().get();
        // One second of looper time lets any delayed startup work run before the test checks
        // anything.
        idle(1000);
        return a;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static RecyclerView[] reels(GameBinding b) {
        return new RecyclerView[] {b.game2SlotRV1, b.game2SlotRV2, b.game2SlotRV3, b.game2SlotRV4};
    }

    private static View[] lights(GameBinding b) {
        return new View[] {b.winHighlight1, b.winHighlight2, b.winHighlight3, b.winHighlight4, b.winEffect};
    }

    /**
     * Scrolls reel i so that MID + x[i] is first visible. Only the first four values are used, so
     * payoutRules can pass a whole case row.
     */
    private static void setReels(Game2Activity a, int... x) {
        for (int i = 0; i < 4; i++) {
            ((LinearLayoutManager) reels(a.binding)[i].getLayoutManager()).scrollToPositionWithOffset(MID + x[i], 0);
        }
        idle(0);
    }

    /** Opens from the layout, refills a balance under the bet and shows total, win, bet and four reels of the eight items. */
    @Test
    public void opensAndRefillsLowBalance() {
        // 49 is under the starting bet of 50, so opening must refill the balance to 1000 and save
        // it.
        Game2Activity a = start(49);
        GameBinding b = a.binding;
        assertTrue(b.root instanceof ScrollView);
        // The binding's root must be the view set as the activity's content.
        assertSame(b.root, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1000, a.balance);
        assertEquals(1000, prefs().getLong("balance", 0));
        assertEquals("1000", text(b.balanceText));
        assertEquals("0", text(b.winText));
        assertEquals("50", text(b.betBalaneTextView));
        int[] items = {R.drawable.game2_item1, R.drawable.game2_item2, R.drawable.game2_item3, R.drawable.game2_item4,
            R.drawable.game2_item5, R.drawable.game2_item6, R.drawable.game2_item7, R.drawable.game2_item8};
        for (int p = 0; p < 8; p++) {
            setReels(a, p, p, p, p);
            for (RecyclerView rv : reels(b)) {
                // Child 0 is the top visible item. For example, p = 0 shows game2_item8, because
                // MID leaves 7 modulo 8.
                assertEquals(items[(MID + p) % 8], shadowOf(((ImageView) rv.getChildAt(0)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Bet up adds 50, bet down takes 50 but not under 50, and the label shows the bet each time. */
    @Test
    public void betUpAndDownRedrawLabel() {
        Game2Activity a = start(1000);
        TextView label = a.binding.betBalaneTextView;
        // Trace: 50 → 100 → 150 → 100 → 50, and one more decrease at 50 keeps the bet at 50.
        a.binding.increaseBetFrame.performClick();
        assertEquals("100", text(label));
        a.binding.increaseBetFrame.performClick();
        assertEquals("150", text(label));
        a.binding.decreaseBetFrame.performClick();
        assertEquals("100", text(label));
        a.binding.decreaseBetFrame.performClick();
        a.binding.decreaseBetFrame.performClick();
        assertEquals("50", text(label));
        assertEquals(50, a.bet);
    }

    /** A spin takes the bet, shrinks the earlier win, hides highlights, plays the spin sound, turns and stops the reels, then pays and unlocks. */
    @Test
    public void spinTakesBetTurnsReelsAndSettles() throws Exception {
        Game2Activity a = start(100);
        GameBinding b = a.binding;
        // A preset win of 300 shows how the spin lowers it: 300 minus the bet of 50 gives 250 on
        // the win label.
        a.winAmount = 300;
        for (View v : lights(b)) v.setVisibility(View.VISIBLE);
        b.spinButton.performClick();
        assertEquals(50, a.balance);
        assertEquals("50", text(b.balanceText));
        assertEquals(50, prefs().getLong("balance", 0));
        assertEquals("250", text(b.winText));
        for (View v : lights(b)) assertEquals(View.GONE, v.getVisibility());
        assertEquals(0.5f, b.spinButton.getAlpha(), 0);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The spin sound is loaded by an android.resource URI built from the package name and the
        // raw id.
        assertEquals(DataSource.toDataSource("android.resource://" + a.getPackageName() + "/" + R.raw.spin_effect), players.get(0).getDataSource());
        b.spinButton.performClick();
        assertEquals(50, a.balance);
        // Waits in real time, up to 120 × 50 ms = 6 s, for all four timers to clear themselves.
        for (int i = 0; i < 120 && (a.spinTimer != null || a.stopTimer != null || a.blinkTimer != null || a.autoTimer != null); i++) Thread.sleep(50);
        assertTrue(a.spinTimer == null && a.stopTimer == null && a.blinkTimer == null && a.autoTimer == null);
        assertTrue(a.slot1Offset > MID && a.slot2Offset > MID && a.slot3Offset > MID && a.slot4Offset > MID);
        for (RecyclerView rv : reels(b)) assertFalse("reels turn on the main thread", rv.getLayoutManager().isSmoothScrolling());
        // The timers are done, but the result is still pending on the looper, and the lock must
        // hold until it runs.
        b.spinButton.performClick();
        assertEquals("a click before the result is ignored", 50, a.balance);
        idle(4100);
        boolean won = b.winEffect.getVisibility() == View.VISIBLE;
        assertFalse(a.isSpinning);
        assertEquals(1f, b.spinButton.getAlpha(), 0);
        // A win is read from winEffect's visibility. The balance must then be 50 plus winAmount,
        // or stay at 50 when there was no win.
        assertEquals(won ? 50 + a.winAmount : 50, a.balance);
        assertEquals(a.balance, prefs().getLong("balance", 0));
        assertEquals(String.valueOf(a.balance), text(b.balanceText));
    }

    /** Each payout rule pays its multiple of the bet once, after the win before it, saves and shows it and highlights its reels; no match pays nothing. */
    @Test
    public void payoutRules() {
        Game2Activity a = start(1000);
        GameBinding b = a.binding;
        a.bet = 100;
        // Each row holds four reel offsets, the multiple of the bet, and a highlight mask with
        // reel 1 in the top bit. Because MID leaves 7 modulo 8, {7, 15, 23, 31} all show item
        // index 6 and pay 10. {1, 0, 8, 0} shows index 0 on reel 1 and index 7 on the other three,
        // which is three alike, paying 5 with mask 0b0111.
        int[][] cases = {
            {0, 1, 2, 3, 0, 0b0000}, {7, 15, 23, 31, 10, 0b1111},
            {0, 0, 0, 1, 5, 0b1110}, {1, 0, 8, 0, 5, 0b0111}, {0, 1, 0, 0, 5, 0b1011}, {0, 0, 1, 0, 5, 0b1101},
            {0, 0, 1, 1, 4, 0b1111}, {0, 1, 0, 1, 4, 0b1111}, {0, 1, 1, 0, 4, 0b1111},
            {0, 0, 1, 2, 2, 0b1100}, {0, 1, 0, 2, 2, 0b1010}, {0, 1, 2, 0, 2, 0b1001},
            {1, 0, 0, 2, 2, 0b0110}, {1, 0, 2, 0, 2, 0b0101}, {1, 2, 0, 0, 2, 0b0011}};
        for (int[] c : cases) {
            String at = java.util.Arrays.toString(c);
            // Each case starts from a balance of 1000 with every light hidden, so one result pays
            // exactly once.
            a.balance = 1000;
            for (View v : lights(b)) v.setVisibility(View.GONE);
            setReels(a, c);
            new SpinResultUpdater(a).run();
            long pay = 100L * c[4];
            assertEquals(at, 1000 + pay, a.balance);
            assertEquals(at, c[4] == 0 ? 1000 : 1000 + pay, prefs().getLong("balance", 0));
            assertEquals(at, String.valueOf(1000 + pay), text(b.balanceText));
            assertEquals(at, String.valueOf(pay), text(b.winText));
            for (int i = 0; i < 4; i++) {
                // Bit 3 − i is reel i's highlight; for example, 0b1010 lights reels 1 and 3.
                assertEquals(at + i, (c[5] >> (3 - i) & 1) == 1 ? View.VISIBLE : View.GONE, lights(b)[i].getVisibility());
            }
            assertEquals(at, c[4] == 0 ? View.GONE : View.VISIBLE, b.winEffect.getVisibility());
        }
        // 100 ms of looper time covers the 100 ms media duration, after which every win sound must
        // have been released.
        idle(100);
        for (ShadowMediaPlayer p : players) assertEquals("win sound released", ShadowMediaPlayer.State.END, p.getState());
    }

    /** After a result, a balance of 50 stays, one under 50 is reset to 1000, saved and shown. */
    @Test
    public void refillsBalanceUnder50() {
        Game2Activity a = start(60);
        setReels(a, 0, 1, 2, 3);
        // The field is set without saving, so the preferences still hold 60: a balance of exactly
        // 50 is not refilled and nothing new is saved.
        a.balance = 50;
        new SpinResultUpdater(a).run();
        assertEquals(50, a.balance);
        assertEquals(60, prefs().getLong("balance", 0));
        a.balance = 49;
        new SpinResultUpdater(a).run();
        assertEquals(1000, a.balance);
        assertEquals(1000, prefs().getLong("balance", 0));
        assertEquals("1000", text(a.binding.balanceText));
    }

    /** A spin with the balance under the bet does nothing. */
    @Test
    public void spinIgnoredWhenBalanceUnderBet() {
        Game2Activity a = start(60);
        // Raising the bet to 100 puts it above the balance of 60.
        a.binding.increaseBetFrame.performClick();
        a.binding.spinButton.performClick();
        // Five seconds of looper time would let any delayed spin work run, so the checks below
        // show that none was started.
        idle(5000);
        assertEquals(60, a.balance);
        assertEquals("60", text(a.binding.balanceText));
        assertEquals(1f, a.binding.spinButton.getAlpha(), 0);
        assertFalse(a.isSpinning);
        assertNull(a.spinTimer);
        assertTrue(players.isEmpty());
    }

    /** Back leaves the screen. */
    @Test
    public void backLeaves() {
        Game2Activity a = start(1000);
        a.binding.backPressImageView.performClick();
        assertTrue(a.isFinishing());
    }
}
