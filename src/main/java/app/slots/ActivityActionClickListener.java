/*
 * Dispatches button clicks for several screens from one class: the type given at construction
 * picks the action, and the held activity is cast to that type's screen. Type 0 signs in without a
 * number, type 1 lowers the bonus bet, type 2 goes back from the second game, and every other type
 * opens the game screen from the menu.
 */
package app.slots;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.garrito.casin.AutorisationActivity;
import com.garrito.casin.BonusActivity;
import com.garrito.casin.Game2Activity;
import com.garrito.casin.GameActivity;
import com.garrito.casin.MenuActivity;

import databinding.ActivityBonusBinding;

import prefs.PreferenceManager;

public final class ActivityActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branch; any other value takes the default branch.
     */
    public final int type;
    /**
     * Must be the activity class the chosen type expects, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // Log in without a phone number.
                    AutorisationActivity autorisationActivity = (AutorisationActivity) activity;
                    (autorisationActivity.preferenceManager = new PreferenceManager(autorisationActivity)).putBoolean("isSignedIn", true);
                    // Every sign-in starts with a balance of 1000 and with sound and vibration
                    // switched on.
                    autorisationActivity.preferenceManager.saveBalance(1000L);
                    autorisationActivity.preferenceManager.putBoolean("soundOn", true);
                    autorisationActivity.preferenceManager.putBoolean("vibrationOn", true);
                    Toast.makeText(autorisationActivity, "logged in as anynomus", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(autorisationActivity, MenuActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the sign-in screen from the task, so Back
                    // from the menu does not return to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    autorisationActivity.startActivity(intent);
                    return;
                }
            case 1:
                {
                    BonusActivity bonusActivity = (BonusActivity) activity;
                    int bet = bonusActivity.bet;
                    // The bet only drops while above 5, so a bet of 10 becomes 5 and a bet of 5
                    // stays 5.
                    if (bet > 5) {
                        bonusActivity.bet = bet - 5;
                    }
                    ActivityBonusBinding binding = bonusActivity.binding;
                    binding.buttonBet.setText(new StringBuilder("Bet \n").append(bonusActivity.bet).append('$').toString());
                    return;
                }
            case 2:
                {
                    ComponentActivity game2Activity = (Game2Activity) activity;
                    game2Activity.onBackPressed();
                    return;
                }
            default:
                {
                    Context menuActivity = (MenuActivity) activity;
                    menuActivity.startActivity(new Intent(menuActivity, GameActivity.class));
                    return;
                }
        }
    }

    public ActivityActionClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

}
