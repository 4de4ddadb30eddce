// Stand-in: Kotlin's Ref.ObjectRef as compiled for a launched job that reaches its own Job.
package holders

import kotlinx.coroutines.Job

@Suppress("UNUSED_PARAMETER")
class JobHolder(unused: Int) {
    @Volatile
    var job: Job? = null
}
