/*
 * Handles clicks for four screens by id: id 0 starts a new round of the bonus tile game, and the
 * other ids open another activity. A round charges the bet and saves the new balance, turns every
 * tile button face down, refills and shuffles tileValues, and gives each button a
 * BonusButtonListener bound to the value at its own index. The BonusActivity fields buttons,
 * tileValues, bet, balance, pendingWin and multiplier are shared with that listener, so the order
 * matters: values are shuffled before any listener copies one, and the round's win state is reset
 * in the same click.
 */
package app.slots;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.garrito.casin.AutorisationActivity;
import com.garrito.casin.BonusActivity;
import com.garrito.casin.FirstActivity;
import com.garrito.casin.Game1Activity;
import com.garrito.casin.GameActivity;
import com.garrito.casin.MenuActivity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

import databinding.ActivityBonusBinding;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch; the activity must be the type that branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int id;
    public final AppCompatActivity activity;

    public ActivityClickHandler(AppCompatActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                {
                    BonusActivity bonusActivity = (BonusActivity) activity;
                    PreferenceManager preferenceManager = bonusActivity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                        throw null;
                    }
                    // Sound plays only when the stored "soundOn" flag is true; a missing key
                    // counts as off.
                    if (((SharedPreferences) preferenceManager.preferences).getBoolean("soundOn", false)) {
                        MediaPlayer spinSound = MediaPlayer.create(bonusActivity, R.raw.spin_effect);
                        // Each click creates a new MediaPlayer, and this listener releases it once
                        // the effect finishes playing.
                        spinSound.setOnCompletionListener(MediaPlayer::release);
                        spinSound.start();
                    }
                    ActivityBonusBinding binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Stops the running animation
                    LottieAnimationView animationView = binding.loseLottie;
                    animationView.cancelAnimation();
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The stopped animation is hidden and no longer takes layout space.
                    binding.loseLottie.setVisibility(View.GONE);
                    ArrayList buttonsList = bonusActivity.buttons;
                    ActivityBonusBinding roundBinding = bonusActivity.binding;
                    if (roundBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    long betAmount = bonusActivity.bet;
                    long balance = bonusActivity.balance;
                    // A bet equal to the balance is allowed and leaves 0; for example, a bet of
                    // 100 on a balance of 100 leaves 0. When the balance is short, nothing is
                    // charged and the board is left as it is.
                    if (betAmount <= balance) {
                        bonusActivity.balance = balance - betAmount;
                        roundBinding.balance.setText(new StringBuilder("Balance \t ").append(bonusActivity.balance).toString());
                        preferenceManager.saveBalance(bonusActivity.balance);
                        // Re-enables every tile so it can take a pick in the new round.
                        for (Button button : (ArrayList<Button>) buttonsList) {
                            button.setEnabled(true);
                        }
                        // Every button is turned back and given the question icon before new
                        // values are dealt.
                        for (Button button : (ArrayList<Button>) buttonsList) {
                            BonusActivity.unflipButton(button);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                        }
                    } else {
                        Toast.makeText(bonusActivity, "Not enough balance", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // These three buttons are disabled for the round the bet paid for.
                    roundBinding.buttonCollect.setEnabled(false);
                    roundBinding.increaseButton.setEnabled(false);
                    roundBinding.decreaseButton.setEnabled(false);
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The collect button is dimmed to 0.7 alpha while the play button is fully
                    // opaque.
                    binding.buttonCollect.setAlpha(0.7F);
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.buttonPlay.setAlpha(1.0F);
                    // Three zeros and thirteen ones, shuffled for the new round
                    bonusActivity.tileValues.clear();
                    ArrayList cardValues = bonusActivity.tileValues;
                    Integer zero = 0;
                    Integer one = 1;
                    // Each button takes the value at its own index, so this list must hold at
                    // least as many entries as buttons, or get(position) throws
                    // IndexOutOfBoundsException.
                    Integer[] values = new Integer[]{
                            zero, zero, zero, one, one, one, one, one,
                            one, one, one, one, one, one, one, one
                    };
                    List list = Arrays.asList(values);
                    cardValues.addAll(list);
                    // The shuffle must come before the listeners are built, because each
                    // BonusButtonListener copies its value when it is constructed.
                    Collections.shuffle(bonusActivity.tileValues);
                    // Logs the dealt order at error level under the tag "tag".
                    Log.e("tag", bonusActivity.tileValues.toString());
                    int size = bonusActivity.buttons.size();
                    for (int index = 0; index < size; index++) {
                        Button button = (Button) bonusActivity.buttons.get(index);
                        // A button left flipped at 180 degrees is turned face up, re-enabled and
                        // given the question icon again.
                        if (button.getRotationY() == 180.0F) {
                            button.setRotationY(0.0F);
                            button.setEnabled(true);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                        }
                        int buttonCount = bonusActivity.buttons.size();
                        // This loop sits inside the outer loop, so every outer pass reattaches
                        // listeners to all buttons; with n buttons it runs n times n. The last
                        // pass leaves one listener per button, holding the value at that button's
                        // index.
                        for (int position = 0; position < buttonCount; position++) {
                            Button card = (Button) bonusActivity.buttons.get(position);
                            // tileValues holds boxed values, so the entry is read through Number
                            // to get an int.
                            int value = ((Number) bonusActivity.tileValues.get(position)).intValue();
                            card.setPadding(25, 25, 50, 25);
                            card.setOnClickListener(new BonusButtonListener(value, card, bonusActivity));
                        }
                    }
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The collect button ends the round disabled: it is enabled here and then
                    // disabled again below, after the win is reset.
                    binding.buttonCollect.setEnabled(true);
                    // pendingWin and multiplier are reset so nothing from the previous round
                    // carries into this one; the label shows "0.0$".
                    bonusActivity.pendingWin = 0.0;
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.textCollect.setText("0.0$");
                    bonusActivity.multiplier = 1.0;
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.buttonCollect.setEnabled(false);
                    for (Button button : (ArrayList<Button>) bonusActivity.buttons) {
                        // Only the left compound drawable, at index 0, is checked.
                        Drawable drawable = button.getCompoundDrawables()[0];
                        boolean showsQuestion = false;
                        if (drawable != null) {
                            Drawable.ConstantState constantState = drawable.getConstantState();
                            if (constantState != null) {
                                Drawable question = ContextCompat.getDrawable(bonusActivity, R.drawable.ic_question);
                                // getDrawable returns a new Drawable object on each call, so the
                                // match is made by comparing ConstantState rather than the objects
                                // themselves.
                                showsQuestion = constantState.equals(question != null ? question.getConstantState() : null);
                            }
                        }
                        if (showsQuestion) {
                            // Face-down buttons get 75 of left padding and none on the other
                            // sides, which replaces the 25/25/50/25 padding set above.
                            button.setPadding(75, 0, 0, 0);
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Opens the authorisation screen without finishing FirstActivity, so pressing
                    // back returns to it.
                    Context firstActivity = (FirstActivity) activity;
                    Intrinsics.checkNotNullParameter(firstActivity, p.a_2.q(-253346563251L));
                    firstActivity.startActivity(new Intent(firstActivity, AutorisationActivity.class));
                    return;
                }
            case 2:
                {
                    Context gameActivity = (GameActivity) activity;
                    // Opens Game1Activity and leaves GameActivity on the back stack.
                    gameActivity.startActivity(new Intent(gameActivity, Game1Activity.class));
                    return;
                }
            default:
                {
                    Context menuActivity = (MenuActivity) activity;
                    // Opens settings and leaves the menu on the back stack.
                    menuActivity.startActivity(new Intent(menuActivity, SettingsActivity.class));
                    return;
                }
        }
    }
}
