/*
 * Receiver backed by a class descriptor: its type and its text both come from classDescriptor.w(),
 * and equality and hashing use the descriptor alone.
 */
package resolution.receivers

import resolution.receivers.d_2
import ga.z_2
import r9.f_2

class ClassReceiver(val classDescriptor: f_2) : d_2 {
    override val type: z_2
        get() = classDescriptor.w()

    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassReceiver)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{" + classDescriptor.w() + "}"
}
