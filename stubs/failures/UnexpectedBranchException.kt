// Kotlin's NoWhenBranchMatchedException under the name failures.UnexpectedBranchException.
package failures

@Suppress("UNUSED_PARAMETER")
fun UnexpectedBranchException(unused: Int) = NoWhenBranchMatchedException()
