/*
 * Stateless helpers grouped in one object: names for token type numbers, small arithmetic and hash
 * mixes, parcel and reflection lookups, a composer read, and many string-building shortcuts. No
 * method depends on another or keeps state between calls.
 */
package app.util

import android.os.Parcel
import channels.ChannelCloser
import channels.OutputChannel
import com.google.android.gms.dynamic.IObjectWrapper
import flags.FlagSource
import kotlinsupport.PropertyRef
import kotlinsupport.ReflectionProvider
import payloads.Payload
import reflection.PropertyHandle
import runtime.GroupComposer
import runtime.RuntimeErrors

object ParcelAndStringHelpers {

    /**
     * Types 1 to 10 map to token names; any other type yields the four-letter text "null", not a
     * null reference.
     */
    fun tokenTypeName(type: Int): String = when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Types 1 to 4 come back unchanged; any other type throws NullPointerException.
     */
    fun tokenTypeToCode(type: Int): Int = when (type) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /**
     * Shifts value by offset, scales it and adds base: value 5, offset 1, scale 2, base 10 gives
     * (5 - 1) * 2 + 10 = 18.
     */
    fun lerpScaled(value: Float, offset: Float, scale: Float, base: Float): Float =
        (value - offset) * scale + base

    /**
     * Adds the three ints to j_2.I(tag); the Int sum wraps on overflow.
     */
    fun sumHashes(tag: Int, first: Int, second: Int, third: Int): Int =
        androidx.datastore.preferences.protobuf.j_2.I(tag) + first + second + third

    /**
     * Adds seed to the text's hash code and multiplies by multiplier, both with Int wraparound;
     * seed 0 and multiplier 1 give the hash code itself.
     */
    fun mixHash(seed: Int, multiplier: Int, text: String): Int =
        (text.hashCode() + seed) * multiplier

    /**
     * The binder is read before the parcel is recycled, so callers must not touch the parcel after
     * this call.
     */
    fun readWrapper(parcel: Parcel): IObjectWrapper? =
        IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()).also { parcel.recycle() }

    fun createSerializer(owner: Class<*>, name: String, signature: String, provider: ReflectionProvider): PropertyHandle =
        provider.propertyOf(PropertyRef(owner, name, signature))

    /**
     * The order is fixed: the flag is applied, the group for key is started, and only then is the
     * value read.
     */
    fun readWithFlags(composer: GroupComposer, flag: Boolean, key: Int): Any? {
        composer.applyFlag(flag)
        composer.startGroup(key)
        return composer.readValue()
    }

    /**
     * Example: first 3, second 4, prefix "a", middle "-", suffix "z" gives "a3-4z".
     */
    fun concatIntsAndStrings(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

    fun concatLong(prefix: String, value: Long): String =
        StringBuilder(prefix).append(value).toString()

    fun concatTwo(first: String, second: String): String = first + second

    fun concatThree(first: String, second: String, third: String): String = first + second + third

    fun concatBuilder(prefix: String, builder: StringBuilder): String =
        StringBuilder(prefix).append(builder).toString()

    /**
     * These append helpers mutate the caller's builder and return its whole contents, not just the
     * appended part.
     */
    fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value); builder.append(suffix); return builder.toString()
    }

    fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value); builder.append(suffix); return builder.toString()
    }

    fun appendStringChar(builder: StringBuilder, text: String, suffix: Char): String {
        builder.append(text); builder.append(suffix); return builder.toString()
    }

    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first); builder.append(second); return builder.toString()
    }

    /**
     * Only the first count arguments are formatted; copyOf pads with nulls when count exceeds the
     * array size.
     */
    fun formatArgs(args: Array<Any?>, count: Int, format: String, message: String): String =
        String.format(format, *args.copyOf(count))

    fun newBuilderIntStrings(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun newBuilderWith(text: String): StringBuilder =
        StringBuilder().append(text)

    fun newEmptyBuilder(text: String, message: String): StringBuilder {
        return StringBuilder()
    }

    fun buildLongString(prefix: String, suffix: String, value: Long): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    /**
     * The payload is written before closable is closed; closable is closed even if the write throws.
     */
    fun closeAndRelease(payload: Payload, channel: OutputChannel, closable: OutputChannel) {
        try { channel.write(payload.content()) } finally { ChannelCloser.close(closable) }
    }

    /**
     * Mutates the builder in place and returns nothing, unlike the append helpers above.
     */
    fun appendAll(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value); builder.append(first); builder.append(second); builder.append(third)
    }

    fun getBooleanChecked(flags: FlagSource, index: Int, message: String): Boolean = flags.getFlag(index)

    fun concatStrings(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()

    /**
     * The built text goes to RuntimeErrors.raise; the Nothing return type means no call ends
     * normally.
     */
    fun appendAndThrow(builder: StringBuilder, value: Int, first: String, second: String, third: String): Nothing {
        builder.append(value); builder.append(first); builder.append(second); builder.append(third)
        RuntimeErrors.raise(builder.toString())
        throw NullPointerException()
    }
}
