/*
 * Receiver context built either from a declaration descriptor (kind 1) or from a class descriptor
 * (kind 0). Either way, the receiver type goes to the superclass and an optional name is kept.
 * kind only changes the toString format; labelName returns name in both cases.
 */
package resolution.receivers

import Na.r_2
import P9.f_2
import resolution.receivers.d_2
import ga.z_2
import r9.b_2
import r9.m_2

internal class ReceiverContext : r_2, d_2 {
    private val kind: Int

    private val descriptor: m_2

    private val name: f_2?

    constructor(
        declarationDescriptor: b_2,
        receiverType: z_2,
        name: f_2?,
    ) : super(receiverType) {
        kind = 1
        // The declaration descriptor must also be a u9.m_2, or construction throws a
        // ClassCastException.
        descriptor = declarationDescriptor as u9.m_2
        this.name = name
    }

    constructor(
        classDescriptor: r9.f_2,
        receiverType: z_2,
        name: f_2?,
    ) : super(receiverType) {
        kind = 0
        descriptor = classDescriptor
        this.name = name
    }

    fun labelName(): f_2? {
        return when (kind) {
            0 -> name
            else -> name
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> type.toString() + ": Ctx { " + descriptor as r9.f_2 + " }"
            else -> "Cxt { " + descriptor as u9.m_2 + " }"
        }
    }

}
