package app.ui.settings

/** A test button of the home screen: kind 0 flashes as a notification would, 1 as a call would. */
class ViewModelAction(private val viewModel: StateFlowProvider, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.tryCatch({
            // Any kind other than 0 runs the phone test.
            if (kind == 0) NotificationTestTask(viewModel).run() else PhoneTestTask(viewModel).run()
        })
    }
}
