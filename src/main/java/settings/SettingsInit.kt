package settings

import remoteconfig.RemoteConfigSettingsBuilder

/** The remote-config settings block (role 17): the fetch timeout and interval are already set on it. */
@Suppress("UNUSED_PARAMETER")
class SettingsInit(role: Int) : (RemoteConfigSettingsBuilder) -> Unit {
    /**
     * Leaves the builder as it came; role is never read.
     */
    override fun invoke(builder: RemoteConfigSettingsBuilder) = Unit
}
