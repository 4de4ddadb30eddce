package com.pridatra.flash.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import com.facebook.appevents.m_2
import com.pridatra.flash.ui.activity.nav.MainNavigation

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language the user chose (the language screens save it).
        m_2.Z(this)
        setContent {
            Scaffold { padding -> MainNavigation(Modifier.padding(padding)) }
        }
    }
}
