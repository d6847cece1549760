/*
 * Handles two bonus-screen buttons chosen by type: type 0 closes the screen and any other type
 * collects the round's win. Collecting only acts when the collect label differs from "0.0$"; it
 * then resets the card buttons, adds the win to the balance, saves the balance through the
 * activity's PreferenceManager and resets the labels so a new round starts with Play.
 */
package app.slots;

import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import com.garrito.casin.BonusActivity;
import com.garrito.casin.R;

import java.util.ArrayList;
import java.util.Objects;

import databinding.ActivityBonusBinding;

import prefs.PreferenceManager;

public final class BonusClickListener implements View.OnClickListener {
    public final BonusActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ComponentActivity bonusActivity = activity;
                    bonusActivity.onBackPressed();
                    return;
                }
            default:
                {
                    // Collect the current win into the balance and reset the round.
                    BonusActivity bonusActivity = activity;
                    ActivityBonusBinding binding = bonusActivity.binding;
                    // A label of "0.0$" means nothing is waiting to be collected, so the click
                    // then does nothing.
                    if (!Objects.equals(binding.textCollect.getText(), "0.0$")) {
                        ArrayList<Button> buttonsList = bonusActivity.buttons;
                        ActivityBonusBinding binding1 = bonusActivity.binding;
                        if (!Objects.equals(binding1.textCollect.getText(), "0.0$")) {
                            binding1.buttonPlay.setEnabled(true);
                            // Each card is turned back to its question face; the inner loop leaves
                            // every card disabled, while Play and the bet up and down buttons are
                            // enabled for the next round.
                            for (Button button : buttonsList) {
                                BonusActivity.unflipButton(button);
                                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                                for (Button button1 : buttonsList) {
                                    button1.setEnabled(false);
                                }
                                binding1.increaseButton.setEnabled(true);
                                binding1.decreaseButton.setEnabled(true);
                            }
                        }
                        bonusActivity.multiplier = 1.2;
                        // The win is scaled by 1.2 and truncated before being added, for example a
                        // pending win of 10.5 adds 12 (12.6 cut down).
                        long balance = bonusActivity.balance += (long) (bonusActivity.pendingWin * 1.2);
                        bonusActivity.pendingWin = 0.0;
                        PreferenceManager preferenceManager = bonusActivity.preferenceManager;
                        // The saved balance is the sum just computed, so the stored and displayed
                        // values match.
                        preferenceManager.saveBalance(balance);
                        binding1.textCollect.setText("0.0$");
                        binding1.balance.setText(new StringBuilder("Balance \t ").append(bonusActivity.balance).toString());
                        binding1.coefficient.setText("1x");
                        bonusActivity.binding.buttonPlay.setAlpha(1.0F);
                        bonusActivity.binding.buttonCollect.setAlpha(0.7F);
                        bonusActivity.binding.buttonPlay.setEnabled(true);
                    }
                    return;
                }
        }
    }
    public BonusClickListener(BonusActivity bonusActivity, int type) {
        this.type = type;
        this.activity = bonusActivity;
    }
    public final int type;

}
