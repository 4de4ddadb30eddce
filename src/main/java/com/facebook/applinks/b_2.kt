package com.facebook.applinks

/** R8's holder of app composables; the uninstall vote screen ([g]) is in app/navigation/VoteScreen.kt. */
object b_2
