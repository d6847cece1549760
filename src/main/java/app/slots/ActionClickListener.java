/*
 * Serves three screens through one click listener: the stored id picks the branch, and the cast
 * picks the activity that branch works on. The sign-in branch writes its flags and starting
 * balance to preferences before it switches to the menu. The bet branch changes the Game2Activity
 * field first and then redraws the text view from that field, so the two stay equal.
 */
package app.slots;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrito.casin.FirstActivity;
import com.garrito.casin.Game2Activity;
import com.garrito.casin.GameActivity;
import com.garrito.casin.MenuActivity;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceManager;

/**
 * id 0 performs first sign-in in FirstActivity, 1 adds 50 to the Game2Activity bet, and any
 * other id opens Game2Activity from GameActivity. The activity must match the id, or the cast
 * throws.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to choose the branch.
     */
    public final int id;
    public final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity appCompatActivity, int id) {
        this.id = id;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    FirstActivity firstActivity = (FirstActivity) this.activity;
                    // Throws a NullPointerException if the cast activity is null, before any
                    // preference is written.
                    Intrinsics.checkNotNullParameter(firstActivity, p.a_2.q(-283411334323L));
                    // Stores the default settings and starting balance on first sign-in
                    (firstActivity.preferenceManager = new PreferenceManager(firstActivity)).putBoolean("isSignedIn", true);
                    PreferenceManager preferenceManager = firstActivity.preferenceManager;
                    // The field was assigned a new instance just above, so these checks pass here;
                    // each one guards a fresh read of the field.
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-390785516723L));
                        throw null;
                    }
                    preferenceManager.putBoolean("vibrationOn", true);
                    preferenceManager = firstActivity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-468094928051L));
                        throw null;
                    }
                    preferenceManager.putBoolean("soundOn", true);
                    preferenceManager = firstActivity.preferenceManager;
                    if (preferenceManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-545404339379L));
                        throw null;
                    }
                    // The starting balance is written only on this first-sign-in path.
                    preferenceManager.saveBalance(1000L);
                    firstActivity.startActivity(new Intent(firstActivity, MenuActivity.class));
                    // Finishing after startActivity takes FirstActivity off the back stack, so
                    // pressing back from the menu does not return to it.
                    firstActivity.finish();
                    return;
                }
            case 1:
                {
                    Game2Activity game2Activity = (Game2Activity) this.activity;
                    // The bet has no upper bound; it is a plain long add.
                    game2Activity.bet += (long) 50;
                    // The text is rebuilt from the updated field; for example, a bet of 100
                    // becomes 150 and the view shows "150".
                    game2Activity.binding.betBalaneTextView.setText(String.valueOf(game2Activity.bet));
                    return;
                }
            default:
                {
                    // GameActivity is not finished, so pressing back from Game2Activity returns to
                    // it.
                    Context gameActivity = (GameActivity) this.activity;
                    gameActivity.startActivity(new Intent(gameActivity, Game2Activity.class));
                    return;
                }
        }
    }
}
