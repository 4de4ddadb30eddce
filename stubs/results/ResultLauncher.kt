// Activity's ActivityResultLauncher under the name results.ResultLauncher.
package results

import androidx.activity.result.ActivityResultLauncher

typealias ResultLauncher = ActivityResultLauncher<Any?>
