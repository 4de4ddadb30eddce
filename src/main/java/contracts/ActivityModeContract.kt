/*
 * Packs several activity-result contracts into one class, chosen by the mode passed at
 * construction. Mode 0 opens this app's details settings, 1 launches an IntentSenderRequest, 2
 * opens notification settings, and 3 asks the user to create a PNG document with a given title.
 * Any other mode launches the given Intent unchanged. createIntent, getSynchronousResult and
 * parseResult all branch on the same mode, so a launcher must pass the input type that its mode
 * casts to.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager

class ActivityModeContract(val mode:Int) : ActivityResultContract<Any?, Any?>() {
	override fun createIntent(context:Context, input:Any?):Intent = when(mode) {
		0 -> with(input as Void?) {
			// A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so
			// the flag is added only in that case. Mode 2 does the same.
			Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
				addCategory(Intent.CATEGORY_DEFAULT)
				data = Uri.parse("package:${context.applicationContext.packageName}")
			}.also { if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

		}
		1 -> {
			var request = input as IntentSenderRequest
			Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST).apply {
				val fillInIntent = request.fillInIntent
				if (fillInIntent != null) {
					// Activity options carried in the fill-in intent are moved onto the outer
					// intent's extras and removed from the fill-in intent.
					val extras = fillInIntent.getBundleExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)
					if (extras != null) {
						putExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE, extras)
						fillInIntent.removeExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)
						// When the fill-in intent also carries the fragment library's options
						// flag, the request is rebuilt without a fill-in intent, keeping only its
						// sender and flags.
						if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
							val intentSender = request.intentSender
							val flagsValues = request.flagsValues
							val flagsMask = request.flagsMask
							request = IntentSenderRequest.Builder(intentSender)
								.setFillInIntent(null)
								.setFlags(flagsValues, flagsMask)
								.build()
						}
					}
				}

				putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, request)
				if (Log.isLoggable(FragmentManager.TAG, Log.VERBOSE)) {
					Log.v(FragmentManager.TAG, "CreateIntent created the following intent: $this")
				}
			}
		}
		2 -> with(input as Void?) {
			Intent().apply {
				// Up to API 26 the app-notification settings action is used, with package and uid
				// extras. Later versions open the notification listener settings with the standard
				// package extra.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
					action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
					putExtra("app_package", context.packageName)
					putExtra("app_uid", context.applicationInfo.uid)
				} else {
					action = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
					putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
				}
			}.also { if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

		}
		3 -> with(input as String) {
			Intent(Intent.ACTION_CREATE_DOCUMENT).setType("image/png").putExtra(Intent.EXTRA_TITLE, this)
		}
		else -> input as Intent
    }

	override fun getSynchronousResult(context:Context, input:Any?):ActivityResultContract.SynchronousResult<Any?>? = when(mode) {
		// Mode 3 never has a synchronous result, so the document picker is always launched.
		3 -> with(input as String?) { null }
		else -> super.getSynchronousResult(context, input)
	}

	override fun parseResult(resultCode:Int, intent:Intent?):Any? = when(mode) {
		// Modes 0 and 2 ignore the outcome and return null. Mode 1 and any unknown mode wrap the
		// code and intent in an ActivityResult.
		0 -> with(resultCode) { null }
		1 -> with(resultCode) { ActivityResult(resultCode, intent) }
		2 -> with(resultCode) { null }
		// Mode 3 yields the created document's Uri. It yields null when the result is not
		// RESULT_OK or no intent came back.
		3 -> with(resultCode != Activity.RESULT_OK) { if (this) null else intent }?.data
		else -> ActivityResult(resultCode, intent)
	}
}
