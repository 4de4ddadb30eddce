// The app's FlashMode (app.flashmode) under its renamed name (N7.a_2).
package N7

typealias a_2 = app.flashmode.FlashMode
