package app.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import logging.AppLogs

/** When the consent form is done with (or could not show): the ads initialise once they may be requested. */
class ConsentFormCallback(private val manager: PandaAds) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) AppLogs.tree.tag(PandaAds.TAG).debug("requestUMP: ${formError.message}")
        // Checked again, since a dismissed or failed form may still leave ads unrequestable; then
        // nothing initialises.
        if (manager.consentInformation.value.canRequestAds()) manager.initializeAds()
    }
}
