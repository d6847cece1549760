/*
 * Runs a four-reel slot screen. It builds a list of seven symbols and shows it in four
 * RecyclerViews, each starting near the middle of a very large position range. A LinearSnapHelper
 * lines each reel up on a symbol. The bet, spin and back controls are handed to listener classes
 * that get this activity and its binding. The balance is read from preferences and shown as text.
 * Timers, reel offsets, the lock flag and the results are public Java fields, so those listener
 * classes can reach them.
 */
package com.garrito.casin

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearSnapHelper
import app.slots.BetSoundClickListener
import app.slots.BonusNavigationClickListener
import app.slots.GameClickListener
import app.slots.MultiActionClickListener
import app.slots.MultiClickListener
import app.slots.RecyclerTouchListener
import adapters.SlotAdapter
import databinding.ActivityGame1Binding
import model.SlotItem
import prefs.PreferenceManager
import java.util.Timer
import java.util.TimerTask

class Game1Activity : AppCompatActivity() {

    lateinit var binding: ActivityGame1Binding
    lateinit var slotItemList: ArrayList<SlotItem>

    @JvmField
    var spinTimer: Timer? = null
    @JvmField
    var spinTask: TimerTask? = null


    @JvmField
    var balanceTimer: Timer? = null
    @JvmField
    var balanceTask: TimerTask? = null

    @JvmField
    var winTimer: Timer? = null
    @JvmField
    var winTask: TimerTask? = null

    @JvmField
    var stopTimer: Timer? = null
    @JvmField
    var stopTask: TimerTask? = null


    /**
     * Each reel's starting position, set in onCreate to Integer.MAX_VALUE / 2 = 1073741823, which
     * leaves about a billion positions to scroll in either direction.
     */
    @JvmField
    var reelOffsetOne = 0
    @JvmField
    var reelOffsetTwo = 0
    @JvmField
    var reelOffsetThree = 0
    @JvmField
    var reelOffsetFour = 0

    /**
     * Read only once in onCreate, so the bet frames get their listeners only if this is false at
     * that moment.
     */
    @JvmField
    var spinLocked: Boolean = false

    @JvmField
    var balance: Long = 0
    @JvmField
    var slotResults: ArrayList<Int>? = null

    lateinit var vibrator: Vibrator

    lateinit var adapter1: SlotAdapter




    lateinit var preferenceManager: PreferenceManager
    @JvmField
    var spinStepMs: Int = 50

    companion object{
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGame1Binding.inflate(layoutInflater)
        setContentView(binding.root)




        slotItemList = ArrayList()
        preferenceManager = PreferenceManager(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Falls back to 0 when no "balance" value has been saved yet.
        balance = preferenceManager.getLong("balance", 0)

        // Each symbol's index matches its position in the list, from 0 to 6.
        slotItemList.add(SlotItem("1",0,R.drawable.io_slotitem))
        slotItemList.add(SlotItem("2",1,R.drawable.q_slot_item))
        slotItemList.add(SlotItem("3",2,R.drawable.j_slot_item))
        slotItemList.add(SlotItem("4",3,R.drawable.k_slot_item))
        slotItemList.add(SlotItem("5",4,R.drawable.a_slot_item))
        slotItemList.add(SlotItem("6",5,R.drawable.gladio_slot_item))
        slotItemList.add(SlotItem("7",6,R.drawable.rome_slot_item))

        adapter1 = SlotAdapter(applicationContext,slotItemList)
        val slotAdapterTwo = SlotAdapter(applicationContext, slotItemList)
        val slotAdapterThree = SlotAdapter(applicationContext, slotItemList)
        val slotAdapterFour = SlotAdapter(applicationContext, slotItemList)

        // Set only once here, so any later change to balance needs this text to be set again.
        binding.balanceText.text = ("Balance: ${balance}")

        // A single listener instance is shared by all four reels.
        val onTouchListener = RecyclerTouchListener()

        binding.game1SlotRv1.addOnItemTouchListener(onTouchListener)
        binding.game1SlotRv2.addOnItemTouchListener(onTouchListener)
        binding.game1SlotRv3.addOnItemTouchListener(onTouchListener)
        binding.game1SlotRv4.addOnItemTouchListener(onTouchListener)

        // All four reels share the first adapter
        binding.game1SlotRv1.adapter = adapter1
        binding.game1SlotRv2.adapter = adapter1
        binding.game1SlotRv3.adapter = adapter1
        binding.game1SlotRv4.adapter = adapter1

        reelOffsetOne = Integer.MAX_VALUE / 2
        binding.game1SlotRv1.scrollToPosition(reelOffsetOne)

        reelOffsetTwo = Integer.MAX_VALUE / 2
        binding.game1SlotRv2.scrollToPosition(reelOffsetOne)

        reelOffsetThree = Integer.MAX_VALUE / 2
        binding.game1SlotRv3.scrollToPosition(reelOffsetOne)

        reelOffsetFour = Integer.MAX_VALUE / 2
        binding.game1SlotRv4.scrollToPosition(reelOffsetOne)

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.game1SlotRv1)
        // A 4-pixel vertical nudge starts a scroll; when it settles, the attached snap helper
        // aligns the reel on a symbol.
        binding.game1SlotRv1.smoothScrollBy(0, 4)

        val snapHelperTwo = LinearSnapHelper()
        snapHelperTwo.attachToRecyclerView(binding.game1SlotRv2)
        binding.game1SlotRv2.smoothScrollBy(0, 4)

        val snapHelperThree = LinearSnapHelper()
        snapHelperThree.attachToRecyclerView(binding.game1SlotRv3)
        binding.game1SlotRv3.smoothScrollBy(0, 4)

        val snapHelperFour = LinearSnapHelper()
        snapHelperFour.attachToRecyclerView(binding.game1SlotRv4)
        binding.game1SlotRv4.smoothScrollBy(0, 4)


         // The spin button and frameSet700 use the same listener type, with 0 and 1 as the third
         // argument.
         binding.spinButton.setOnClickListener(GameClickListener(this, binding,0))
        // Nothing earlier in onCreate sets spinLocked, so at this point it still holds its
        // default, false.
        if(!spinLocked) {
            binding.frameSet50.setOnClickListener(MultiActionClickListener(this, binding,1))
            binding.frameSet100.setOnClickListener(BetSoundClickListener(this, binding,0))
            binding.frameSet500.setOnClickListener(MultiClickListener(this, binding,0))
            binding.frameSet700.setOnClickListener(GameClickListener(this, binding,1))
        }

        binding.backPressImageView.setOnClickListener(BonusNavigationClickListener(this,1))

    }

    /**
     * Creates a new MediaPlayer on each call and releases it when playback ends, so overlapping
     * wins each get their own player; passing false does nothing.
     */
    fun playWinSound(on: Boolean) {
        if (on) {
            val mp = MediaPlayer.create(this@Game1Activity, R.raw.win_music)
            mp.setOnCompletionListener { it.release() }
            mp.start()
        }
    }



    /**
     * On API 26 and later this is a 1000 ms one-shot at default amplitude. Older devices use the
     * pattern 0 ms wait, 200 ms on, 10 ms off, 500 ms on, and -1 means it does not repeat. The
     * cancel below is posted whether on is true or not, so vibration stops after 400 ms.
     */
    fun vibrate(on: Boolean, v: Vibrator) {
        if (on) {
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(longArrayOf(0, 200, 10, 500), -1)
            }

        }
        // A Handler made with no arguments uses the calling thread's Looper, so this method must
        // be called on a thread that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed(VibrationCanceller(v), 400)
    }
    /**
     * Holds the Vibrator and cancels any ongoing vibration when run.
     */
    class VibrationCanceller(private var v: Vibrator?) : Runnable {
        override fun run() {
            v!!.cancel()
        }

    }
}
