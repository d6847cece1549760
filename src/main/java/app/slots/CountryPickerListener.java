/*
 * Receives country changes from a CountryCodePicker while holding that picker and the sign-in
 * activity; its callback is empty, so picking a country has no effect here.
 */
package app.slots;

import com.hbb20.CountryCodePicker;
import com.garrito.casin.AutorisationActivity;

public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final CountryCodePicker picker;
    public final AutorisationActivity activity;

    public CountryPickerListener(CountryCodePicker ccp, AutorisationActivity autorisationActivity) {
        this.picker = ccp;
        this.activity = autorisationActivity;
    }

    @Override
    public final void onCountrySelected() {
    }

}
