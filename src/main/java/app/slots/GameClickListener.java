/*
 * Dispatches clicks for two game-one controls and one settings control, chosen by an integer code.
 * Code 0 starts a spin. When the spin is not locked and the balance covers spinStepMs, it takes
 * that amount as the stake and saves the new balance. It then starts four reel animators on their
 * own timers, queues a stop task on each timer at staggered random times, and posts
 * SlotResultUpdater after 4300 ms. Code 1 selects the 700 bet, and any other code turns vibration
 * off. The spin lock, the four timer and task pairs, and slotResults live on the activity and are
 * shared with the animators and stop tasks.
 */
package app.slots;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityGame1Binding;
import databinding.ActivitySettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import prefs.PreferenceManager;

import com.garrito.casin.Game1Activity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

import java.util.ArrayList;
import java.util.Timer;

public final class GameClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public final Object binding;

    /**
     * 0 spins, 1 picks the 700 bet, and anything else is the settings vibration-off control. The
     * activity and binding given to the constructor must be of the types that branch casts to.
     */
    public final int action;

    public GameClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.action = i;
        this.activity = appCompatActivity;
        this.binding = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Game1Activity game1Activity = (Game1Activity) this.activity;
                ActivityGame1Binding activityGame1Binding = (ActivityGame1Binding) this.binding;
                int i = Game1Activity.DEFAULT_INDEX;
                // A spin needs the lock to be clear and a balance of at least spinStepMs, which
                // this branch takes as the stake. With a balance of 90 and spinStepMs of 100, the
                // click does nothing.
                if (!game1Activity.spinLocked && game1Activity.balance >= game1Activity.spinStepMs) {
                    // The four slot highlights are hidden with INVISIBLE (4), so they keep their
                    // layout space. The win animation is removed with GONE (8).
                    View view2 = activityGame1Binding.slot1Highlight;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(4);
                    View view3 = activityGame1Binding.slot2Highlight;
                    Intrinsics.checkNotNull(view3);
                    view3.setVisibility(4);
                    View view4 = activityGame1Binding.slot3Highlight;
                    Intrinsics.checkNotNull(view4);
                    view4.setVisibility(4);
                    View view5 = activityGame1Binding.slot4Highlight;
                    Intrinsics.checkNotNull(view5);
                    view5.setVisibility(4);
                    View view6 = activityGame1Binding.winAnimationView;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(8);
                    Animation loadAnimation = AnimationUtils.loadAnimation(game1Activity, R.anim.win_bet_anim);
                    activityGame1Binding.winAmountText.setTextColor(game1Activity.getColor(R.color.bet_taken));
                    // Shows the stake as a negative figure, for example -100, in the bet-taken
                    // colour.
                    activityGame1Binding.winAmountText.setText(new StringBuilder().append('-').append(game1Activity.spinStepMs).toString());
                    activityGame1Binding.winAmountText.startAnimation(loadAnimation);
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(game1Activity, R.anim.win_bet_end);
                    activityGame1Binding.winAmountText.startAnimation(loadAnimation2);
                    // A balance of 1000 with spinStepMs of 100 becomes 900, shown as "Balance:
                    // 900".
                    game1Activity.balance -= game1Activity.spinStepMs;
                    activityGame1Binding.balanceText.setText(new StringBuilder("Balance: ").append(game1Activity.balance).toString());
                    PreferenceManager preferenceManager = game1Activity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                        throw null;
                    } else if (((SharedPreferences) preferenceManager.preferences).getBoolean("soundOn", false)) {
                        MediaPlayer spinSound = MediaPlayer.create(game1Activity, R.raw.spin_effect);
                        // Each click creates its own player, which is released when playback
                        // completes.
                        spinSound.setOnCompletionListener(MediaPlayer::release);
                        spinSound.start();
                    }
                    // The reduced balance is saved at once, before any result is known.
                    preferenceManager.saveBalance(game1Activity.balance);
                    // slotResults is emptied so the result step sees only values from this spin; a
                    // null list is skipped.
                    ArrayList<Integer> arrayList = game1Activity.slotResults;
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    // A reel gets a new Timer and animator only when both of its fields are null,
                    // which is the state a stop task leaves them in. Each animator first runs
                    // after 150 ms and then every 70 ms.
                    if (game1Activity.spinTask == null && game1Activity.spinTimer == null) {
                        game1Activity.spinTimer = new Timer();
                        game1Activity.spinTask = new Game1Reel1Animator(game1Activity);
                        Timer timer = game1Activity.spinTimer;
                        Intrinsics.checkNotNull(timer);
                        timer.schedule(game1Activity.spinTask, 150L, 70L);
                    }
                    // balanceTimer and balanceTask carry the second reel's animator here, just as
                    // winTimer carries the third and stopTimer the fourth.
                    if (game1Activity.balanceTask == null && game1Activity.balanceTimer == null) {
                        game1Activity.balanceTimer = new Timer();
                        game1Activity.balanceTask = new Game1Reel2Animator(game1Activity);
                        Timer timer2 = game1Activity.balanceTimer;
                        Intrinsics.checkNotNull(timer2);
                        timer2.schedule(game1Activity.balanceTask, 150L, 70L);
                    }
                    if (game1Activity.winTask == null && game1Activity.winTimer == null) {
                        game1Activity.winTimer = new Timer();
                        game1Activity.winTask = new Game1Reel3Animator(game1Activity);
                        Timer timer3 = game1Activity.winTimer;
                        Intrinsics.checkNotNull(timer3);
                        timer3.schedule(game1Activity.winTask, 150L, 70L);
                    }
                    if (game1Activity.stopTask == null && game1Activity.stopTimer == null) {
                        game1Activity.stopTimer = new Timer();
                        game1Activity.stopTask = new Game1Reel4Animator(game1Activity);
                        Timer timer4 = game1Activity.stopTimer;
                        Intrinsics.checkNotNull(timer4);
                        timer4.schedule(game1Activity.stopTask, 150L, 70L);
                    }
                    // Each reel stops 400-900 ms after the previous one.
                    Random.Default random = Random.Default;
                    // The upper bound of nextLong is exclusive. Example: first is 1300, second
                    // comes from [1700, 2200), say 1900, third from [2300, 2800), say 2500, and
                    // fourth from [2900, 3400), say 3100. The fourth stop is always below 4100 ms.
                    long firstStop = random.nextLong(1230, 1400);
                    long secondStop = random.nextLong(400 + firstStop, 900 + firstStop);
                    long thirdStop = random.nextLong(400 + secondStop, 900 + secondStop);
                    long fourthStop = random.nextLong(400 + thirdStop, 900 + thirdStop);
                    // Each stop task is queued on the timer of the reel it halts, so cancelling
                    // that timer ends the animator along with it.
                    Timer timer5 = game1Activity.spinTimer;
                    if (timer5 != null) {
                        timer5.schedule(new Game1StopReel1Task(game1Activity), firstStop);
                    }
                    Timer timer6 = game1Activity.balanceTimer;
                    if (timer6 != null) {
                        timer6.schedule(new Game1StopReel2Task(game1Activity), secondStop);
                    }
                    Timer timer7 = game1Activity.winTimer;
                    if (timer7 != null) {
                        timer7.schedule(new Game1StopReel3Task(game1Activity), thirdStop);
                    }
                    Timer timer8 = game1Activity.stopTimer;
                    if (timer8 != null) {
                        timer8.schedule(new Game1StopReel4Task(game1Activity), fourthStop);
                    }
                    // Handler() binds to the looper of the calling thread, which is the UI thread
                    // for a click. The 4300 ms delay falls after the latest possible fourth stop
                    // at 4099 ms.
                    new Handler().postDelayed(new SlotResultUpdater(game1Activity), 4300L);
                    // The button is dimmed and the lock is set, so a later click fails the
                    // spinLocked check at the top while the lock stays true.
                    activityGame1Binding.spinButton.setAlpha(0.5f);
                    game1Activity.spinLocked = true;
                }
                return;
            case 1:
                Game1Activity game1Activity2 = (Game1Activity) this.activity;
                ActivityGame1Binding activityGame1Binding2 = (ActivityGame1Binding) this.binding;
                int i2 = Game1Activity.DEFAULT_INDEX;
                // Bet 700: only bet700Text turns yellow, and the other three labels go white.
                game1Activity2.spinStepMs = 700;
                activityGame1Binding2.firstBetText.setTextColor(game1Activity2.getColor(R.color.white));
                activityGame1Binding2.bet100Text.setTextColor(game1Activity2.getColor(R.color.white));
                activityGame1Binding2.bet500Text.setTextColor(game1Activity2.getColor(R.color.white));
                activityGame1Binding2.bet700Text.setTextColor(game1Activity2.getColor(R.color.yellow));
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) this.binding;
                int i3 = SettingsActivity.INIT_MARKER;
                PreferenceManager preferenceManager2 = settingsActivity.preferenceManager;
                if (preferenceManager2 == null) {
                    // Without a preferenceManager, the Kotlin helper always throws, so the throw
                    // null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                // Saves vibrationOn as false, dims the clicked control and brings the vibration-on
                // button back to full opacity.
                preferenceManager2.putBoolean("vibrationOn", false);
                view.setAlpha(0.6f);
                settingsBinding.vibrationOnButton.setAlpha(1.0f);
                return;
        }
    }
}
