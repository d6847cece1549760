/*
 * Dispatches three kinds of click by integer code. Code 0 selects the 500 bet on game one, code 1
 * starts a spin on game two, and any other code turns vibration on from settings. The game-two
 * spin takes the bet from the balance, trims the shown win by the bet, and saves the balance. It
 * then starts four reel animators, each on its own Timer, queues a canceller on each timer at
 * staggered random times, and posts SpinResultUpdater after 4100 ms. isSpinning and the timer and
 * task pairs on the activity are shared with the animators.
 */
package app.slots;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityGame1Binding;
import databinding.ActivitySettingsBinding;
import databinding.GameBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import prefs.PreferenceManager;

import com.garrito.casin.Game1Activity;
import com.garrito.casin.Game2Activity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

import java.util.ArrayList;
import java.util.Timer;

public final class MultiClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public final Object binding;

    /**
     * 0 is the bet-500 control, 1 the game-two spin, and anything else the settings control. The
     * activity and binding given to the constructor must match the casts in that branch.
     */
    public final int action;

    public MultiClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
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
                game1Activity.spinStepMs = 500;
                // Only bet500Text turns yellow, and the other three labels return to white.
                activityGame1Binding.firstBetText.setTextColor(game1Activity.getColor(R.color.white));
                activityGame1Binding.bet100Text.setTextColor(game1Activity.getColor(R.color.white));
                activityGame1Binding.bet500Text.setTextColor(game1Activity.getColor(R.color.yellow));
                activityGame1Binding.bet700Text.setTextColor(game1Activity.getColor(R.color.white));
                return;
            case 1:
                Game2Activity game2Activity = (Game2Activity) this.activity;
                GameBinding gameBinding = (GameBinding) this.binding;
                int i2 = Game2Activity.ZERO;
                // A spin starts only when none is running and the balance is at least bet. A
                // balance of 50 with a bet of 100 ignores the click.
                if (!game2Activity.isSpinning && game2Activity.balance >= game2Activity.bet) {
                    // Game two hides its highlights and win effect with GONE (8), so they take no
                    // layout space.
                    View view2 = gameBinding.winHighlight1;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(8);
                    View view3 = gameBinding.winHighlight2;
                    Intrinsics.checkNotNull(view3);
                    view3.setVisibility(8);
                    View view4 = gameBinding.winHighlight3;
                    Intrinsics.checkNotNull(view4);
                    view4.setVisibility(8);
                    View view5 = gameBinding.winHighlight4;
                    Intrinsics.checkNotNull(view5);
                    view5.setVisibility(8);
                    View view6 = gameBinding.winEffect;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(8);
                    // A balance of 1000 with a bet of 100 becomes 900, and the text shows the bare
                    // number.
                    long newBalance = game2Activity.balance - game2Activity.bet;
                    game2Activity.balance = newBalance;
                    gameBinding.balanceText.setText(String.valueOf(newBalance));
                    long currentWin = game2Activity.winAmount;
                    long bet = game2Activity.bet;
                    // A shown win larger than the bet is reduced by it, so 300 becomes 200. A win
                    // equal to or below the bet stays as it is.
                    if (currentWin > bet) {
                        long reducedWin = currentWin - bet;
                        game2Activity.winAmount = reducedWin;
                        gameBinding.winText.setText(String.valueOf(reducedWin));
                    }
                    PreferenceManager preferenceManager = game2Activity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                        throw null;
                    } else if (((SharedPreferences) preferenceManager.preferences).getBoolean("soundOn", false)) {
                        MediaPlayer spinSound = MediaPlayer.create(game2Activity, R.raw.spin_effect);
                        spinSound.setOnCompletionListener(MediaPlayer::release);
                        spinSound.start();
                    }
                    // The new balance is stored before any result is known.
                    preferenceManager.saveBalance(newBalance);
                    // resultIndices is cleared so this spin's results start from empty; a null
                    // list is skipped.
                    ArrayList<Integer> arrayList = game2Activity.resultIndices;
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    // A reel's Timer and animator are created only when both fields are null.
                    // stopTimer, blinkTimer and autoTimer carry the second, third and fourth reels
                    // here. Each animator starts after 150 ms and repeats every 70 ms.
                    if (game2Activity.spinTask == null && game2Activity.spinTimer == null) {
                        game2Activity.spinTimer = new Timer();
                        game2Activity.spinTask = new Game2Reel1Animator(game2Activity);
                        Timer timer = game2Activity.spinTimer;
                        Intrinsics.checkNotNull(timer);
                        timer.schedule(game2Activity.spinTask, 150L, 70L);
                    }
                    if (game2Activity.stopTask == null && game2Activity.stopTimer == null) {
                        game2Activity.stopTimer = new Timer();
                        game2Activity.stopTask = new Game2Reel2Animator(game2Activity);
                        Timer timer2 = game2Activity.stopTimer;
                        Intrinsics.checkNotNull(timer2);
                        timer2.schedule(game2Activity.stopTask, 150L, 70L);
                    }
                    if (game2Activity.blinkTask == null && game2Activity.blinkTimer == null) {
                        game2Activity.blinkTimer = new Timer();
                        game2Activity.blinkTask = new Game2Reel3Animator(game2Activity);
                        Timer timer3 = game2Activity.blinkTimer;
                        Intrinsics.checkNotNull(timer3);
                        timer3.schedule(game2Activity.blinkTask, 150L, 70L);
                    }
                    if (game2Activity.autoTask == null && game2Activity.autoTimer == null) {
                        game2Activity.autoTimer = new Timer();
                        game2Activity.autoTask = new Game2Reel4Animator(game2Activity);
                        Timer timer4 = game2Activity.autoTimer;
                        Intrinsics.checkNotNull(timer4);
                        timer4.schedule(game2Activity.autoTask, 150L, 70L);
                    }
                    // Each reel stops 400-900 ms after the previous one.
                    Random.Default random = Random.Default;
                    // Upper bounds are exclusive. Example: first 1300, second 1900 from [1700,
                    // 2200), third 2500 from [2300, 2800), fourth 3100 from [2900, 3400). The
                    // fourth stop is always under 4100 ms.
                    long firstStop = random.nextLong(1230, 1400);
                    long secondStop = random.nextLong(400 + firstStop, 900 + firstStop);
                    long thirdStop = random.nextLong(400 + secondStop, 900 + secondStop);
                    long fourthStop = random.nextLong(400 + thirdStop, 900 + thirdStop);
                    // Each canceller is queued on the timer of the reel it follows, and only if
                    // that timer is still set.
                    Timer timer5 = game2Activity.spinTimer;
                    if (timer5 != null) {
                        timer5.schedule(new Game2FirstTimerCanceller(game2Activity), firstStop);
                    }
                    Timer timer6 = game2Activity.stopTimer;
                    if (timer6 != null) {
                        timer6.schedule(new Game2SecondTimerCanceller(game2Activity), secondStop);
                    }
                    Timer timer7 = game2Activity.blinkTimer;
                    if (timer7 != null) {
                        timer7.schedule(new Game2ThirdTimerCanceller(game2Activity), thirdStop);
                    }
                    Timer timer8 = game2Activity.autoTimer;
                    if (timer8 != null) {
                        timer8.schedule(new Game2FourthTimerCanceller(game2Activity), fourthStop);
                    }
                    // Posted on the UI thread's looper at 4100 ms, just after the latest possible
                    // fourth stop at 4099 ms.
                    new Handler().postDelayed(new SpinResultUpdater(game2Activity), 4100L);
                    // The dimmed button and isSpinning mark a spin in progress, so further clicks
                    // fail the isSpinning check while it stays true.
                    gameBinding.spinButton.setAlpha(0.5f);
                    game2Activity.isSpinning = true;
                }
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) this.binding;
                int i3 = SettingsActivity.INIT_MARKER;
                PreferenceManager preferenceManager2 = settingsActivity.preferenceManager;
                if (preferenceManager2 != null) {
                    // Saves vibrationOn as true, dims the clicked control and brings the
                    // vibration-off button back to full opacity.
                    preferenceManager2.putBoolean("vibrationOn", true);
                    view.setAlpha(0.6f);
                    settingsBinding.vibrationOffButton.setAlpha(1.0f);
                    return;
                }
                // Reached only if preferenceManager was never assigned; the Kotlin helper always
                // throws, so the throw null never runs.
                Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                throw null;
        }
    }
}
