package app.animation

import app.item.ItemKey
import app.layout.ItemState
import app.layout.LayoutEntry
import app.layout.Placement
import app.layout.Size
import app.layout.Transition
import app.layout.Visibility
import app.parse.AnimatableValueParser
import app.time.MutableValueHolder
import app.time.ValueHolder

/**
 * Maps transitions to item states
 */

class ItemStateMapper(
    private val offsets: MutableMap<String, Float>,
    private val config: ListConfig,
    private val leadingMapper: (Transition) -> Placement,
    private val trailingMapper: (Transition) -> Size,
    private val extraMapper: (Transition) -> Visibility,
    private val visibleItems: ValueHolder<List<ItemKey>>,
    private val reverseLayout: MutableValueHolder<Boolean>,
) : (LayoutEntry) -> ItemState {
    override fun invoke(transition: LayoutEntry): ItemState {
        var (from, to) = transition
        // Items not in visibleItems get the default placement and size, and their offsets stay
        // unchanged.
        return if (visibleItems.value.contains(from)) {
            // offsets are tracked per item name; moving to a different item shifts the offset by one step,
            // downwards when the config is flipped or the layout is reversed
            var offset = offsets[from.name] ?: 0f.also { offsets[from.name] = it }
            // Same name keeps the offset. With "a" at 2, moving to "b" stores 3, or 1 when flipped
            // or reversed.
            if (to.name != from.name) {
                offset += if (config.flipped.value || reverseLayout.value) -1f else 1f
            }
            // This overwrites any offset already stored for to.name.
            offsets[to.name] = offset

            ItemState(
                place = leadingMapper(transition),
                size = trailingMapper(transition),
                offset = offset,
                visibility = extraMapper(transition)
            )
        } else {
            AnimatableValueParser.combine(Placement.Default, Size.Default)
        }
    }
}
