package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** The views of its layout that the code uses, in the order the activity hands them over. */
public final class GameBinding {
    public final ScrollView root;
    public final ImageView backPressImageView;
    public final TextView betBalaneTextView;
    public final FrameLayout decreaseBetFrame;
    public final RecyclerView game2SlotRV1;
    public final RecyclerView game2SlotRV2;
    public final RecyclerView game2SlotRV3;
    public final RecyclerView game2SlotRV4;
    public final View winHighlight1;
    public final View winHighlight2;
    public final View winHighlight3;
    public final View winHighlight4;
    public final FrameLayout increaseBetFrame;
    public final AppCompatButton spinButton;
    public final TextView balanceText;
    public final TextView winText;
    public final LottieAnimationView winEffect;

    public GameBinding(ScrollView root, ImageView backPressImageView, TextView betBalaneTextView, FrameLayout decreaseBetFrame, RecyclerView game2SlotRV1, RecyclerView game2SlotRV2, RecyclerView game2SlotRV3, RecyclerView game2SlotRV4, View winHighlight1, View winHighlight2, View winHighlight3, View winHighlight4, FrameLayout increaseBetFrame, AppCompatButton spinButton, TextView balanceText, TextView winText, LottieAnimationView winEffect) {
        this.root = root;
        this.backPressImageView = backPressImageView;
        this.betBalaneTextView = betBalaneTextView;
        this.decreaseBetFrame = decreaseBetFrame;
        this.game2SlotRV1 = game2SlotRV1;
        this.game2SlotRV2 = game2SlotRV2;
        this.game2SlotRV3 = game2SlotRV3;
        this.game2SlotRV4 = game2SlotRV4;
        this.winHighlight1 = winHighlight1;
        this.winHighlight2 = winHighlight2;
        this.winHighlight3 = winHighlight3;
        this.winHighlight4 = winHighlight4;
        this.increaseBetFrame = increaseBetFrame;
        this.spinButton = spinButton;
        this.balanceText = balanceText;
        this.winText = winText;
        this.winEffect = winEffect;
    }
}
