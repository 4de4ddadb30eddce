/*
 * Rebuilds one of six types from a Parcel, chosen by the value of i. Cases 0, 2 and 3 pass the
 * whole parcel to the type's constructor, case 1 reads two longs, and case 4 reads its fields
 * itself. Any other value, for example 9 or -1, yields a Trace.
 */
package parcel

import C6.b_2

import F6.i_2

import R2.o_2

import android.os.Parcel
import android.os.Parcelable

import com.facebook.q_2
import com.google.firebase.perf.metrics.Trace

// One creator shared by several parcelable types, selected by [i].
class ParcelableCreator(
    @JvmField val i: Int
) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (this.i) {
            0 -> b_2(parcel)
            1 -> i_2(parcel.readLong(), parcel.readLong())
            2 -> o_2(parcel)
            3 -> com.facebook.a_2(parcel)
            // Reads three ints and then four strings, in the order the writer must emit them. The
            // last three arguments are constants.
            4 -> q_2(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            else -> Trace(parcel, false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (this.i) {
            0 -> arrayOfNulls<b_2>(size)
            1 -> arrayOfNulls<i_2>(size)
            2 -> arrayOfNulls<o_2>(size)
            3 -> arrayOfNulls<com.facebook.a_2>(size)
            4 -> arrayOfNulls<q_2>(size)
            else -> arrayOfNulls<Trace>(size)
        } as Array<Any?>
    }
}
