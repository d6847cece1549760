/*
 * Reads which symbol each of the four slot reels stopped on, scores the combination, and applies
 * the payout to the game screen and the saved balance. The run method takes each reel's first
 * visible adapter position and folds it into a symbol index. It stores the four indices in the
 * activity's slotResults list before testing them. One when expression checks combinations from
 * the richest to the poorest, so only the first match pays: four of a kind pays 10 times
 * spinStepMs, three of a kind 5, two pairs 4 and a single pair 2. After scoring, a balance under
 * 50 is reset to 1000, and the activity's spin lock is cleared last.
 */
package app.slots

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import com.garrito.casin.Game1Activity
import com.garrito.casin.R

/**
 * Holds the activity it reports into and reads and writes that activity's binding, balance,
 * slotResults, spinStepMs and spinLocked fields directly, so every call changes the activity's
 * state. Because run touches views, it has to execute on the main thread.
 */
class SlotResultUpdater(val activity: Game1Activity) : Runnable {
    /**
     * Does all scoring in one pass with no early return, so every path, win or not, reaches the
     * balance check and the unlock at the end.
     */
    override fun run() {
        val game = activity
        val binding = game.binding
        // The casts assume each reel RecyclerView uses a LinearLayoutManager; any other manager
        // type makes the cast throw ClassCastException before anything is scored.
        val lm1 = binding.game1SlotRv1.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val lm2 = binding.game1SlotRv2.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val lm3 = binding.game1SlotRv3.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val lm4 = binding.game1SlotRv4.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

        // The first visible item, not a computed centre, is taken as each reel's result. When a
        // reel has no visible item, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION,
        // which is -1.
        val middlePos1 = lm1.findFirstVisibleItemPosition()
        val middlePos2 = lm2.findFirstVisibleItemPosition()
        val middlePos3 = lm3.findFirstVisibleItemPosition()
        val middlePos4 = lm4.findFirstVisibleItemPosition()

        // Maps a reel's adapter position to the symbol index shown there
        fun calculateActualIndex(infinitePosition: Int): Int {
            // Subtracts the fixed start offset, wraps over 7 symbols, then shifts by one. For
            // example, position 1073741823 gives 0 % 7 + 1 = 1, 1073741829 gives 6 + 1 = 7, and
            // 1073741830 wraps back to 1. Kotlin's % keeps the sign of the dividend, so positions
            // below the offset give 0 or negative values: -1 gives -1073741824 % 7 = -1, then +1 =
            // 0.
            val idx = (infinitePosition - 1073741823) % 7 + 1
            return if (idx == 8) 0 else idx
        }

        // Reel order matters: id1 to id4 become slotResults[0] to [3], and the combination checks
        // below refer to reels by these positions.
        val id1 = calculateActualIndex(middlePos1)
        val id2 = calculateActualIndex(middlePos2)
        val id3 = calculateActualIndex(middlePos3)
        val id4 = calculateActualIndex(middlePos4)

        // Logged at error level, with the value as the message, so each spin's four indices appear
        // in logcat.
        Log.e("id1", id1.toString())
        Log.e("id2", id2.toString())
        Log.e("id3", id3.toString())
        Log.e("id4", id4.toString())

                // The results are copied into a new ArrayList on the activity, replacing the
                // previous spin's list, so the !! reads below cannot fail within this run.
                val results = arrayOf(id1, id2, id3, id4)
        game.slotResults = ArrayList(results.asList())

                // The animation is loaded on every run, even when no branch wins; only the winning
                // branches start it.
                val winAnimation = AnimationUtils.loadAnimation(game, R.anim.win_bet_anim)
        // The win colour is applied before scoring, whether or not this spin pays.
        binding.winAmountText.setTextColor(
            game.getColor(R.color.win_amount)
        )

                // Branch order is the payout rule: when stops at the first true condition, so a
                // combination that satisfies several tests is paid only by the highest one. For
                // [4,4,4,4] the first branch pays 10 times spinStepMs and no pair branch runs. For
                // [2,2,2,5] the 1,2,3 branch pays 5 times and the 1,2 pair branch is skipped. If
                // no two reels match, no branch runs and the balance is untouched.
                when {
            // 4 matching
            game.slotResults!![1] == game.slotResults!![0] && game.slotResults!![2] == game.slotResults!![0] && game.slotResults!![3] == game.slotResults!![0] -> {
                // Reached only when all four indices are equal. It pays 10 times spinStepMs, so a
                // spinStepMs of 100 adds 1000 to the balance.
                Log.e("winn", "all slots are same")
                // Both settings are read with false as the default, so a key that was never saved
                // passes false to playWinSound and vibrate.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (10 * game.spinStepMs)
                // The amount text is set before the animation starts, so the animated view already
                // shows the new amount.
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (10 * game.spinStepMs).toLong()
                // The new balance is saved right after it is added and then shown; the low-balance
                // check after the when may overwrite both.
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                // Highlights are only ever made visible in this class; none are
                                // hidden here.
                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 3 matching starting from 1
            game.slotResults!![1] == game.slotResults!![0] && game.slotResults!![2] == game.slotResults!![1] -> {
                // Reels 1, 2 and 3 are equal and reel 4 differs, since an all-equal result was
                // caught first. This branch pays 5 times spinStepMs.
                Log.e("winn", "1,2,3 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (5 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (5 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 3 matching starting from 2
            game.slotResults!![2] == game.slotResults!![1] && game.slotResults!![3] == game.slotResults!![1] -> {
                // Reels 2, 3 and 4 are equal and reel 1 differs. A result like [1,6,6,6] lands
                // here because the 1,2,3 test failed on reel 1.
                Log.e("winn", "2,3,4 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (5 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (5 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot4Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 1, 3 and 4 matching
            game.slotResults!![2] == game.slotResults!![0] && game.slotResults!![3] == game.slotResults!![0] -> {
                // Reels 1, 3 and 4 are equal with reel 2 different, for example [3,5,3,3]; the
                // earlier triple tests all fail because each includes reel 2.
                Log.e("winn", "1,3,4 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (5 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (5 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 1, 2 and 4 matching
            game.slotResults!![1] == game.slotResults!![0] && game.slotResults!![3] == game.slotResults!![0] -> {
                // Reels 1, 2 and 4 match while reel 3 differs.
                Log.e("winn", "1,2,4 slots are same")
                // Pays 5 times spinStepMs like the other three-of-a-kind branches, and highlights
                // only reels 1, 2 and 4.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (5 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (5 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // Two pairs: 1 and 2, 3 and 4
            game.slotResults!![1] == game.slotResults!![0] && game.slotResults!![3] == game.slotResults!![2] -> {
                // Two different pairs, for example [2,2,6,6]: every three-of-a-kind test has
                // failed. This branch pays 4 times spinStepMs and lights all four reels; the
                // two-pair branches write no log line.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (4 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (4 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // Two pairs: 1 and 3, 2 and 4
            game.slotResults!![2] == game.slotResults!![0] && game.slotResults!![3] == game.slotResults!![1] -> {
                // Pairs reel 1 with reel 3 and reel 2 with reel 4, for example [2,6,2,6]. Any
                // triple was caught earlier, so the two pairs always hold different symbols here.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (4 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (4 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // Two pairs: 1 and 4, 2 and 3
            game.slotResults!![3] == game.slotResults!![0] && game.slotResults!![1] == game.slotResults!![2] -> {
                // Pairs reel 1 with reel 4 and reel 2 with reel 3, for example [2,6,6,2], and pays
                // the same 4 times spinStepMs.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (4 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (4 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (1 and 2)
            game.slotResults!![1] == game.slotResults!![0] -> {
                // From here on only one pair matches. The other two reels differ from the pair and
                // from each other, or a triple or two-pair branch would have won. Pays 2 times
                // spinStepMs, for example for [1,1,4,6].
                Log.e("winn", "1,2 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot2Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (1 and 3)
            game.slotResults!![2] == game.slotResults!![0] -> {
                // Reels 1 and 3 pair, for example [5,2,5,7], and pay 2 times spinStepMs.
                Log.e("winn", "1,3 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot1Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (1 and 4)
            game.slotResults!![3] == game.slotResults!![0] -> {
                // Reels 1 and 4 pair, for example [5,2,7,5].
                Log.e("winn", "1,4 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.setText("Balance: ${game.balance}")

                                binding.slot4Highlight.visibility = View.VISIBLE
                binding.slot1Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (2 and 3)
            game.slotResults!![2] == game.slotResults!![1] -> {
                // Reels 2 and 3 pair while reel 1 matches neither, for example [1,4,4,7].
                Log.e("winn", "2,3 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"

                                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (2 and 4)
            game.slotResults!![3] == game.slotResults!![1] -> {
                // Reels 2 and 4 pair, for example [1,4,7,4].
                Log.e("winn", "2,4 slots are same")
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)

                                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"

                                binding.slot2Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
            // 2 matching (3 and 4)
            game.slotResults!![3] == game.slotResults!![2] -> {
                // Last test: reels 3 and 4 pair, for example [1,2,6,6]. Because it comes last,
                // every four-reel, three-reel and two-pair test that includes these reels is tried
                // first.
                game.playWinSound((game.preferenceManager.preferences as SharedPreferences).getBoolean("soundOn", false))
                game.vibrate((game.preferenceManager.preferences as SharedPreferences).getBoolean("vibrationOn", false), game.vibrator)

                                // Show win amount with animation
                                binding.winAmountText.text = "+" + (2 * game.spinStepMs)
                binding.winAmountText.startAnimation(winAnimation)
                binding.winAmountText.text = "+" + (2 * game.spinStepMs)

                // Update balance
                                game.balance += (2 * game.spinStepMs).toLong()
                game.preferenceManager.saveBalance(game.balance)
                binding.balanceText.text = "Balance: ${game.balance}"
                Log.e("winn", "3,4 slots are same")
                binding.slot3Highlight.visibility = View.VISIBLE
                binding.slot4Highlight.visibility = View.VISIBLE
                binding.winAnimationView.visibility = View.VISIBLE
                binding.winAnimationView.playAnimation()
            }
        }

                // Runs after every spin, win or loss. A balance below 50, such as 40 after a
                // losing spin, is replaced with 1000 and saved; a balance of exactly 50 is kept.
                val balance = game.balance
        if (balance < 50) {
            game.balance = 1000
            game.preferenceManager.saveBalance(game.balance)
            // The label is rewritten so it shows the reset value rather than the payout total set
            // above.
            binding.balanceText.text = "Balance: ${game.balance}"
        }

                // Cleared only at the very end, after the payout and any reset are saved and
                // shown. The spin button is then returned to full opacity.
                game.spinLocked = false
        binding.spinButton.alpha = 1f
    }
}
