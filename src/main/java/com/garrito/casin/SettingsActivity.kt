package com.garrito.casin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.slots.BetSoundClickListener
import app.slots.GameClickListener
import app.slots.MultiActionClickListener
import app.slots.MultiClickListener
import databinding.ActivitySettingsBinding
import prefs.PreferenceManager

/** Sound and vibration on or off, stored for the games to read. */
class SettingsActivity : AppCompatActivity() {
    lateinit var preferenceManager: PreferenceManager

    companion object {
        const val INIT_MARKER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferenceManager = PreferenceManager(this)
        binding.soundOnButton.setOnClickListener(MultiActionClickListener(this, binding, 2))
        binding.soundOffButton.setOnClickListener(BetSoundClickListener(this, binding, 1))
        binding.vibrationOnButton.setOnClickListener(MultiClickListener(this, binding, 2))
        binding.vibrationOffButton.setOnClickListener(GameClickListener(this, binding, 2))
    }
}
