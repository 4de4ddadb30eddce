package app.ui

import android.app.Dialog

/** The loading dialog shown while a full-screen ad opens. */
object LoadingDialog {
    /**
     * Null while no dialog is held.
     */
    var dialog: Dialog? = null
}

/** Op 0 and 1 dismiss the loading dialog (on the ad's show or close, and before a new one); 20 does nothing. */
class DispatchLambda(private val op: Int) : () -> Unit {
    override fun invoke() {
        if (op == 20) return
        // With no dialog held, the dismiss is skipped, and the field is cleared either way.
        LoadingDialog.dialog?.dismiss()
        LoadingDialog.dialog = null
    }
}
