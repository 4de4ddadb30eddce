package com.pridatra.flash.ui.activity

import androidx.lifecycle.ViewModel

/** MainActivity's state: whether the device has a network (the no-internet dialog shows while not). */
class MainViewModel : ViewModel() {
    /**
     * This is read once, when the view model is created, and kept for its lifetime.
     */
    val isConnected = j4.c_2.connectivityObserver().isConnected
}
