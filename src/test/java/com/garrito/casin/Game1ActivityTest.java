/*
 * Robolectric tests that drive Game1Activity through its view binding, the "casin" preferences and
 * the paused main looper. Each test stores a balance and the sound and vibration flags, builds the
 * activity, then either clicks views or forces a reel result and runs SlotResultUpdater directly.
 * A shadow listener catches every MediaPlayer the activity creates, so started() can tell which
 * raw sounds are playing at a given moment. A result is forced by scrolling each reel so that MID
 * plus a symbol index is its first visible item.
 */
package com.garrito.casin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import adapters.SlotAdapter;
import app.slots.SlotResultUpdater;
import databinding.ActivityGame1Binding;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Game1ActivityTest {
    /**
     * Start position of every reel. Integer.MAX_VALUE / 2 is 1073741823, which is 7 × 153391689,
     * so position MID + k holds symbol k % 7 and a digit from 0 to 6 can name a symbol directly.
     */
    private static final int MID = Integer.MAX_VALUE / 2;
    /**
     * Shadows of every MediaPlayer created during a test, in creation order. The listener from
     * setUp fills it and settle clears it.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Gives every data source a 100 ms duration and no preparation delay, so the activity's
        // players can be prepared and started under Robolectric and can finish soon after.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("casin", Context.MODE_PRIVATE);
    }

    private Game1Activity start(long balance, boolean on) {
        // commit writes synchronously, so the values are in place before the activity is built.
        prefs.edit().putLong("balance", balance).putBoolean("soundOn", on).putBoolean("vibrationOn", on).commit();
        Game1Activity a = Robolectric.buildActivity(Game1Activity.class).setup().get();
        idle(0);
        return a;
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task due by then;
        // idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static RecyclerView[] reels(ActivityGame1Binding b) {
        return new RecyclerView[] {b.game1SlotRv1, b.game1SlotRv2, b.game1SlotRv3, b.game1SlotRv4};
    }

    private static View[] marks(ActivityGame1Binding b) {
        return new View[] {b.slot1Highlight, b.slot2Highlight, b.slot3Highlight, b.slot4Highlight, b.winAnimationView};
    }

    /**
     * Resource ids of the players now in the STARTED state; players that were released are in END
     * and are left out.
     */
    private List<Integer> started() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer s : players) if (s.getState() == ShadowMediaPlayer.State.STARTED) ids.add(s.getSourceResId());
        return ids;
    }

    /**
     * Digit j of symbols scrolls reel j so that MID + digit is first visible; for example, "1121"
     * shows symbol 1 on reels 1, 2 and 4 and symbol 2 on reel 3. The players list is cleared
     * first, so started() sees only the sounds the result plays.
     */
    private Game1Activity settle(long balance, boolean on, String symbols) {
        Game1Activity a = start(balance, on);
        for (int j = 0; j < 4; j++)
            ((LinearLayoutManager) reels(a.binding)[j].getLayoutManager()).scrollToPositionWithOffset(MID + symbols.charAt(j) - '0', 0);
        idle(0);
        players.clear();
        new SlotResultUpdater(a).run();
        return a;
    }

    /** Job 1: stored balance shown; four vertical reels of the seven items, wrapping around. */
    @Test
    public void opensWithBalanceAndFourReels() {
        int[] art = {R.drawable.io_slotitem, R.drawable.q_slot_item, R.drawable.j_slot_item, R.drawable.k_slot_item,
            R.drawable.a_slot_item, R.drawable.gladio_slot_item, R.drawable.rome_slot_item};
        Game1Activity a = start(1234, false);
        assertEquals("Balance: 1234", text(a.binding.balanceText));
        for (RecyclerView rv : reels(a.binding)) {
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            assertEquals(RecyclerView.VERTICAL, lm.getOrientation());
            assertTrue(rv.getAdapter() instanceof SlotAdapter);
            assertEquals(MID, lm.findFirstVisibleItemPosition());
            // k reaches 7, so the last check lands on art[0] again and shows that the reel wraps
            // after its seventh item.
            for (int k = 0; k <= 7; k++) {
                lm.scrollToPositionWithOffset(MID + k, 0);
                idle(0);
                assertEquals(MID + k, lm.findFirstVisibleItemPosition());
                ImageView v = (ImageView) lm.findViewByPosition(MID + k);
                assertEquals(art[k % 7], shadowOf(v.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Job 2: each bet frame sets the stake and makes only its label yellow. */
    @Test
    public void betFramesSetStakeAndHighlightOneLabel() {
        Game1Activity a = start(1000, false);
        ActivityGame1Binding b = a.binding;
        // Parallel arrays: a click on frames[i] must set stakes[i] and turn only labels[i] yellow.
        // The order of clicks also checks that a later click clears the earlier yellow.
        View[] frames = {b.frameSet100, b.frameSet500, b.frameSet700, b.frameSet50};
        TextView[] labels = {b.bet100Text, b.bet500Text, b.bet700Text, b.firstBetText};
        int[] stakes = {100, 500, 700, 50};
        for (int i = 0; i < 4; i++) {
            assertTrue(frames[i].performClick());
            assertEquals(stakes[i], a.spinStepMs);
            for (int j = 0; j < 4; j++)
                assertEquals(a.getColor(i == j ? R.color.yellow : R.color.white), labels[j].getCurrentTextColor());
        }
    }

    /** Job 3: a spin takes the stake, locks, stops reels in order and pays at 4.3 s. */
    @Test
    public void spinTakesStakeStopsReelsInOrderAndSettles() throws Exception {
        // The balance equals the starting stake of 50, so one spin leaves 0 and the refill rule
        // then decides the end balance.
        Game1Activity a = start(50, true);
        ActivityGame1Binding b = a.binding;
        for (View v : marks(b)) v.setVisibility(View.VISIBLE);
        assertTrue(b.spinButton.performClick());
        assertEquals("Balance: 0", text(b.balanceText));
        assertEquals(0, prefs.getLong("balance", -1));
        assertEquals("-50", text(b.winAmountText));
        // The four reel highlights become INVISIBLE and keep their space, while the win animation
        // becomes GONE.
        for (View v : marks(b)) assertEquals(v == b.winAnimationView ? View.GONE : View.INVISIBLE, v.getVisibility());
        assertEquals(Arrays.asList(R.raw.spin_effect), started());
        assertEquals(0.5f, b.spinButton.getAlpha(), 0f);
        // A click while the spin is locked must not charge again or create a second player.
        b.spinButton.performClick();
        assertEquals("Balance: 0", text(b.balanceText));
        assertEquals(1, players.size());
        // The timers are awaited in real time, polling every 20 ms, with an 8 s wall-clock limit.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            boolean s4 = a.stopTimer == null, s3 = a.winTimer == null, s2 = a.balanceTimer == null, s1 = a.spinTimer == null;
            // The reels must stop in order: stopTimer may be null only once winTimer is, winTimer
            // only once balanceTimer is, and balanceTimer only once spinTimer is.
            assertTrue((!s4 || s3) && (!s3 || s2) && (!s2 || s1));
            if (s4) break;
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertTrue(a.reelOffsetOne > MID && a.reelOffsetTwo > MID && a.reelOffsetThree > MID && a.reelOffsetFour > MID);
        for (RecyclerView rv : reels(b)) assertFalse("reels turn on the main thread", rv.getLayoutManager().isSmoothScrolling());
        // Thread.sleep does not move the paused looper's clock, so the unlock is due 4300 ms of
        // looper time after the click. At 4299 ms the spin is still locked, and one more ms
        // releases it.
        idle(4299);
        assertTrue(a.spinLocked);
        idle(1);
        assertFalse(a.spinLocked);
        assertEquals(1f, b.spinButton.getAlpha(), 0f);
        assertEquals(4, a.slotResults.size());
        long bal = prefs.getLong("balance", -1);
        assertEquals("Balance: " + bal, text(b.balanceText));
        // The stake left a balance of 0. A win adds 50 times 10, 5, 4 or 2, giving 500, 250, 200
        // or 100. No win leaves 0, which the under-50 rule refills to 1000.
        assertTrue(Arrays.asList(1000L, 100L, 200L, 250L, 500L).contains(bal));
        // A balance of 1000 comes only from a refill, so the win label is checked for every other
        // balance.
        if (bal != 1000) assertEquals("+" + bal, text(b.winAmountText));
    }

    /** Payout rules, first match wins: per case the win, label, save, highlights, sound and vibration. */
    @Test
    public void payoutRules() {
        // Each row holds the four reel symbols, the multiple of the 50 stake, and which reel
        // highlights show. The rules are tried in order and the first match pays: four alike pays
        // 10, three alike pays 5 with the odd reel dark, two pairs pay 4 with all four reels lit,
        // one pair pays 2 with its two reels lit, and anything else pays 0. For example, "1122"
        // holds a pair but pays 4, not 2.
        String[][] rows = {{"0000", "10", "1111"}, {"1112", "5", "1110"}, {"2111", "5", "0111"}, {"1211", "5", "1011"}, {"1121", "5", "1101"},
            {"1122", "4", "1111"}, {"1212", "4", "1111"}, {"1221", "4", "1111"}, {"1123", "2", "1100"},
            {"1213", "2", "1010"}, {"1231", "2", "1001"}, {"2113", "2", "0110"}, {"2131", "2", "0101"},
            {"2311", "2", "0011"}, {"0123", "0", "0000"}};
        for (int i = 0; i < rows.length; i++) {
            // Even rows have sound and vibration on and odd rows have them off, so both settings
            // get checked.
            boolean on = i % 2 == 0;
            Game1Activity a = settle(1000, on, rows[i][0]);
            ActivityGame1Binding b = a.binding;
            int win = 50 * Integer.parseInt(rows[i][1]);
            String c = rows[i][0];
            assertEquals(c, "Balance: " + (1000 + win), text(b.balanceText));
            assertEquals(c, 1000 + win, prefs.getLong("balance", 0));
            assertEquals(c, win > 0 ? "+" + win : "", text(b.winAmountText));
            View[] m = marks(b);
            for (int j = 0; j < 4; j++)
                assertEquals(c, rows[i][2].charAt(j) == '1' ? View.VISIBLE : View.INVISIBLE, m[j].getVisibility());
            assertEquals(c, win > 0 ? View.VISIBLE : View.GONE, m[4].getVisibility());
            boolean buzz = on && win > 0;
            assertEquals(c, buzz ? Arrays.asList(R.raw.win_music) : Arrays.asList(), started());
            assertEquals(c, buzz, shadowOf(a.vibrator).isVibrating());
            // By 400 ms of looper time, well past the 100 ms media duration, the vibration must be
            // over and each player released.
            idle(400);
            assertFalse(c, shadowOf(a.vibrator).isVibrating());
            for (ShadowMediaPlayer s : players) assertEquals(c, ShadowMediaPlayer.State.END, s.getState());
        }
    }

    /** A balance under 50 after the spin is refilled to 1000 and saved; 50 stays; the spin unlocks. */
    @Test
    public void refillBelowFiftyAndUnlock() {
        // "0123" pays nothing, so only the refill rule acts: 40 is under 50 and becomes 1000,
        // while 50 sits on the boundary and stays.
        for (long bal : new long[] {40, 50}) {
            Game1Activity a = settle(bal, false, "0123");
            long want = bal < 50 ? 1000 : 50;
            assertEquals("Balance: " + want, text(a.binding.balanceText));
            assertEquals(want, prefs.getLong("balance", 0));
            assertFalse(a.spinLocked);
            assertEquals(1f, a.binding.spinButton.getAlpha(), 0f);
        }
    }

    /** With the balance under the stake a spin click does nothing. */
    @Test
    public void spinBelowStakeDoesNothing() {
        Game1Activity a = start(40, true);
        a.binding.spinButton.performClick();
        assertEquals("Balance: 40", text(a.binding.balanceText));
        assertTrue(players.isEmpty());
        assertNull(a.spinTimer);
        assertFalse(a.spinLocked);
        assertEquals(1f, a.binding.spinButton.getAlpha(), 0f);
    }

    /** Job 4: the back image leaves the screen. */
    @Test
    public void backLeavesScreen() {
        Game1Activity a = start(1000, false);
        assertTrue(a.binding.backPressImageView.performClick());
        assertTrue(a.isFinishing());
    }
}
