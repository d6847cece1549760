package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings: the signed-in flag, sound and vibration switches and the balance that
 * all three games read.
 */
class PreferenceManager(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("casin", Context.MODE_PRIVATE)

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun saveBalance(balance: Long) = preferences.edit().putLong("balance", balance).apply()
}
