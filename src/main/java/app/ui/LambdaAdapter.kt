package app.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Single-argument function whose behaviour is picked by [kind]: setting a graphics layer's alpha
 * from [value], failing on a missing index, or inflating the layout resource [value].
 */
class LambdaAdapter(@JvmField val value: Int, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 both map value 0 to a transparent layer and any other value to a fully opaque
     * one.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as GraphicsLayerScope
                val alpha = if (value == 0) 0.0f else 1.0f
                scope.alpha = alpha
                return Unit
            }
            1 -> {
                val scope = receiver as GraphicsLayerScope
                val alpha = if (value == 0) 0.0f else 1.0f
                scope.alpha = alpha
                return Unit
            }
            2 -> {
                // The cast makes a non-Int receiver fail with ClassCastException before the index
                // error is thrown.
                receiver as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
            }
            else -> {
                // Inflating with a null parent means the layout's root gets no parent layout
                // params.
                val context = receiver as Context
                return LayoutInflater.from(context).inflate(value, null, false)
            }
        }
    }
}
