// Stand-in for a User Messaging Platform internal (not served): the holder of the context that
// the consent code runs in.
package consent

import android.content.Context

class ConsentHost(val context: Context)
