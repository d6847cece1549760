package com.garrito.casin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.slots.ActionClickListener
import app.slots.ActivityClickHandler
import prefs.PreferenceManager

/** The first screen: play at once, or sign in with a phone number. */
class FirstActivity : AppCompatActivity() {
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)
        requireViewById<View>(R.id.playButton).setOnClickListener(ActionClickListener(this, 0))
        requireViewById<View>(R.id.signInButton).setOnClickListener(ActivityClickHandler(this, 1))
    }
}
