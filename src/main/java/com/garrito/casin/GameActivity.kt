package com.garrito.casin

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.slots.ActionClickListener
import app.slots.ActivityClickHandler
import app.slots.BonusNavigationClickListener

/** The game list: game 1, game 2 and the bonus game. */
class GameActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        requireViewById<View>(R.id.game1Button).setOnClickListener(ActivityClickHandler(this, 2))
        requireViewById<View>(R.id.game2Button).setOnClickListener(ActionClickListener(this, 2))
        requireViewById<View>(R.id.bonusButton).setOnClickListener(BonusNavigationClickListener(this, 3))
    }
}
