/*
 * Packs four screen callbacks into one single-argument function. The private constructor stores a
 * kind plus receiver, context and extra, and each public constructor fixes the kind and decides
 * which argument lands in which slot. invoke casts the slots back by kind: kind 0 reacts to the
 * photo view model's save state, kind 1 starts saving a picked image to a Uri, kind 2 builds a
 * camera preview bound to a lifecycle owner, and kind 3 handles a chosen settings option.
 * Parameter order differs from slot order, so the casts in invoke must follow the constructor
 * mapping.
 */
package app.ui.photodetail

import app.ui.actions.DispatchLambda as ActionLambda
import app.ui.actions.SaveFileToUriCoroutine
import app.ui.actions.PhotoViewModel
import app.ui.actions.ComposeCallback as SaveState

import uistate.setValue



import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.net.toUri
import androidx.lifecycle.Z_2

import camera.CameraControl
import camera.CameraPreview
import camera.FitMode
import camera.RenderMode

import com.pridatra.flash.R
import com.pridatra.flash.domain.model.Photo
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate

import kotlinx.coroutines.Dispatchers
import errors.ErrorHandler
import coroutines.CoroutineBuilder as JobLauncher
import u8.AppOpenManager as SessionState
import app.analytics.AnalyticsEvent as SettingType
import threads.ThreadChecks
import app.analytics.ActionTask as TrackedEvent

import java.io.File
import app.ui.photodetail.UiEvent as PauseEffectResult
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class SettingsLambda private constructor(
    val kind: Int,
    val receiver: Any?,
    val context: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    /**
     * Kind 0 stores the view model as receiver and the screen name as extra.
     */
    constructor(viewModel: PhotoViewModel, screenName: String, context: Context) : this(0, viewModel, context, screenName)

    /**
     * Kind 3 stores the navigator as receiver and the dialog state as extra.
     */
    constructor(navigator: NavHostController, context: Context, showDialog: MutableState<Any?>) : this(3, navigator, context, showDialog)

    /**
     * Kind 2 stores the controller as receiver, even though the context comes first in the
     * parameter list.
     */
    constructor(context: Context, controller: CameraControl, lifecycleOwner: LifecycleOwner) : this(2, controller, context, lifecycleOwner)

    /**
     * Kind 1 stores the photo in the context slot and the screen name in extra.
     */
    constructor(screenName: String, viewModel: PhotoViewModel, photo: Photo) : this(1, viewModel, photo, screenName)

    override fun invoke(p1: Any?): Any? {
        val extraValue = this.extra
        val contextValue = this.context

        return when (kind) {
            0 -> {
                val viewModel = receiver as PhotoViewModel
                val state = viewModel.state.value
                // Only ordinals 2 and 3 act. Each shows a toast and resets the state to None, so a
                // later call sees None and does nothing. Every path returns PauseEffectResult(0).
                when (state.ordinal) {
                    2 -> {
                        context as Context
                        extra as String
                        // The event name is the screen name plus _save_success, e.g. detail gives
                        // detail_save_success.
                        val event = "${extra}_save_success"
                        com.facebook.appevents.j_2.w0(TrackedEvent(event, 0))
                        val message = context.getString(R.string.photo_downloaded_message)
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        viewModel.setState(SaveState.None)
                    }
                    3 -> {
                        context as Context
                        val message = context.getString(R.string.error_occurred)
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        viewModel.setState(SaveState.None)
                    }
                }
                PauseEffectResult(0)
            }
            1 -> {
                val viewModel = receiver as PhotoViewModel
                val uri = p1 as Uri?
                if (uri != null) {
                    val event = "${extra}_pick_image_success"
                    com.facebook.appevents.j_2.w0(TrackedEvent(event, 0))
                    val fileToSave = File((context as Photo).path)
                    val state = viewModel.state.value
                    // While a save is Processing, a further pick is ignored. Setting Processing
                    // before launching makes the next call see it.
                    if (state != SaveState.Processing) {
                        viewModel.setState(SaveState.Processing)
                        val viewModelScope = Z_2.g(viewModel)
                        // The save coroutine runs in the scope from Z_2.g on Dispatchers.IO, and
                        // its failures go to an ErrorHandler built around ActionLambda(viewModel,
                        // 0).
                        JobLauncher.launch(
                            viewModelScope,
                            Dispatchers.IO + ErrorHandler(ActionLambda(viewModel, 0)),
                            null,
                            SaveFileToUriCoroutine(viewModel, fileToSave, uri, null),
                            2
                        )
                    }
                }
                Unit
            }
            2 -> {
                val preview = CameraPreview(contextValue as Context)
                // -1 is MATCH_PARENT, so the preview fills its parent in both directions.
                val lp = LinearLayout.LayoutParams(-1, -1)
                preview.setLayoutParams(lp)
                preview.setBackgroundColor(Color.BLACK)
                preview.setImplementationMode(RenderMode.COMPATIBLE)
                preview.setScaleType(FitMode.FILL_START)
                preview.setController(receiver as CameraControl)
                val controller = receiver as CameraControl
                ThreadChecks.checkMainThread()
                controller.lifecycleOwner = extraValue as LifecycleOwner
                // Binding comes after the controller is attached to the preview and given the
                // lifecycle owner; the preview is returned for the caller to host.
                controller.bind()
                preview
            }
            else -> {
                val settingOption = p1 as SettingType
                // Options map by ordinal: 0 and 1 navigate, 2 sets the dialog flag to true, 3
                // opens a share chooser, and 4 and 5 open a web page. Any other ordinal throws
                // NoWhenBranchMatchedException.
                when (settingOption.ordinal) {
                    0 -> (receiver as NavHostController).safeNavigate(Dest.AdvanceSettingScreen)
                    1 -> (receiver as NavHostController).safeNavigate(Dest.LanguageSettingScreen)
                    2 -> {
                        extraValue as MutableState<Any?>
                        extraValue.setValue(true)
                    }
                    3 -> {
                        // leavingApp is set before the chooser is attempted, so it stays true even
                        // when starting it fails.
                        SessionState.getInstance().leavingApp = true
                        try {
                            val shareContext = context as Context
                            val sendIntent = Intent().apply {
                                action = Intent.ACTION_SEND
                                // The calling package is written under both the androidx and the
                                // support-library extra keys.
                                putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
                                putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", shareContext.packageName)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                            }

                            // Unwrap the context to find the hosting activity, if any
                            var activity: Activity? = null
                            var baseContext: Context? = shareContext
                            // Walks the ContextWrapper chain until it finds an Activity. If the
                            // chain ends without one, activity stays null and the calling-activity
                            // extras are left out.
                            while (baseContext is ContextWrapper) {
                                if (baseContext is Activity) {
                                    activity = baseContext
                                    break
                                }
                                baseContext = baseContext.baseContext
                            }

                            if (activity != null) {
                                val componentName: ComponentName = activity.componentName
                                sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                                sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                            }

                            sendIntent.type = "text/plain"
                            val chooseTitle = shareContext.getString(R.string.app_share_title)
                            // The shared text is the store page address built from this app's
                            // package name.
                            val storeUrl = "http://play.google.com/store/apps/details?id=${shareContext.packageName}"
                            sendIntent.putExtra(Intent.EXTRA_TEXT, storeUrl)
                            sendIntent.action = Intent.ACTION_SEND
                            // The stream extra and clip data are cleared and the read-URI grant
                            // flag is masked off, so the intent carries only plain text.
                            sendIntent.removeExtra(Intent.EXTRA_STREAM)
                            sendIntent.clipData = null
                            sendIntent.flags = sendIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                            shareContext.startActivity(Intent.createChooser(sendIntent, chooseTitle))
                        } catch (e: Exception) {
                            // A failure to start the chooser is printed and otherwise ignored.
                            e.printStackTrace()
                        }
                    }
                    4 -> {
                        // As with sharing, leavingApp is set first and stays true if no activity
                        // can open the page, since that exception is swallowed.
                        SessionState.getInstance().leavingApp = true
                        try {
                            context as Context
                            context.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    "https://policy.example/privacy".toUri()
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                    5 -> {
                        SessionState.getInstance().leavingApp = true
                        try {
                            context as Context
                            context.startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    "https://policy.example/privacy".toUri()
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every handled option returns Unit.
                Unit
            }
        }
    }
}
