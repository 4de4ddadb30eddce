// Renamed name of androidx.activity's ComponentActivity, handed on to it.
package host

typealias HostActivity = androidx.activity.ComponentActivity
