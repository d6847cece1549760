package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import com.garrito.casin.R;

/** The views of R.layout.activity_settings that the code uses. */
public final class ActivitySettingsBinding {
    public final LinearLayout root;
    public final Button soundOnButton;
    public final Button soundOffButton;
    public final Button vibrationOnButton;
    public final Button vibrationOffButton;

    public ActivitySettingsBinding(LinearLayout root, Button soundOnButton, Button soundOffButton, Button vibrationOnButton, Button vibrationOffButton) {
        this.root = root;
        this.soundOnButton = soundOnButton;
        this.soundOffButton = soundOffButton;
        this.vibrationOnButton = vibrationOnButton;
        this.vibrationOffButton = vibrationOffButton;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_settings, null, false);
        return new ActivitySettingsBinding(root, root.findViewById(R.id.soundOnButton), root.findViewById(R.id.soundOffButton), root.findViewById(R.id.vibrationOnButton), root.findViewById(R.id.vibrationOffButton));
    }
}
