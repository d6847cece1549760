/*
 * Runs a sixteen-tile pick game. The player reveals tiles: each crystal raises the bet-based
 * pending win by a factor of 1.2, and a bomb ends the round and discards the pending win. onCreate
 * builds the view binding by hand, loads the saved balance through PreferenceManager, fills the
 * parallel buttons and tileValues lists, and hands clicks to listener objects that receive this
 * activity. handleTileResult handles each revealed tile: the bomb branch flips every tile, resets
 * the round and plays sound, vibration and a Lottie animation, while the crystal branch raises the
 * multiplier and calls checkWin. checkWin pays the pending win into the saved balance once
 * thirteen tiles are disabled, and round state sits in public @JvmField fields that the listeners
 * can reach.
 */
package com.garrito.casin

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import app.slots.ActivityActionClickListener
import app.slots.ActivityClickHandler
import app.slots.BonusClickListener
import app.slots.BonusNavigationClickListener
import app.slots.VibrationCancelTask
import com.airbnb.lottie.LottieAnimationView
import databinding.ActivityBonusBinding
import prefs.PreferenceManager

class BonusActivity : AppCompatActivity() {
    lateinit var binding: ActivityBonusBinding
    /**
     * Holds the tile buttons in grid order, button1 to button16. Index i here pairs with index i
     * in tileValues, so both lists must keep the same length and order.
     */
    @JvmField
    val buttons = ArrayList<Button>()
    /**
     * The stake per round, starting at 5. The balance top-up rule treats any balance under 5 as
     * unable to play.
     */
    @JvmField
    var bet = 5
    /**
     * Starts at 1.0 and grows by a factor of 1.2 per crystal, e.g. 1.2, 1.44, 1.728 after three
     * picks; it is set back to 1.0 on a loss or a win.
     */
    @JvmField
    var multiplier = 1.0
    /**
     * Equals multiplier times bet as of the last crystal, e.g. 1.2 × 5 = 6.0. It is set to 0 on a
     * loss, and checkWin adds its whole-number part to balance.
     */
    @JvmField
    var pendingWin = 0.0
    /**
     * Read from and saved to preferences as a Long, so any fractional part of a win is cut off
     * before it is added.
     */
    @JvmField
    var balance = 0L
    lateinit var preferenceManager: PreferenceManager
    lateinit var vibrator: Vibrator
    /**
     * In the lose reveal, an entry equal to BONUS_NONE draws a bomb on the tile at the same index,
     * and any other value draws a crystal.
     */
    @JvmField
    val tileValues = ArrayList<Int>()

    companion object{
        // The result value meaning a bomb; handleTileResult treats every other value as a crystal.
        const val BONUS_NONE = 0

        @JvmStatic
        fun handleTileResult(result: Int, btn: Button, activity: BonusActivity){
            if(result == BONUS_NONE){
                // Lose state
                for(i in activity.buttons.indices){
                    val currentBtn = activity.buttons[i]
                    val currentValue = activity.tileValues[i]

                    // Tiles already at 180 degrees are skipped so no face is flipped twice. A tile
                    // still mid-animation has not yet reached 180, so it is flipped again from 0.
                    if(currentBtn.rotationY != 180f){
                        val animator = ObjectAnimator.ofFloat(currentBtn, "rotationY", 0f, 180f)
                        animator.duration = 500
                        animator.start()
                        // Bomb faces are pinned to the start edge so the icon sits left; both
                        // kinds of face then get the same padding.
                        if(currentValue == 0){
                            currentBtn.setCompoundDrawablesWithIntrinsicBounds(activity.resources.getDrawable(R.drawable.bomb), null, null, null)
                            currentBtn.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        }else{
                            currentBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crystal, 0, 0, 0)
                        }
                        currentBtn.setPadding(28, 25, 50, 25)
                    }
                }
                // Round reset: the pending win is dropped and the multiplier goes back to 1.0,
                // then play and both bet buttons are enabled again.
                activity.pendingWin = 0.0
                activity.binding.textCollect.text = "0.0$"
                activity.binding.balance.text = "Balance \t ${activity.balance}"
                activity.binding.buttonBet.text = "Bet \n ${activity.bet}"

                val toast = Toast.makeText(activity, "Game Over", Toast.LENGTH_SHORT)
                toast.show()
                activity.multiplier = 1.0
                activity.binding.coefficient.text = "${activity.multiplier}"
                activity.binding.buttonPlay.isEnabled = true
                // A balance under 5, too small for the starting bet, is refilled to 1000 and
                // saved; onCreate applies the same rule on launch.
                if (activity.balance < 5) {
                    activity.balance = 1000
                    activity.preferenceManager.saveBalance(1000)
                    activity.binding.balance.text = "Balance \t ${activity.balance}"
                }
                activity.binding.increaseButton.isEnabled = true
                activity.binding.decreaseButton.isEnabled = true
                activity.binding.buttonPlay.alpha = 1.0f
                activity.binding.textCollect.text = "0.0$"
                // Lottie
                val preferenceManager = activity.preferenceManager

                activity.binding.loseLottie.playAnimation()
                activity.binding.loseLottie.visibility = View.VISIBLE
                //sound effect

                val soundOn = preferenceManager.preferences.getBoolean("soundOn", false)
                if (soundOn) {
                    val mediaPlayer = MediaPlayer.create(activity, R.raw.game_over)
                    // Releasing the player on completion frees each one-shot player without the
                    // activity keeping a reference to it.
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.start()
                }

                val vibrationOn = preferenceManager.preferences.getBoolean("vibrationOn", false)
                val vibrator = activity.vibrator
                if(vibrationOn){
                    // API 26 and up get a 1000 ms one-shot effect. Older devices use the pattern
                    // form: wait 0, buzz 200, pause 10, buzz 500 ms, where -1 means no repeat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val vibrationEffect =
                            VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE)
                        vibrator.vibrate(vibrationEffect)
                    } else {
                        val pattern = longArrayOf(0, 200, 10, 500)
                        vibrator.vibrate(pattern, -1)
                    }
                }

                // VibrationCancelTask gets the vibrator and is posted 400 ms later even when
                // vibration is off. The no-argument Handler binds to the calling thread's looper.
                val handler = Handler()
                handler.postDelayed(VibrationCancelTask(vibrator), 400)
                // Tiles are disabled last; the reveal loop runs no checkWin, so a bomb never pays
                // the pending win.
                for(button in activity.buttons){
                    button.isEnabled = false
                }
            }else{
                // Crystal branch: the picked tile is disabled so it cannot be picked again, and
                // disabled tiles are what checkWin counts.
                btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.crystal, 0, 0, 0)
                btn.setPadding(25, 25, 50, 25)
                btn.isEnabled = false
                // With bet 5, the first crystal gives 1.2 and 6.00$, the second 1.44 and 7.20$.
                // pendingWin is recomputed from the multiplier each time, not accumulated.
                activity.multiplier *= 1.2
                activity.binding.coefficient.text = "${String.format("%.2f", activity.multiplier)}x"
                activity.pendingWin = activity.multiplier * activity.bet
                activity.binding.textCollect.text = "${String.format("%.2f", activity.pendingWin)}$"
                // A crystal showing a win makes collect pressable; Play leaves it off.
                activity.binding.buttonCollect.isEnabled = true
                activity.checkWin()
            }
        }
        @JvmStatic
        fun unflipButton(btn: Button){
            val animator = ObjectAnimator.ofFloat(btn, "rotationY", 180f, 0f)
            animator.duration = 500
            animator.start()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and its root is later cast to ScrollView, so a
        // different root type fails with ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_bonus, null, false)

        // Looks up a required child view, failing with the missing view's resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val backButton = requireView<ImageView>(R.id.back_button)
        val balanceButton = requireView<AppCompatButton>(R.id.balance)
        val button1 = requireView<AppCompatButton>(R.id.button1)
        val button10 = requireView<AppCompatButton>(R.id.button10)
        val button11 = requireView<AppCompatButton>(R.id.button11)
        val button12 = requireView<AppCompatButton>(R.id.button12)
        val button13 = requireView<AppCompatButton>(R.id.button13)
        val button14 = requireView<AppCompatButton>(R.id.button14)
        val button15 = requireView<AppCompatButton>(R.id.button15)
        val button16 = requireView<AppCompatButton>(R.id.button16)
        val button2 = requireView<AppCompatButton>(R.id.button2)
        val button3 = requireView<AppCompatButton>(R.id.button3)
        val button4 = requireView<AppCompatButton>(R.id.button4)
        val button5 = requireView<AppCompatButton>(R.id.button5)
        val button6 = requireView<AppCompatButton>(R.id.button6)
        val button7 = requireView<AppCompatButton>(R.id.button7)
        val button8 = requireView<AppCompatButton>(R.id.button8)
        val button9 = requireView<AppCompatButton>(R.id.button9)
        val buttonBet = requireView<AppCompatButton>(R.id.buttonBet)
        val buttonCollect = requireView<AppCompatButton>(R.id.buttonCollect)
        val buttonPlay = requireView<AppCompatButton>(R.id.buttonPlay)
        val coefficient = requireView<TextView>(R.id.coefficient)
        val decreaseButton = requireView<AppCompatButton>(R.id.decrease_button)
        val increaseButton = requireView<AppCompatButton>(R.id.increase_button)
        // These four rows are looked up only so that a layout missing them fails early; they are
        // not passed to the binding.
        requireView<LinearLayout>(R.id.layout1)
        requireView<LinearLayout>(R.id.layout2)
        requireView<LinearLayout>(R.id.layout3)
        requireView<LinearLayout>(R.id.layout4)
        val loseLottie = requireView<LottieAnimationView>(R.id.loseLottie)
        val textCollect = requireView<TextView>(R.id.textCollect)
        val scrollView = rootView as ScrollView
        // The binding is built before setContentView and before any listener is attached, so every
        // later handler finds it initialised.
        binding = ActivityBonusBinding(scrollView, backButton, balanceButton,
            button1, button10, button11, button12, button13, button14, button15, button16,
            button2, button3, button4, button5, button6, button7, button8, button9,
            buttonBet, buttonCollect, buttonPlay, coefficient, decreaseButton, increaseButton,
            loseLottie, textCollect)
        setContentView(scrollView)
        preferenceManager = PreferenceManager(this)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // A missing key reads as 0, which falls under the threshold of 5, so a first launch starts
        // with a saved balance of 1000.
        balance = preferenceManager.preferences.getLong("balance", 0)
        if(balance < 5){
            balance = 1000L
            preferenceManager.saveBalance(balance)
        }
        binding.balance.text = "${balance}$"
        binding.textCollect.text = "$pendingWin$"
        binding.coefficient.text = "${multiplier}x"
        binding.buttonBet.text = "Bet \n $bet $"

        // Add the buttons to the list
        buttons.addAll(listOf(binding.button1, binding.button2, binding.button3, binding.button4, binding.button5,
            binding.button6, binding.button7, binding.button8, binding.button9, binding.button10, binding.button11, binding.button12,
            binding.button13, binding.button14, binding.button15, binding.button16))

        // Disable all buttons initially
        for (button in buttons) {
            button.isEnabled = false
        }

        // As filled here, the first three entries (button1 to button3) are bombs and the other 13
        // are crystals, matching the 13 disabled tiles that checkWin waits for.
        tileValues.addAll(listOf(BONUS_NONE, BONUS_NONE, BONUS_NONE, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1))


// back functionality
        binding.backButton.setOnClickListener(BonusClickListener(this, 0))




        // + and - for bet
        binding.increaseButton.setOnClickListener(BonusNavigationClickListener(this, 0))

        binding.decreaseButton.setOnClickListener(ActivityActionClickListener(this, 1))

        binding.buttonPlay.setOnClickListener(ActivityClickHandler(this, 0))


        binding.buttonCollect.setOnClickListener(BonusClickListener(this, 1))

    }
    /**
     * Declares the round won when exactly 13 tiles are disabled, i.e. three are still enabled.
     * After a loss all 16 are disabled, so a later call pays nothing.
     */
    fun checkWin() {

        var disabledCount = 0
        for (button in buttons) {
            if (!button.isEnabled) {
                disabledCount++
            }
        }
        // Worked case: with bet 5 and all 13 crystals picked, the multiplier is 1.2^13 ≈ 10.70 and
        // pendingWin is about 53.50, of which toLong adds 53 to the balance.
        if (disabledCount == 13) {
            val preferenceManager = this@BonusActivity.preferenceManager

            // Sound Effect Logic
            val soundOn = preferenceManager.preferences.getBoolean("soundOn", false)
            if (soundOn) {
                val mediaPlayer = MediaPlayer.create(this@BonusActivity, R.raw.win_music)
                mediaPlayer.setOnCompletionListener { it.release() }
                mediaPlayer.start()
            }
            val toast = Toast.makeText(this@BonusActivity, "Congratulations, You Won!", Toast.LENGTH_SHORT)
            toast.show()

            // Update balance and UI
            balance += pendingWin.toLong()
            preferenceManager.saveBalance(balance)
            // Here the balance is shown with one decimal, while onCreate and the lose branch print
            // it as a plain integer.
            binding.balance.text = "Balance \t " + "%.1f".format(balance.toDouble()) + "$"
            binding.textCollect.text = "0.0$"
            binding.buttonBet.text = "Bet \n" + bet + "$"

            // Reset multiplier and UI
            multiplier = 1.0
            binding.coefficient.text = "%.2f".format(multiplier) + "x"
            // Only play is re-enabled; the tiles are left in whatever enabled and flipped state
            // they have.
            binding.buttonPlay.isEnabled = true
            binding.buttonPlay.alpha = 1.0f

            // Disable the collect button
            binding.buttonCollect.isEnabled = false
            binding.buttonCollect.alpha = 0.8f
        }
    }
}
