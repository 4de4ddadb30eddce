package app.ui

import filter.FilterItem
import filter.FilterSet

/** Runs [callback]; [code] tells the call sites apart. */
class ActionLambda(private val callback: Function0<Any?>, private val code: Int) : Function0<Any?> {
    /**
     * The callback's result is passed back unchanged.
     */
    override fun invoke(): Any? = callback()
}

/** Picks or unpicks [option] in [selector], then runs [then]; [code] tells the call sites apart. */
class SelectLambda(
    private val selector: FilterSet,
    private val option: FilterItem,
    private val then: Function0<Any?>,
    private val code: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // The toggle happens before [then], so [then] already sees the new selection.
        selector.toggle(option)
        return then()
    }
}

/** The permissions the home screen asks for. */
enum class UiEvent { Phone, Camera, ReadNotification }

/** A request of the home screen's permission overlay. */
class UiAction(val event: UiEvent)

/** What the permission overlay shows: the permission being asked for, or none. */
class HudState(val event: UiEvent?)

/** The home screen's pending permission prompts. */
typealias PermissionState = app.permission.PermissionRequestState
