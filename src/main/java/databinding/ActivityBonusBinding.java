package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.airbnb.lottie.LottieAnimationView;

/** The views of its layout that the code uses, in the order the activity hands them over. */
public final class ActivityBonusBinding {
    public final ScrollView root;
    public final ImageView backButton;
    public final AppCompatButton balance;
    public final AppCompatButton button1;
    public final AppCompatButton button10;
    public final AppCompatButton button11;
    public final AppCompatButton button12;
    public final AppCompatButton button13;
    public final AppCompatButton button14;
    public final AppCompatButton button15;
    public final AppCompatButton button16;
    public final AppCompatButton button2;
    public final AppCompatButton button3;
    public final AppCompatButton button4;
    public final AppCompatButton button5;
    public final AppCompatButton button6;
    public final AppCompatButton button7;
    public final AppCompatButton button8;
    public final AppCompatButton button9;
    public final AppCompatButton buttonBet;
    public final AppCompatButton buttonCollect;
    public final AppCompatButton buttonPlay;
    public final TextView coefficient;
    public final AppCompatButton decreaseButton;
    public final AppCompatButton increaseButton;
    public final LottieAnimationView loseLottie;
    public final TextView textCollect;

    public ActivityBonusBinding(ScrollView root, ImageView backButton, AppCompatButton balance, AppCompatButton button1, AppCompatButton button10, AppCompatButton button11, AppCompatButton button12, AppCompatButton button13, AppCompatButton button14, AppCompatButton button15, AppCompatButton button16, AppCompatButton button2, AppCompatButton button3, AppCompatButton button4, AppCompatButton button5, AppCompatButton button6, AppCompatButton button7, AppCompatButton button8, AppCompatButton button9, AppCompatButton buttonBet, AppCompatButton buttonCollect, AppCompatButton buttonPlay, TextView coefficient, AppCompatButton decreaseButton, AppCompatButton increaseButton, LottieAnimationView loseLottie, TextView textCollect) {
        this.root = root;
        this.backButton = backButton;
        this.balance = balance;
        this.button1 = button1;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.button15 = button15;
        this.button16 = button16;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonBet = buttonBet;
        this.buttonCollect = buttonCollect;
        this.buttonPlay = buttonPlay;
        this.coefficient = coefficient;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.loseLottie = loseLottie;
        this.textCollect = textCollect;
    }
}
