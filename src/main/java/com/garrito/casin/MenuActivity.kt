package com.garrito.casin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.slots.ActivityActionClickListener
import app.slots.ActivityClickHandler

/** The menu: to the game list or to the settings. */
class MenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        requireViewById<View>(R.id.gamesButton).setOnClickListener(ActivityActionClickListener(this, 3))
        requireViewById<View>(R.id.settingsButton).setOnClickListener(ActivityClickHandler(this, 3))
    }
}
