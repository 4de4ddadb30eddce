/*
 * Routes several Compose callbacks through one function object whose kind, fixed by the
 * constructor, picks what invoke does. Kind 0 handles a feature tap by navigating or queueing a
 * camera permission request. Kinds 1 and 2 switch the phone and notification features: they save
 * the choice to preferences and mirror it in the UI state, or queue a permission request when
 * access is missing. Kind 3 is a resume-effect body, and kind 4 rebuilds a canvas bitmap, drawable
 * and matrix when the area size changes. The four untyped fields hold different objects per kind,
 * so each branch casts them back to the types its constructor stored.
 */
package app.ui.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.IntSize
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffectScope
import androidx.navigation.NavHostController
import logging.AppLogs
import app.feature.Type
import app.image.Target
import app.ui.UiEvent as PermissionKind
import app.permission.PermissionRequestState
import app.service.ContextTask
import app.task.ResumeTask
import com.facebook.appevents.j_2.w0 as runSafely
import app.view.Holder
import app.view.ImageDrawable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate

@OptIn(ExperimentalPermissionsApi::class)
class FeatureToggleHandler : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke and must agree with what the constructor put in the four fields
     * below, because a mismatch fails at the first cast with a ClassCastException.
     */
    val kind: Int
    val owner: Any?
    val model: Any?
    val source: Any?
    val target: Any?

    constructor(navController: NavHostController, mainViewModel: StateFlowProvider, context: Context, permissionState: PermissionRequestState) {
        kind = 0
        owner = navController
        model = mainViewModel
        source = context
        target = permissionState
    }

    constructor(context: Context, navController: NavHostController, screenName: String, showDialog: MutableState<Boolean>) {
        kind = 3
        source = context
        owner = navController
        model = screenName
        target = showDialog
    }

    /**
     * The caller supplies kind, which must be 1 or 2: kind 1 expects source to be a
     * PermissionState, kind 2 expects a Context, and owner is used as the logger tag.
     */
    constructor(screenName: String, source: Any?, mainViewModel: StateFlowProvider, permissionState: PermissionRequestState, kind: Int) {
        this.kind = kind
        owner = screenName
        this.source = source
        model = mainViewModel
        target = permissionState
    }

    /**
     * Kind 4: holder receives the canvas size and matrix, while bitmapRef and drawableRef receive
     * the new bitmap and its drawable.
     */
    constructor(holder: Holder, bitmapRef: Target, drawableRef: Target, context: Context) {
        kind = 4
        owner = holder
        model = bitmapRef
        target = drawableRef
        source = context
    }

    override fun invoke(type: Any?): Any? {
        return when (kind) {
            0 -> {
                val t = type as Type
                val navController = owner as NavHostController
                // Branches on the ordinal, so reordering the Type constants changes which taps
                // open the camera and screen color screens; every other type goes to the view
                // model.
                when (t.ordinal) {
                    2 -> {
                        val ctx = source as Context
                        // Without the grant, queueing a Camera request lets the permission effect
                        // ask, instead of opening the camera screen.
                        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            navController.safeNavigate(Dest.CameraScreen)
                        } else {
                            (target as PermissionRequestState).replacePermissions(listOf(PermissionKind.Camera))
                        }
                    }
                    3 -> navController.safeNavigate(Dest.ScreenColorScreen)
                    else -> (model as StateFlowProvider).onTypeSelected(t)
                }
                Unit
            }
            1 -> {
                val isActive = type as Boolean
                AppLogs.logger.tag(owner as String)
                AppLogs.logger.log("onComingCallChange: isActive $isActive")
                val mainViewModel = model as StateFlowProvider
                val uiState = mainViewModel.uiState
                // Turning on needs the grant; without it nothing is saved and phoneEnabled keeps
                // its value, and only the permission request is queued.
                if (isActive) {
                    if ((source as PermissionState).status.isGranted) {
                        mainViewModel.prefs.preferences.edit()?.putBoolean("turnOnPhone", true)?.apply()
                        uiState.phoneEnabled.value = true
                    } else {
                        (target as PermissionRequestState).replacePermissions(listOf(PermissionKind.Phone))
                    }
                } else {
                    // Turning off skips the permission check and clears both the stored flag and
                    // the UI state.
                    mainViewModel.prefs.preferences.edit()?.putBoolean("turnOnPhone", false)?.apply()
                    uiState.phoneEnabled.value = false
                }
                Unit
            }
            2 -> {
                val isActive = type as Boolean
                AppLogs.logger.tag(owner as String)
                AppLogs.logger.log("onNotificationChange: isActive $isActive")
                val mainViewModel = model as StateFlowProvider
                val uiState = mainViewModel.uiState
                if (isActive) {
                    val context = source as Context
                    // Notification access is granted only while this app is an enabled listener
                    if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
                        mainViewModel.prefs.preferences.edit()?.putBoolean("turnOnNotification", true)?.apply()
                        uiState.notificationEnabled.value = true
                        // Reached only on the enabled path, after the stored flag and UI state are
                        // already set.
                        runSafely(ContextTask(context, 8))
                    } else {
                        (target as PermissionRequestState).replacePermissions(listOf(PermissionKind.ReadNotification))
                    }
                } else {
                    mainViewModel.prefs.preferences.edit()?.putBoolean("turnOnNotification", false)?.apply()
                    uiState.notificationEnabled.value = false
                }
                Unit
            }
            3 -> {
                val scope = type as LifecycleResumeEffectScope
                @Suppress("UNCHECKED_CAST")
                val showDialog = target as MutableState<Boolean>
                val activity = source as Context
                val navController = owner as NavHostController
                val screenName = model as String
                runSafely(ResumeTask(activity, navController, screenName, showDialog))
                // LifecycleResumeEffect requires its block to end with onPauseOrDispose, and that
                // result is what this branch returns; the empty lambda undoes nothing on pause.
                scope.onPauseOrDispose {}
            }
            else -> {
                val type1 = type as IntSize
                // A zero-sized area has nothing to draw into
                if (type1.width == 0 || type1.height == 0) {
                    return Unit
                }
                val layoutInfoHolder = owner as Holder
                layoutInfoHolder.canvasSize.value = type1
                val rc = model as Target
                // The previous bitmap is read before it is replaced so that recycle can free its
                // native pixels; the first call finds null and skips this.
                val prev = rc.value
                (prev as ImageBitmap?)?.let { it.asAndroidBitmap().recycle() }


                val width = type1.width
                val height = type1.height
                // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 area allocates 8,294,400
                // bytes.
                val newBm = ImageBitmap(width, height, ImageBitmapConfig.Argb8888)
                val draw = ImageDrawable(
                    (source as Context).resources,
                    newBm.asAndroidBitmap()
                ).apply { setBounds(0, 0, width, height) }
                (target as Target).value = draw
                val src = Matrix()
                val layoutInfo = RectF(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat()
                )
                // The bitmap was created at exactly the area size, so below the else branch runs
                // with scale 1 and dx and dy both 0, which leaves the matrix at identity.
                val bitmap = newBm.asAndroidBitmap()
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                // Center-crop the bitmap into the area
                var dy = 0.0f
                val scale: Float
                val dx : Float
                // Compares aspect ratios without dividing: if the bitmap is relatively wider, its
                // height fits and the extra width is split between both sides, otherwise its width
                // fits and the height is centered. A 100 by 50 bitmap in a 200 by 200 area gives
                // 20000 > 10000, so scale is 4 and dx is (200 - 400) / 2 = -100.
                if (bitmapWidth * layoutInfo.height() > layoutInfo.width() * bitmapHeight) {
                    scale =
                        layoutInfo.height() / bitmapHeight.toFloat()
                    dx = (layoutInfo.width() - bitmapWidth * scale) * 0.5f
                } else {
                    scale =
                        layoutInfo.width() / bitmapWidth.toFloat()
                    dy = (layoutInfo.height() - bitmapHeight * scale) * 0.5f
                    dx = 0.0f
                }
                src.setScale(scale, scale)
                // Adding 0.5 and truncating rounds the offsets to whole pixels, so 12.4 becomes 12
                // and 12.6 becomes 13; truncation goes toward zero, so -100.3 becomes -99.
                src.postTranslate((dx + 0.5f).toInt() + layoutInfo.left, (dy + 0.5f).toInt() + layoutInfo.top)
                layoutInfoHolder.imageMatrix.value = src
                // The bitmap reference is set last, after the size, drawable and matrix are in
                // place.
                rc.value = newBm
                Unit
            }
        }
    }
}
