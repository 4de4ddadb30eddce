// material3's TimePickerState's members under their renamed names: d() the hour, e.f() the minute.
package F0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
fun TimePickerState.d() = hour

class Minute(private val minute: Int) {
    fun f() = minute
}

@OptIn(ExperimentalMaterial3Api::class)
val TimePickerState.e get() = Minute(minute)
