/*
 * Handles another set of buttons across screens, with the type given at construction picking both
 * the action and the cast target: type 0 raises the bonus bet by 5, type 1 goes back from the
 * first game, type 2 lowers the second game's bet by 50, and every other type opens the bonus
 * screen from the game screen.
 */
package app.slots;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.garrito.casin.BonusActivity;
import com.garrito.casin.Game1Activity;
import com.garrito.casin.Game2Activity;
import com.garrito.casin.GameActivity;

import databinding.ActivityBonusBinding;

public final class BonusNavigationClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    BonusActivity bonusActivity = (BonusActivity) activity;
                    // Raise the bet while it has fewer than nine digits.
                    if (String.valueOf(bonusActivity.bet).length() < 9) {
                        bonusActivity.bet += 5;
                    }
                    ActivityBonusBinding binding = bonusActivity.binding;
                    binding.buttonBet.setText(new StringBuilder("Bet \n").append(bonusActivity.bet).append('$').toString());
                    return;
                }
            case 1:
                {
                    ComponentActivity game1Activity = (Game1Activity) activity;
                    game1Activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    Game2Activity game2Activity = (Game2Activity) activity;
                    long bet = game2Activity.bet;
                    long step = 50;
                    // Steps down by 50 only while the bet is above 50; the label shows the bet
                    // after each change.
                    if (bet > step) {
                        game2Activity.bet = bet - step;
                    }
                    game2Activity.binding.betBalaneTextView.setText(String.valueOf(game2Activity.bet));
                    return;
                }
            default:
                {
                    Context gameActivity = (GameActivity) activity;
                    gameActivity.startActivity(new Intent(gameActivity, BonusActivity.class));
                    return;
                }
        }
    }
    public BonusNavigationClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    /**
     * Only 0, 1 and 2 have their own branch; any other value opens the bonus screen and needs a
     * GameActivity.
     */
    public final int type;

}
