/*
 * Bundles three activity tasks into one no-argument function chosen by kind. Kind 0 publishes
 * three dynamic launcher shortcuts that reopen MainActivity with an open-type extra. Kind 1 binds
 * MainBoundClass through the activity's serviceConnection, which ActivityAction's non-zero kind
 * unbinds. Any other kind raises isWifiPending on j4.c_2.connectivityObserver() and opens the
 * system Wi-Fi settings; ComposeContentLambda remembers this kind 2 action and hands it to q0_2.k.
 */
package app.ui.nointernet

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.os.bundleOf
import com.pridatra.flash.R
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.MainBoundClass

class MainActivityTask(
    val activity: MainActivity,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val shortcutsManager = activity.shortcutsManager
                // setDynamicShortcuts replaces the whole set of dynamic shortcuts with this list.
                // Calling it again therefore adds no duplicates and drops any dynamic shortcut
                // that is not listed. Each entry passes the same string twice to create.
                ShortcutManagerCompat.setDynamicShortcuts(
                    shortcutsManager.context,
                    listOf(
                        shortcutsManager.create(
                            "techspire_flash_shortcut_1",
                            R.string.turn_on_flash.let { shortcutsManager.context.getString(it) },
                            R.string.turn_on_flash.let { shortcutsManager.context.getString(it) },
                            Intent(
                                shortcutsManager.context,
                                MainActivity::class.java
                            )
                                .also {
                                    // Shortcut intents must carry an action, so each of the three
                                    // sets ACTION_VIEW.
                                    it.action = Intent.ACTION_VIEW
                                    // KEY_OPEN_TYPE tells the shortcuts apart: 2 here, 1 for the
                                    // second shortcut and 4 for the third. KEY_OPEN_FROM_SHORTCUT
                                    // is true on all three.
                                    it.putExtras(
                                        bundleOf(
                                            "KEY_OPEN_TYPE" to 2,
                                            "KEY_OPEN_FROM_SHORTCUT" to true
                                        )
                                    )
                                },
                            R.drawable.ic_flash_on_shortcut
                        ),
                        shortcutsManager.create(
                            "techspire_flash_shortcut_2",
                            R.string.turn_off_flash.let { shortcutsManager.context.getString(it) },
                            R.string.turn_off_flash.let { shortcutsManager.context.getString(it) },
                            Intent(
                                shortcutsManager.context,
                                MainActivity::class.java
                            )
                                .also {
                                    it.action = Intent.ACTION_VIEW
                                    it.putExtras(
                                        bundleOf(
                                            "KEY_OPEN_TYPE" to 1,
                                            "KEY_OPEN_FROM_SHORTCUT" to true
                                        )
                                    )
                                },
                            R.drawable.ic_flash_off_shortcut
                        ),
                        shortcutsManager.create(
                            "techspire_flash_shortcut_4",
                            R.string.free_the_torch.let { shortcutsManager.context.getString(it) },
                            R.string.free_the_torch.let { shortcutsManager.context.getString(it) },
                            Intent(
                                shortcutsManager.context,
                                MainActivity::class.java
                            )
                                .also {
                                    it.action = Intent.ACTION_VIEW
                                    // Unlike the first two, this intent clears any existing task,
                                    // so MainActivity starts as the root of a fresh one.
                                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    it.putExtras(
                                        bundleOf(
                                            "KEY_OPEN_TYPE" to 4,
                                            "KEY_OPEN_FROM_SHORTCUT" to true
                                        )
                                    )
                                },
                            R.drawable.install_camera
                        )
                    )
                )
            }
            // The result of binding arrives later through serviceConnection's callbacks, not as a
            // return value used here.
            1 -> {
                val siIntent = Intent(activity, MainBoundClass::class.java).apply {
                }
                // BIND_AUTO_CREATE creates the service if it is not running. The connection is
                // serviceConnection, the same object ActivityAction unbinds, so both must use
                // that one instance.
                activity.bindService(siIntent, activity.serviceConnection, Context.BIND_AUTO_CREATE)
            }

            else -> {
                // The flag is set before the settings screen is requested and is not reset if the
                // request fails.
                j4.c_2.connectivityObserver().isWifiPending = true
                val myActivity = activity
                try {
                    // startActivity throws ActivityNotFoundException when nothing handles
                    // ACTION_WIFI_SETTINGS. The catch covers that and any other exception by
                    // showing a long toast instead.
                    myActivity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } catch (e: Exception) {
                    Toast.makeText(
                        myActivity,
                        myActivity.getText(R.string.can_not_found_wifi_settings),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }
    }
}
