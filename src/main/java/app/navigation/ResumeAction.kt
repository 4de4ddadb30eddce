package app.navigation

import android.content.Context
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffectScope
import app.prefs.AppPrefs
import app.ui.nointernet.ActivityAction
import com.facebook.appevents.j_2
import com.pridatra.flash.ui.activity.MainActivity

/**
 * A screen's resume effect; kind 5 (home) marks home as seen and lets the keep-alive service go
 * (the same steps as actions.DispatchLambda op 5).
 */
class ResumeAction(private val context: Context, private val kind: Int) :
    (LifecycleResumeEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumeEffectScope): LifecyclePauseOrDisposeEffectResult {
        AppPrefs.instance.prefs.edit()?.putBoolean("seenHome", true)?.apply()
        (context as? MainActivity)?.let { j_2.w0(ActivityAction(it, 1)) }
        return scope.onPauseOrDispose {}
    }
}
