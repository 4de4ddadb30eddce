package app.permission

import androidx.compose.runtime.mutableStateListOf
import app.ui.UiEvent

/** The home screen's pending permission prompts, first one shown; a grant removes its prompt. */
class PermissionRequestState {
    val permissions = mutableStateListOf<UiEvent>()

    /**
     * Clearing first leaves exactly the given events, in their order; duplicates among them are
     * kept.
     */
    fun replacePermissions(events: List<UiEvent>) {
        permissions.clear()
        permissions.addAll(events)
    }

    fun removePermission(event: UiEvent) {
        // Only the first equal entry goes; an event not in the list changes nothing.
        permissions.remove(event)
    }
}
