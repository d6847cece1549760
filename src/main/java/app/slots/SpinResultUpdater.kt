/*
 * Scores a finished spin of the four slot reels. It turns each reel's first visible adapter
 * position into a symbol index, stores the four indices on the activity, and picks one payout tier
 * from how many of them match. A win goes through payOut, which multiplies the bet, adds the
 * amount to the balance, saves it and updates the texts. The when block also shows the matching
 * reels' highlights and starts the win effect. Afterwards a low balance is refilled and the
 * spinning flag cleared. Positions are read at the moment run executes, so the result follows
 * whatever rows the reels show then.
 */
package app.slots

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrito.casin.Game2Activity

/**
 * Reads and writes the activity's binding, balance, bet and flags directly, so run must execute on
 * the main thread, where Android allows view changes.
 */
class SpinResultUpdater(@JvmField val activity: Game2Activity) : Runnable {

    override fun run() {
        val binding = activity.binding

        // Each cast throws ClassCastException if that reel's RecyclerView has a layout manager
        // that is not a LinearLayoutManager.
        val lm1 = binding.game2SlotRV1.layoutManager as LinearLayoutManager
        val lm2 = binding.game2SlotRV2.layoutManager as LinearLayoutManager
        val lm3 = binding.game2SlotRV3.layoutManager as LinearLayoutManager
        val lm4 = binding.game2SlotRV4.layoutManager as LinearLayoutManager

        // The first visible position is the adapter index of the topmost row that is even partly
        // on screen, not of a centred row.
        val raw1 = lm1.findFirstVisibleItemPosition()
        val raw2 = lm2.findFirstVisibleItemPosition()
        val raw3 = lm3.findFirstVisibleItemPosition()
        val raw4 = lm4.findFirstVisibleItemPosition()

        // Subtracts the offset and wraps the position into eight symbol slots. For example, raw
        // 1073741823 gives 0 % 8 + 1 = 1, so the id is 1. Raw 1073741830 gives 7 + 1 = 8, which
        // becomes id 0. For positions at or above the offset, ids fall in 0..7.
        val mod1 = ((raw1 - 1073741823) % 8) + 1
        val id1 = if (mod1 == 8) 0 else mod1

        val mod2 = ((raw2 - 1073741823) % 8) + 1
        val id2 = if (mod2 == 8) 0 else mod2

        val mod3 = ((raw3 - 1073741823) % 8) + 1
        val id3 = if (mod3 == 8) 0 else mod3

        val mod4 = ((raw4 - 1073741823) % 8) + 1
        val id4 = if (mod4 == 8) 0 else mod4

        Log.e("id1", id1.toString())
        Log.e("id2", id2.toString())
        Log.e("id3", id3.toString())
        Log.e("id4", id4.toString())

        // Indices 0..3 of this list stand for reels 1..4, and every branch below compares them.
        // The list is replaced on each run.
        activity.resultIndices = arrayListOf(id1, id2, id3, id4)

        // --- Win Logic ---
        when {
            // 1,2,3,4 slots same — 10x
            activity.resultIndices!![1] == activity.resultIndices!![0] &&
                    activity.resultIndices!![2] == activity.resultIndices!![0] &&
                    activity.resultIndices!![3] == activity.resultIndices!![0] -> {
                // Only the first true branch of the when runs. Because this check comes first,
                // four equal symbols pay 10x once and never also a 5x or 2x tier.
                Log.e("winn", "all slots are same")
                payOut(10)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,2,3 slots same — 5x
            activity.resultIndices!![1] == activity.resultIndices!![0] &&
                    activity.resultIndices!![2] == activity.resultIndices!![1] -> {
                // The check uses [2]==[1] together with [1]==[0], so reels 1 to 3 match. Reel 4
                // must differ here, because all four equal was handled above.
                Log.e("winn", "1,2,3 slots are same")
                payOut(5)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 2,3,4 slots same — 5x
            activity.resultIndices!![2] == activity.resultIndices!![1] &&
                    activity.resultIndices!![3] == activity.resultIndices!![1] -> {
                // The four three-of-a-kind branches together cover every set of three reels. Each
                // branch lights only its own three highlights.
                Log.e("winn", "2,3,4 slots are same")
                payOut(5)
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,3,4 slots same — 5x
            activity.resultIndices!![2] == activity.resultIndices!![0] &&
                    activity.resultIndices!![3] == activity.resultIndices!![0] -> {
                Log.e("winn", "1,3,4 slots are same")
                payOut(5)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,2,4 slots same — 5x
            activity.resultIndices!![1] == activity.resultIndices!![0] &&
                    activity.resultIndices!![3] == activity.resultIndices!![0] -> {
                Log.e("winn", "1,2,4 slots are same")
                payOut(5)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // Two separate pairs same (1,2+3,4 OR 1,3+2,4 OR 1,4+2,3) — 4x
            (activity.resultIndices!![1] == activity.resultIndices!![0] &&
                    activity.resultIndices!![3] == activity.resultIndices!![2]) ||
                    (activity.resultIndices!![2] == activity.resultIndices!![0] &&
                            activity.resultIndices!![3] == activity.resultIndices!![1]) ||
                    (activity.resultIndices!![3] == activity.resultIndices!![0] &&
                            activity.resultIndices!![1] == activity.resultIndices!![2]) -> {
                // Pays 4x for [3,3,5,5], [3,5,3,5] or [3,5,5,3]. This branch writes no log entry
                // and lights all four highlights.
                payOut(4)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,2 slots same — 2x
            activity.resultIndices!![1] == activity.resultIndices!![0] -> {
                // The 2x pair branches are reached only when no three reels match and there are no
                // two pairs. For example, [2,2,5,7] pays 2x here. When nothing matches, no branch
                // runs, and winAmount and winText keep their previous values.
                Log.e("winn", "1,2 slots are same")
                payOut(2)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,3 slots same — 2x
            activity.resultIndices!![2] == activity.resultIndices!![0] -> {
                Log.e("winn", "1,3 slots are same")
                payOut(2)
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 1,4 slots same — 2x
            activity.resultIndices!![3] == activity.resultIndices!![0] -> {
                Log.e("winn", "1,4 slots are same")
                payOut(2)
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winHighlight1.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 2,3 slots same — 2x
            activity.resultIndices!![2] == activity.resultIndices!![1] -> {
                Log.e("winn", "2,3 slots are same")
                payOut(2)
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 2,4 slots same — 2x
            activity.resultIndices!![3] == activity.resultIndices!![1] -> {
                Log.e("winn", "2,4 slots are same")
                payOut(2)
                binding.winHighlight2.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }

            // 3,4 slots same — 2x
            activity.resultIndices!![3] == activity.resultIndices!![2] -> {
                Log.e("winn", "3,4 slots are same")
                payOut(2)
                binding.winHighlight3.visibility = View.VISIBLE
                binding.winHighlight4.visibility = View.VISIBLE
                binding.winEffect.visibility = View.VISIBLE
                binding.winEffect.playAnimation()
            }
        }

        // Reset credits if balance too low
        if (activity.balance < 50L) {
            // This check runs after any payout, so a win counts first. Balance 30 with a bet of 10
            // and a 2x win reaches 50 and is kept, while a losing spin at 30 is refilled to 1000
            // and saved.
            activity.balance = 1000L
            activity.preferenceManager.saveBalance(activity.balance)
            binding.balanceText.text = activity.balance.toString()
        }

        // Clearing the flag and restoring the button's opacity come last, after scoring and any
        // refill, so the next spin starts from the final balance.
        activity.isSpinning = false
        binding.spinButton.alpha = 1f
    }

    /**
     * Sets winAmount to bet * multiplier and adds it to credits once. Example: bet 10 and
     * multiplier 5 give winAmount 50 and credits + 50, whatever an earlier spin won.
     */
    private fun payOut(multiplier: Int) {
        val binding = activity.binding
        // Both preferences default to false when no value is stored. The flag read here is passed
        // to playWinMusic unchanged.
        val soundOn = activity.preferenceManager.preferences.getBoolean("soundOn", false)
        activity.playWinMusic(soundOn)
        val vibrationOn = activity.preferenceManager.preferences.getBoolean("vibrationOn", false)
        activity.vibrate(vibrationOn, activity.vibrator)
        activity.winAmount = activity.bet * multiplier
        activity.balance += activity.winAmount
        // The balance is saved on every payout, so the stored and displayed balances agree even if
        // the refill below does not happen.
        activity.preferenceManager.saveBalance(activity.balance)
        binding.balanceText.text = activity.balance.toString()
        binding.winText.text = activity.winAmount.toString()
    }
}
