package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.garrito.casin.R;
import com.hbb20.CountryCodePicker;

/** The views of R.layout.activity_autorisation that the code uses. */
public final class ActivityAutorisationBinding {
    public final LinearLayout root;
    public final CountryCodePicker countryCodePicker;
    public final EditText phoneNumberInput;
    public final Button loginButton;
    public final Button anonymousButton;

    public ActivityAutorisationBinding(LinearLayout root, CountryCodePicker countryCodePicker, EditText phoneNumberInput, Button loginButton, Button anonymousButton) {
        this.root = root;
        this.countryCodePicker = countryCodePicker;
        this.phoneNumberInput = phoneNumberInput;
        this.loginButton = loginButton;
        this.anonymousButton = anonymousButton;
    }

    public static ActivityAutorisationBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_autorisation, null, false);
        return new ActivityAutorisationBinding(root, root.findViewById(R.id.countryCodePicker), root.findViewById(R.id.phoneNumberInput), root.findViewById(R.id.loginButton), root.findViewById(R.id.anonymousButton));
    }
}
