/*
 * Serves three unrelated buttons with one class; the type given at construction picks the branch
 * and how target and data are cast. Type 0 validates a phone number and signs in, type 1 selects
 * the first bet option of the first game, and every other type switches sound on in settings.
 */
package app.slots;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.garrito.casin.AutorisationActivity;
import com.garrito.casin.Game1Activity;
import com.garrito.casin.MenuActivity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

import databinding.ActivityAutorisationBinding;
import databinding.ActivityGame1Binding;
import databinding.ActivitySettingsBinding;

import prefs.PreferenceManager;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The sign-in activity for type 0, or the screen's view binding for the other types.
     */
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both a View and an Activity implement it, so it can hold
     * the picker for type 0 or the activity for the other types.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Log in with the phone number entered in the picker.
                    CountryCodePicker picker = (CountryCodePicker) target;
                    AutorisationActivity activity = (AutorisationActivity) data;
                    // The number is built as the plus-prefixed country code followed by the typed
                    // digits, for example +44 and 123 give +44123.
                    String countryCode = picker.getSelectedCountryCodeWithPlus().toString();
                    ActivityAutorisationBinding binding = activity.binding;
                    // Links the typed-number field to the picker before the full number is set and
                    // checked.
                    picker.registerCarrierNumberEditText(binding.phoneNumberInput);
                    ActivityAutorisationBinding binding1 = activity.binding;
                    String fullNumber = countryCode + binding1.phoneNumberInput.getText().toString();
                    Log.e("countryCode", fullNumber);
                    picker.setFullNumber(fullNumber);
                    // When the number is not valid, only a toast is shown and nothing is stored.
                    if (picker.isValidFullNumber()) {
                        PreferenceManager preferenceManager = activity.preferenceManager = new PreferenceManager(activity);
                        // The number is written through the raw SharedPreferences editor; apply
                        // queues the write without blocking the click.
                        SharedPreferences.Editor editor = ((SharedPreferences) preferenceManager.preferences).edit();
                        editor.putString("authPhoneNumber", fullNumber);
                        editor.apply();
                        // After the number is stored, the same defaults as the number-free sign-in
                        // are set: signed in, balance 1000, sound and vibration on.
                        activity.preferenceManager.putBoolean("isSignedIn", true);
                        activity.preferenceManager.saveBalance(1000L);
                        activity.preferenceManager.putBoolean("soundOn", true);
                        activity.preferenceManager.putBoolean("vibrationOn", true);
                        Toast.makeText(activity, "Successfully logged in", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity, MenuActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Not a valid phone number", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 1:
                {
                    Game1Activity activity = (Game1Activity) target;
                    ActivityGame1Binding binding = (ActivityGame1Binding) data;
                    // This option sets spinStepMs to 50 and marks its label yellow while the 100,
                    // 500 and 700 labels go back to white.
                    activity.spinStepMs = 50;
                    binding.firstBetText.setTextColor(activity.getColor(R.color.yellow));
                    binding.bet100Text.setTextColor(activity.getColor(R.color.white));
                    binding.bet500Text.setTextColor(activity.getColor(R.color.white));
                    binding.bet700Text.setTextColor(activity.getColor(R.color.white));
                    return;
                }
            default:
                {
                    SettingsActivity activity = (SettingsActivity) target;
                    ActivitySettingsBinding binding = (ActivitySettingsBinding) data;
                    activity.preferenceManager.putBoolean("soundOn", true);
                    // The clicked button is dimmed to 0.6 and the sound-off button restored to
                    // full opacity.
                    view.setAlpha(0.6F);
                    binding.soundOffButton.setAlpha(1.0F);
                    return;
                }
        }
    }

    public MultiActionClickListener(KeyEvent.Callback target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

}
