// androidx.core's ContextCompat.checkSelfPermission under its renamed holder (d2.b_2).
package d2

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    fun checkSelfPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)
}
