package com.garrito.casin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.slots.ActivityActionClickListener
import app.slots.CountryPickerListener
import app.slots.MultiActionClickListener
import databinding.ActivityAutorisationBinding
import prefs.PreferenceManager

/** Sign-in: with a phone number and its country, or without one. */
class AutorisationActivity : AppCompatActivity() {
    lateinit var binding: ActivityAutorisationBinding
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutorisationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        val picker = binding.countryCodePicker
        picker.setOnCountryChangeListener(CountryPickerListener(picker, this))
        binding.loginButton.setOnClickListener(MultiActionClickListener(picker, this, 0))
        binding.anonymousButton.setOnClickListener(ActivityActionClickListener(this, 0))
    }
}
