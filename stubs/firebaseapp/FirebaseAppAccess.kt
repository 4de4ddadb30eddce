// Stand-in: the Firebase app under the other renamed name the compiled code uses.
package firebaseapp

typealias FirebaseAppAccess = core.AppInstance
