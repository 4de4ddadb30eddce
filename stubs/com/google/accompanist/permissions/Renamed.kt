// Accompanist's PermissionState members under the names of the app's merged copy
// (app.permission.PermissionState: state, requestPermission).
package com.google.accompanist.permissions

import androidx.compose.runtime.State

@ExperimentalPermissionsApi
val PermissionState.state: State<PermissionStatus>
    get() = object : State<PermissionStatus> {
        override val value get() = status
    }

@ExperimentalPermissionsApi
fun PermissionState.requestPermission() = launchPermissionRequest()
