package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pridatra.flash.R

/** Opens an email to the app's makers with the feedback's [rating] (1 to 5) and [content]. */
fun submitFeedback(context: Context, rating: Int, content: String) {
    // The mailto scheme limits the chooser to email apps.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, rating))
        .putExtra(Intent.EXTRA_TEXT, content)
    // NEW_TASK lets this start from a context that is not an activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
