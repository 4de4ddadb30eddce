/*
 * Wraps a collection of topics so that two sets compare and hash by their distinct elements,
 * ignoring order.
 */
package ads.topics

import com.google.android.gms.internal.ads.zzfwh
import java.util.Objects

class TopicsSet(val topics: zzfwh<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopicsSet) {
            return false
        }
        val thisSize = topics.size
        val otherSize = other.topics.size
        // Different sizes fail fast; equal sizes then compare as hash sets, so duplicates collapse
        // and [a, a, b] equals [a, b, b].
        if (thisSize != otherSize) {
            return false
        }
        return HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int = Objects.hash(HashSet(topics))

    override fun toString(): String {
        return "Topics=$topics"
    }
}
