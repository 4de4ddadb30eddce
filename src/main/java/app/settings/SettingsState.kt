package app.settings

import android.content.SharedPreferences
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.prefs.AppPrefs
import kotlin.math.roundToInt

/**
 * The flash settings on screen. Each value is read from and written straight to AppPrefs under the
 * key that IncomingCallsReceiver and NLService read, with their defaults.
 */
class SettingsState(prefs: SharedPreferences = AppPrefs.instance.prefs) {
    /** The do-not-disturb window: on/off, start and end in minutes of the day. */
    val firstCardExpanded: MutableState<Boolean> = PrefBoolean(prefs, "disturb", false)
    /**
     * Minutes since midnight: 22:30 is stored as 1350.
     */
    val firstCount: MutableIntState = PrefInt(prefs, "disturbStart", 0)
    val secondCount: MutableIntState = PrefInt(prefs, "disturbEnd", 0)

    /** Flash only at or below a battery percent. */
    val secondCardExpanded: MutableState<Boolean> = PrefBoolean(prefs, "batterySaver", false)
    /**
     * Kept on screen as a float but stored as a whole number: 42.6 shows as 42.6 and is saved as
     * 43, then reads back as 43.0.
     */
    val percentage: MutableFloatState = PrefPercent(prefs, "batterySaverPercent")

    /** No flash while the phone is in use. */
    val thirdCardExpanded: MutableState<Boolean> = PrefBoolean(prefs, "turnOffFlashWhenUsing", false)

    /** Flash in ringer mode normal, vibrate, silent. */
    val firstSwitch: MutableState<Boolean> = PrefBoolean(prefs, "disturbRingtone", true)
    val secondSwitch: MutableState<Boolean> = PrefBoolean(prefs, "disturbVibrate", true)
    val thirdSwitch: MutableState<Boolean> = PrefBoolean(prefs, "disturbSilent", true)

    /** The notification flash's time and blink speed in ms. */
    val firstSliderValue: MutableIntState = PrefInt(prefs, "notificationTime", 2000)
    /**
     * Both sliders hold milliseconds; defaults are 2000 for time and 500 for speed.
     */
    val secondSliderValue: MutableIntState = PrefInt(prefs, "notificationSpeed", 500)

    /** How many apps' notifications flash. */
    val selectedCount: MutableIntState =
        mutableIntStateOf(prefs.getStringSet("notificationApps", null)?.size ?: 0)
}

/**
 * The in-memory state is set before the write, so readers see the new value at once. apply()
 * writes to disk in the background and reports no failure.
 */
private class PrefBoolean(val prefs: SharedPreferences, val key: String, default: Boolean) : MutableState<Boolean> {
    /**
     * Read from prefs only once; a change made to the key elsewhere does not show here.
     */
    private val state = mutableStateOf(prefs.getBoolean(key, default))
    override var value: Boolean
        get() = state.value
        set(value) {
            state.value = value
            prefs.edit().putBoolean(key, value).apply()
        }
    override fun component1() = value
    /**
     * The destructured setter goes through the same write-through setter.
     */
    override fun component2(): (Boolean) -> Unit = { value = it }
}

internal class PrefInt(val prefs: SharedPreferences, val key: String, default: Int) : MutableIntState {
    /**
     * Read once like PrefBoolean; every write goes to both the state and prefs.
     */
    private val state = mutableIntStateOf(prefs.getInt(key, default))
    override var intValue: Int
        get() = state.intValue
        set(value) {
            state.intValue = value
            prefs.edit().putInt(key, value).apply()
        }
    override fun component1() = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

/** A slider's percent, kept as the whole number that NLService reads. */
private class PrefPercent(val prefs: SharedPreferences, val key: String) : MutableFloatState {
    /**
     * Read as an Int, so a stored 43 comes back as 43.0.
     */
    private val state = mutableFloatStateOf(prefs.getInt(key, 0).toFloat())
    override var floatValue: Float
        get() = state.floatValue
        set(value) {
            state.floatValue = value
            prefs.edit().putInt(key, value.roundToInt()).apply()
        }
    override fun component1() = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}
