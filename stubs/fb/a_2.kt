// Timber's Forest under its renamed name (fb.a_2.a: e and t = tag, a and d = d), handed on to the app's log
// forest logging.AppLogs.
package fb

import logging.AppLogs

object a_2 {
    object a {
        fun e(tag: String) = AppLogs.tag(tag)
        fun a(message: String) = AppLogs.debug(message)
        fun t(tag: String) = AppLogs.tag(tag)
        fun d(message: String) = AppLogs.debug(message)
    }
}
