/*
 * Runs a four-reel slot screen. onCreate inflates the layout, checks that each required view
 * exists, and wraps the views in a GameBinding. It then loads the stored balance and fills every
 * reel from one eight-symbol list. Clicks on the spin, bet and back controls go to listener
 * objects that are handed this activity, so the public @JvmField fields (offsets, timers, balance,
 * bet, win) are the state they can reach. playWinMusic and vibrate give feedback behind on/off
 * flags, and vibrate always posts a VibratorCanceller that stops the vibrator 400 ms later.
 */
package com.garrito.casin

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.slots.ActionClickListener
import app.slots.ActivityActionClickListener
import app.slots.BonusNavigationClickListener
import app.slots.MultiClickListener
import app.slots.RecyclerTouchListener
import com.airbnb.lottie.LottieAnimationView
import databinding.GameBinding
import model.SlotItem
import prefs.PreferenceManager
import adapters.SlotAdapter
import androidx.viewbinding.ViewBindings as ViewFinder
import java.util.Timer
import java.util.TimerTask

class Game2Activity : AppCompatActivity() {

    lateinit var vibrator: Vibrator
    lateinit var adapter1: SlotAdapter

    /**
     * Timer and task pairs for the spin, stop, blink and auto runs; each starts null.
     */
    @JvmField
    var spinTask: TimerTask? = null
    @JvmField
    var spinTimer: Timer? = null
    @JvmField
    var stopTask: TimerTask? = null
    @JvmField
    var stopTimer: Timer? = null
    @JvmField
    var blinkTask: TimerTask? = null
    @JvmField
    var blinkTimer: Timer? = null
    @JvmField
    var autoTask: TimerTask? = null
    @JvmField
    var autoTimer: Timer? = null
    /**
     * Adapter positions of the four reels; onCreate sets each to Integer.MAX_VALUE / 2, which
     * integer division makes 1073741823.
     */
    @JvmField
    var slot1Offset = 0
    @JvmField
    var slot2Offset = 0
    @JvmField
    var slot3Offset = 0
    @JvmField
    var slot4Offset = 0
    @JvmField
    var isSpinning = false

    @JvmField
    var resultIndices: ArrayList<Int>? = null
    /**
     * Added to balance for the total shown in balanceText, so a win of 200 on a balance of 1000
     * displays 1200.
     */
    @JvmField
    var winAmount = 0L
    @JvmField
    var balance = 0L
    /**
     * The starting stake of 50 is also the floor below which onCreate refills the balance.
     */
    @JvmField
    var bet = 50L

    lateinit var binding : GameBinding
    lateinit var slotItemList : ArrayList<SlotItem>
    lateinit var preferenceManager: PreferenceManager

    companion object {
        /**
         * Used as the horizontal delta of the reel nudges, since the reels move only vertically.
         */
        const val ZERO = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with a null parent, so the root's layout params are not applied until
        // setContentView attaches it.
        val inflater = layoutInflater.inflate(R.layout.activity_game2, null)

        // Every view of the layout is required; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(id))

        // BalanceLn, bottomLn, slotLn and supporterFrameGame2 are only checked for presence; their
        // results are not kept or passed to the binding.
        ViewFinder.findChildViewById(inflater, R.id.BalanceLn) as View? ?: missingView(R.id.BalanceLn)
        val backPressImageView = ViewFinder.findChildViewById(inflater, R.id.backPressImageView) as ImageView?
            ?: missingView(R.id.backPressImageView)
        val betBalaneTextView = ViewFinder.findChildViewById(inflater, R.id.betBalaneTextView) as TextView?
            ?: missingView(R.id.betBalaneTextView)
        ViewFinder.findChildViewById(inflater, R.id.bottomLn) as LinearLayout? ?: missingView(R.id.bottomLn)
        val decreaseBetFrame = ViewFinder.findChildViewById(inflater, R.id.decreaseBetFrame) as FrameLayout?
            ?: missingView(R.id.decreaseBetFrame)
        val game2SlotRV1 = ViewFinder.findChildViewById(inflater, R.id.game2SlotRV1) as RecyclerView?
            ?: missingView(R.id.game2SlotRV1)
        val game2SlotRV2 = ViewFinder.findChildViewById(inflater, R.id.game2SlotRV2) as RecyclerView?
            ?: missingView(R.id.game2SlotRV2)
        val game2SlotRV3 = ViewFinder.findChildViewById(inflater, R.id.game2SlotRV3) as RecyclerView?
            ?: missingView(R.id.game2SlotRV3)
        val game2SlotRV4 = ViewFinder.findChildViewById(inflater, R.id.game2SlotRV4) as RecyclerView?
            ?: missingView(R.id.game2SlotRV4)
        val game2SupporterView1 = ViewFinder.findChildViewById(inflater, R.id.game2SupporterView1) as View?
            ?: missingView(R.id.game2SupporterView1)
        val game2SupporterView2 = ViewFinder.findChildViewById(inflater, R.id.game2SupporterView2) as View?
            ?: missingView(R.id.game2SupporterView2)
        val game2SupporterView3 = ViewFinder.findChildViewById(inflater, R.id.game2SupporterView3) as View?
            ?: missingView(R.id.game2SupporterView3)
        val game2SupporterView4 = ViewFinder.findChildViewById(inflater, R.id.game2SupporterView4) as View?
            ?: missingView(R.id.game2SupporterView4)
        val increaseBetFrame = ViewFinder.findChildViewById(inflater, R.id.increaseBetFrame) as FrameLayout?
            ?: missingView(R.id.increaseBetFrame)
        ViewFinder.findChildViewById(inflater, R.id.slotLn) as LinearLayout? ?: missingView(R.id.slotLn)
        val spinBtn = ViewFinder.findChildViewById(inflater, R.id.spin_btn) as AppCompatButton?
            ?: missingView(R.id.spin_btn)
        ViewFinder.findChildViewById(inflater, R.id.supporterFrameGame2) as FrameLayout?
            ?: missingView(R.id.supporterFrameGame2)
        val totalBalanceTextView = ViewFinder.findChildViewById(inflater, R.id.totalBalanceTextView) as TextView?
            ?: missingView(R.id.totalBalanceTextView)
        val winBalanceTextView = ViewFinder.findChildViewById(inflater, R.id.winBalanceTextView) as TextView?
            ?: missingView(R.id.winBalanceTextView)
        val winLottie = ViewFinder.findChildViewById(inflater, R.id.winLottie) as LottieAnimationView?
            ?: missingView(R.id.winLottie)

        // The root is cast to ScrollView, so a layout with any other root type throws
        // ClassCastException here.
        binding = GameBinding(
            inflater as ScrollView,
            backPressImageView,
            betBalaneTextView,
            decreaseBetFrame,
            game2SlotRV1,
            game2SlotRV2,
            game2SlotRV3,
            game2SlotRV4,
            game2SupporterView1,
            game2SupporterView2,
            game2SupporterView3,
            game2SupporterView4,
            increaseBetFrame,
            spinBtn,
            totalBalanceTextView,
            winBalanceTextView,
            winLottie
        )

        setContentView(inflater)

        slotItemList = ArrayList()
        preferenceManager = PreferenceManager(this@Game2Activity )

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // A missing "balance" key reads as 0L, which the check below then treats as too low.
        balance = (preferenceManager.preferences as SharedPreferences).getLong("balance", 0L)

        // A stored balance of 30 (or the default 0) is below the bet of 50, so 1000 is both saved
        // and used for this session.
        if (balance < bet) {
            preferenceManager.saveBalance(1000L)
            balance = 1000L
        }

        // Eight symbols with ids 0 to 7, each tied to its own drawable.
        slotItemList.add(SlotItem("1", 0, R.drawable.game2_item1))
        slotItemList.add(SlotItem("2", 1, R.drawable.game2_item2))
        slotItemList.add(SlotItem("3", 2, R.drawable.game2_item3))
        slotItemList.add(SlotItem("4", 3, R.drawable.game2_item4))
        slotItemList.add(SlotItem("5", 4, R.drawable.game2_item5))
        slotItemList.add(SlotItem("6", 5, R.drawable.game2_item6))
        slotItemList.add(SlotItem("7", 6, R.drawable.game2_item7))
        slotItemList.add(SlotItem("8", 7, R.drawable.game2_item8))

        adapter1 = SlotAdapter(applicationContext, slotItemList)

        val adapter2 = SlotAdapter(applicationContext, slotItemList)
        val adapter3 = SlotAdapter(applicationContext, slotItemList)
        val adapter4 = SlotAdapter(applicationContext, slotItemList)

        binding.balanceText.text = "${winAmount + balance}"
        binding.winText.text = "${winAmount}"
        binding.betBalaneTextView.text = "$bet"

        val recyclerTouchListener = RecyclerTouchListener()
        binding.game2SlotRV1.addOnItemTouchListener(recyclerTouchListener)
        binding.game2SlotRV2.addOnItemTouchListener(recyclerTouchListener)
        binding.game2SlotRV3.addOnItemTouchListener(recyclerTouchListener)
        binding.game2SlotRV4.addOnItemTouchListener(recyclerTouchListener)

        // All four reels are given adapter1, so they share one adapter over the same slotItemList.
        binding.game2SlotRV1.setAdapter(adapter1)
        binding.game2SlotRV2.setAdapter(adapter1)
        binding.game2SlotRV3.setAdapter(adapter1)
        binding.game2SlotRV4.setAdapter(adapter1)


        // Start the reels in the middle of the position range
        slot1Offset = Integer.MAX_VALUE / 2
        // Each reel scrolls to slot1Offset; the four offsets hold the same value, so every reel
        // starts at position 1073741823.
        binding.game2SlotRV1.scrollToPosition(slot1Offset)
        slot2Offset = Integer.MAX_VALUE / 2
        binding.game2SlotRV2.scrollToPosition(slot1Offset)
        slot3Offset = Integer.MAX_VALUE / 2
        binding.game2SlotRV3.scrollToPosition(slot1Offset)
        slot4Offset = Integer.MAX_VALUE / 2
        binding.game2SlotRV4.scrollToPosition(slot1Offset)


        // After the 4-pixel nudge, the reel goes idle and the snap helper aligns it on the nearest
        // item, so each reel starts with a symbol centred.
        LinearSnapHelper().attachToRecyclerView(binding.game2SlotRV1)
        binding.game2SlotRV1.smoothScrollBy(ZERO, 4)
        LinearSnapHelper().attachToRecyclerView(binding.game2SlotRV2)
        binding.game2SlotRV2.smoothScrollBy(ZERO, 4)
        LinearSnapHelper().attachToRecyclerView(binding.game2SlotRV3)
        binding.game2SlotRV3.smoothScrollBy(ZERO, 4)
        LinearSnapHelper().attachToRecyclerView(binding.game2SlotRV4)
        binding.game2SlotRV4.smoothScrollBy(ZERO, 4)


        // Each listener receives this activity plus an integer argument; the spin listener also
        // gets the binding.
        binding.spinButton.setOnClickListener(MultiClickListener(this@Game2Activity, binding, 1))
        binding.increaseBetFrame.setOnClickListener(ActionClickListener(this@Game2Activity, 1))
        binding.decreaseBetFrame.setOnClickListener(BonusNavigationClickListener(this@Game2Activity, 2))
        binding.backPressImageView.setOnClickListener(
            ActivityActionClickListener(this@Game2Activity, 2)
        )

    }

    /**
     * Builds a new MediaPlayer on each call, and the completion callback releases it once the clip
     * ends; with sound false, nothing happens.
     */
    fun playWinMusic(sound: Boolean) {
        if (sound) {
            val mediaPlayer = MediaPlayer.create(this@Game2Activity, R.raw.win_music)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
    }

    fun vibrate(vibrate: Boolean, vibrator: Vibrator) {
        if (vibrate) {
            // VibrationEffect exists only from API 26 (O), so older devices take the pattern-based
            // call below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // Pattern timings in ms: wait 0, vibrate 200, pause 10, vibrate 500; the repeat
                // index of -1 plays it once.
                val pattern = longArrayOf(0, 200, 10, 500)
                vibrator.vibrate(pattern, -1)
            }
        }
        // The cancel is posted even when vibrate is false. The no-argument Handler binds to the
        // calling thread's looper. The 400 ms delay cuts the 1000 ms one-shot short, and on the
        // pattern path it leaves 200 on, 10 off and 190 on.
        val handler = Handler()
        handler.postDelayed(VibratorCanceller(vibrator), 400)
    }

}

/**
 * Wraps a Vibrator so that a cancel can be posted as a delayed Runnable.
 */
class VibratorCanceller(private val vibrator: Vibrator) : Runnable {
    override fun run() {
        // Stops whatever vibration is running on this vibrator when the posted delay expires.
        vibrator.cancel()
    }
}
