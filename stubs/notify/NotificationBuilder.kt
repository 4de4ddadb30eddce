// Renamed name of androidx.core's NotificationCompat.Builder, handed on to it, with its content
// fields as the compiled code sets them.
package notify

import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var smallIcon: Int = 0
        set(value) {
            field = value
            setSmallIcon(value)
        }

    companion object {
        private const val MAX_LENGTH = 5 * 1024

        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
