package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.garrito.casin.R;

/** The views of R.layout.activity_game1 that the code uses. */
public final class ActivityGame1Binding {
    public final LinearLayout root;
    public final TextView balanceText;
    public final RecyclerView game1SlotRv1;
    public final RecyclerView game1SlotRv2;
    public final RecyclerView game1SlotRv3;
    public final RecyclerView game1SlotRv4;
    public final Button spinButton;
    public final FrameLayout frameSet50;
    public final FrameLayout frameSet100;
    public final FrameLayout frameSet500;
    public final FrameLayout frameSet700;
    public final TextView firstBetText;
    public final TextView bet100Text;
    public final TextView bet500Text;
    public final TextView bet700Text;
    public final ImageView backPressImageView;
    public final View slot1Highlight;
    public final View slot2Highlight;
    public final View slot3Highlight;
    public final View slot4Highlight;
    public final LottieAnimationView winAnimationView;
    public final TextView winAmountText;

    public ActivityGame1Binding(LinearLayout root, TextView balanceText, RecyclerView game1SlotRv1, RecyclerView game1SlotRv2, RecyclerView game1SlotRv3, RecyclerView game1SlotRv4, Button spinButton, FrameLayout frameSet50, FrameLayout frameSet100, FrameLayout frameSet500, FrameLayout frameSet700, TextView firstBetText, TextView bet100Text, TextView bet500Text, TextView bet700Text, ImageView backPressImageView, View slot1Highlight, View slot2Highlight, View slot3Highlight, View slot4Highlight, LottieAnimationView winAnimationView, TextView winAmountText) {
        this.root = root;
        this.balanceText = balanceText;
        this.game1SlotRv1 = game1SlotRv1;
        this.game1SlotRv2 = game1SlotRv2;
        this.game1SlotRv3 = game1SlotRv3;
        this.game1SlotRv4 = game1SlotRv4;
        this.spinButton = spinButton;
        this.frameSet50 = frameSet50;
        this.frameSet100 = frameSet100;
        this.frameSet500 = frameSet500;
        this.frameSet700 = frameSet700;
        this.firstBetText = firstBetText;
        this.bet100Text = bet100Text;
        this.bet500Text = bet500Text;
        this.bet700Text = bet700Text;
        this.backPressImageView = backPressImageView;
        this.slot1Highlight = slot1Highlight;
        this.slot2Highlight = slot2Highlight;
        this.slot3Highlight = slot3Highlight;
        this.slot4Highlight = slot4Highlight;
        this.winAnimationView = winAnimationView;
        this.winAmountText = winAmountText;
    }

    public static ActivityGame1Binding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_game1, null, false);
        return new ActivityGame1Binding(root, root.findViewById(R.id.balanceText), root.findViewById(R.id.game1SlotRv1), root.findViewById(R.id.game1SlotRv2), root.findViewById(R.id.game1SlotRv3), root.findViewById(R.id.game1SlotRv4), root.findViewById(R.id.spinButton), root.findViewById(R.id.frameSet50), root.findViewById(R.id.frameSet100), root.findViewById(R.id.frameSet500), root.findViewById(R.id.frameSet700), root.findViewById(R.id.firstBetText), root.findViewById(R.id.bet100Text), root.findViewById(R.id.bet500Text), root.findViewById(R.id.bet700Text), root.findViewById(R.id.backPressImageView), root.findViewById(R.id.slot1Highlight), root.findViewById(R.id.slot2Highlight), root.findViewById(R.id.slot3Highlight), root.findViewById(R.id.slot4Highlight), root.findViewById(R.id.winAnimationView), root.findViewById(R.id.winAmountText));
    }
}
