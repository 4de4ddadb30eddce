package app.language.ui

import androidx.compose.runtime.MutableState
import tracking.TrackedEvent as ActionTask

class NextButtonAction private constructor(
    private val kind: Int,
    private val name: String,
    private val onDone: () -> Unit,
    private val value: Any,
) : () -> Unit {
    constructor(name: String, value: String, onDone: () -> Unit) : this(1, name, onDone, value)
    constructor(name: String, onDone: () -> Unit, value: MutableState<Boolean>) : this(0, name, onDone, value)

    override fun invoke() {
        // Kind 0 never logs; an empty name sets the state flag instead of calling onDone.
        if (kind == 0) {
            if (name.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (value as MutableState<Boolean>).value = true
            } else {
                onDone()
            }
        } else {
            // Kind 1 logs value + "_" + name only when name is non-empty, then always calls
            // onDone.
            if (name.isNotEmpty()) {
                com.facebook.appevents.j_2.w0(ActionTask(value as String + "_" + name, 0))
            }
            onDone()
        }
    }
}
