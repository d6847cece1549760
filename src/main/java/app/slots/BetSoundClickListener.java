/*
 * Handles one of two clicks, picked by an integer code. Code 0 selects the 100 bet on the first
 * game screen and highlights its label, and any other code turns sound off from the settings
 * screen. The constructor pairs an activity with its view binding, and onClick casts both to the
 * types its branch expects, so the code, the activity and the binding must all match.
 */
package app.slots;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityGame1Binding;
import databinding.ActivitySettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceManager;

import com.garrito.casin.Game1Activity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

public final class BetSoundClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public final Object binding;

    /**
     * 0 picks the first-game bet branch, and every other value picks the settings branch.
     */
    public final int action;

    public BetSoundClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.action = i;
        this.activity = appCompatActivity;
        this.binding = obj;
    }

    /**
     * If the activity or binding does not fit the stored code, the first cast in the branch throws
     * a ClassCastException.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Game1Activity game1Activity = (Game1Activity) this.activity;
                ActivityGame1Binding activityGame1Binding = (ActivityGame1Binding) this.binding;
                int i = Game1Activity.DEFAULT_INDEX;
                game1Activity.spinStepMs = 100;
                // The other three bet labels go back to white and bet100Text turns yellow, so only
                // the chosen bet stands out.
                activityGame1Binding.firstBetText.setTextColor(game1Activity.getColor(R.color.white));
                activityGame1Binding.bet100Text.setTextColor(game1Activity.getColor(R.color.yellow));
                activityGame1Binding.bet500Text.setTextColor(game1Activity.getColor(R.color.white));
                activityGame1Binding.bet700Text.setTextColor(game1Activity.getColor(R.color.white));
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) this.binding;
                int i2 = SettingsActivity.INIT_MARKER;
                PreferenceManager preferenceManager = settingsActivity.preferenceManager;
                if (preferenceManager != null) {
                    // The stored flag is written before the buttons change, so the saved setting
                    // and the display agree once the click is handled.
                    preferenceManager.putBoolean("soundOn", false);
                    // Dims the clicked control and brings the sound-on button back to full
                    // opacity, which shows which state is active.
                    view.setAlpha(0.6f);
                    settingsBinding.soundOnButton.setAlpha(1.0f);
                    return;
                }
                // Reached only when preferenceManager was never assigned; the Kotlin helper always
                // throws, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                throw null;
        }
    }
}
