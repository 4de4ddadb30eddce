package startup

import app.analytics.ActionTask
import app.reminder.ReminderScheduler
import com.pridatra.flash.App
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The start's work off the main thread. */
class AppStartTask(private val app: App, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The reminder is scheduled before the retention event; if the component is not an
     * AppComponent, the cast throws and the event is never sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Arms the first daily reminder; each reminder arms the next one.
        ReminderScheduler((app.generatedComponent() as AppComponent).reminderManagerProvider.get(), null).scheduleReminder()
        // The day-N retention event.
        ActionTask(app, 13).invoke()
    }
}
