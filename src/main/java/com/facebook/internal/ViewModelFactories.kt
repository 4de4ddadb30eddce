package com.facebook.internal

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.actions.PhotoViewModel
import com.pridatra.flash.App

/** The app's view-model factory for a destination's owner: the photo view model gets the App. */
object ViewModelFactories {
    /**
     * owner is ignored, so every owner gets the same kind of factory.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(owner: ViewModelStoreOwner?): ViewModelProvider.Factory = viewModelFactory {
        // The cast throws unless the creation extras carry the application and it is an App.
        initializer { PhotoViewModel(this[APPLICATION_KEY] as App) }
    }
}
