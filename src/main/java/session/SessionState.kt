package session

/** The session's flags; [leavingApp] is set before the app opens another app. */
class SessionState {
    var leavingApp = false

    companion object {
        private val instance = SessionState()
        fun getInstance() = instance
    }
}
