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

import com.airbnb.lottie.LottieAnimationView;
import com.garrito.casin.AutorisationActivity;
import com.garrito.casin.BonusActivity;
import com.garrito.casin.FirstActivity;
import com.garrito.casin.Game1Activity;
import com.garrito.casin.GameActivity;
import com.garrito.casin.MenuActivity;
import com.garrito.casin.R;
import com.garrito.casin.SettingsActivity;

import databinding.BonusBinding;
import prefs.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One click listener shared by several activities. The id picks the action, and activity must be
 * the matching subclass for that id, or the cast below throws ClassCastException.
 */
public final class ActivityClickHandler implements View.OnClickListener {
    public final int id;
    public final AppCompatActivity activity;

    public ActivityClickHandler(AppCompatActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 starts a bonus round in BonusActivity, 1 opens sign-in from FirstActivity, and 2 opens
        // Game1Activity from GameActivity. Any other id assumes a MenuActivity and opens settings.
        switch (id) {
            case 0:
                {
                    BonusActivity bonusActivity = (BonusActivity) activity;
                    a6.f_2.e(bonusActivity, "this$0");
                    PrefsManager preferenceManager = bonusActivity.preferenceManager;
                    // If the field is still null, the click ends in an exception and no part of
                    // the round starts. The same check is repeated before each later binding read.
                    if (preferenceManager == null) {
                        a6.f_2.h("preferenceManager");
                        throw null;
                    }
                    // Sound plays only when "soundOn" is stored as true. A missing key counts as
                    // off.
                    if (((SharedPreferences) preferenceManager.preferences).getBoolean("soundOn", false)) {
                        MediaPlayer.create(bonusActivity, R.raw.spin_effect).start();
                    }
                    BonusBinding binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    // Stops the running animation
                    LottieAnimationView animationView = binding.animationView;
                    animationView.userActionsTaken.add(LottieAnimationView.UserActionTaken.PLAY_OPTION);
                    f2.a0_2 lottieDrawable = animationView.lottieDrawable;
                    lottieDrawable.i.clear();
                    lottieDrawable.d.cancel();
                    if (!lottieDrawable.isVisible()) {
                        lottieDrawable.h = f2.a0_2.c_2.NONE;
                    }
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    // 8 is View.GONE, so the stopped animation no longer takes layout space.
                    binding.animationView.setVisibility(8);
                    ArrayList buttonsList = bonusActivity.buttonsList;
                    BonusBinding roundBinding = bonusActivity.binding;
                    if (roundBinding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    a6.f_2.e(buttonsList, "buttonsList");
                    long betAmount = bonusActivity.betAmount;
                    long balance = bonusActivity.balance;
                    // A bet equal to the balance is allowed and leaves 0; for example, a bet of
                    // 100 on a balance of 100 leaves 0. When the balance is short, nothing is
                    // charged, but the reset and reshuffle below still run.
                    if (betAmount <= balance) {
                        bonusActivity.balance = balance - betAmount;
                        roundBinding.balanceText.setText(android.support.v4.media.a_2.h("Balance \t ").append(bonusActivity.balance).toString());
                        for (Button button : (ArrayList<Button>) buttonsList) {
                            button.setEnabled(true);
                        }
                        for (Button button : (ArrayList<Button>) buttonsList) {
                            BonusActivity.resetCard(button);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                        }
                    } else {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(bonusActivity, "Not enough balance", 0).show();
                    }
                    // These three buttons are disabled whether or not the bet was taken.
                    roundBinding.collectButton.setEnabled(false);
                    roundBinding.rightButton.setEnabled(false);
                    roundBinding.leftButton.setEnabled(false);
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    binding.collectButton.setAlpha(0.7F);
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    binding.playButton.setAlpha(1.0F);
                    // Three zeros and thirteen ones, shuffled for the new round
                    bonusActivity.cardValues.clear();
                    ArrayList cardValues = bonusActivity.cardValues;
                    Integer zero = 0;
                    Integer one = 1;
                    Integer[] values = new Integer[]{
                            zero, zero, zero, one, one, one, one, one,
                            one, one, one, one, one, one, one, one
                    };
                    // Arrays.asList returns a fixed-size view. addAll copies its elements, so
                    // cardValues itself stays resizable.
                    List list = Arrays.asList(values);
                    a6.f_2.d(list, "asList(this)");
                    cardValues.addAll(list);
                    // The shuffle happens before any listener is bound, so each card's value is
                    // fixed for the whole round. Position i reads value i, so more than 16 buttons
                    // would throw IndexOutOfBoundsException.
                    Collections.shuffle(bonusActivity.cardValues);
                    Log.e("tag", bonusActivity.cardValues.toString());
                    int size = bonusActivity.buttonsList.size();
                    // Cards left face down from the last round, at rotation 180, are turned back
                    // and re-enabled. The inner loop rebinds every button on each pass, so the
                    // listeners end up the same as if they were bound once.
                    for (int index = 0; index < size; index++) {
                        Button button = (Button) bonusActivity.buttonsList.get(index);
                        if (button.getRotationY() == 180.0F) {
                            button.setRotationY(0.0F);
                            button.setEnabled(true);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question, 0, 0, 0);
                        }
                        int buttonCount = bonusActivity.buttonsList.size();
                        for (int position = 0; position < buttonCount; position++) {
                            Button card = (Button) bonusActivity.buttonsList.get(position);
                            int value = ((Number) bonusActivity.cardValues.get(position)).intValue();
                            card.setPadding(25, 25, 50, 25);
                            card.setOnClickListener(new BonusButtonListener(value, card, bonusActivity));
                        }
                    }
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    binding.collectButton.setEnabled(true);
                    // Winnings go back to 0 and the multiplier to 1.0 for the new round.
                    bonusActivity.winAmount = 0.0;
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    binding.winText.setText("0.0$");
                    bonusActivity.multiplier = 1.0;
                    binding = bonusActivity.binding;
                    if (binding == null) {
                        a6.f_2.h("binding");
                        throw null;
                    }
                    // This overrides the enable just above, so collect is off when the handler
                    // returns.
                    binding.collectButton.setEnabled(false);
                    // Only buttons still showing the question icon get the wider left padding.
                    // Icons are compared by ConstantState because separately loaded drawables are
                    // different objects that share one state.
                    for (Button button : (ArrayList<Button>) bonusActivity.buttonsList) {
                        Drawable drawable = button.getCompoundDrawables()[0];
                        boolean showsQuestion = false;
                        if (drawable != null) {
                            Drawable.ConstantState constantState = drawable.getConstantState();
                            if (constantState != null) {
                                Drawable question = f0.a_2.c_2.b(bonusActivity, R.drawable.ic_question);
                                showsQuestion = constantState.equals(question != null ? question.getConstantState() : null);
                            }
                        }
                        if (showsQuestion) {
                            button.setPadding(75, 0, 0, 0);
                        }
                    }
                    return;
                }
            case 1:
                {
                    Context firstActivity = (FirstActivity) activity;
                    a6.f_2.e(firstActivity, p.a_2.q(-253346563251L));
                    firstActivity.startActivity(new Intent(firstActivity, AutorisationActivity.class));
                    return;
                }
            case 2:
                {
                    Context gameActivity = (GameActivity) activity;
                    a6.f_2.e(gameActivity, "this$0");
                    gameActivity.startActivity(new Intent(gameActivity, Game1Activity.class));
                    return;
                }
            default:
                {
                    Context menuActivity = (MenuActivity) activity;
                    a6.f_2.e(menuActivity, "this$0");
                    menuActivity.startActivity(new Intent(menuActivity, SettingsActivity.class));
                    return;
                }
        }
    }
}
