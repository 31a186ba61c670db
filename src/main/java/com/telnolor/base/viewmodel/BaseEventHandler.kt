package com.telnolor.base.viewmodel

import androidx.lifecycle.ViewModel

/** The view model every screen has; screens without own logic use it as it is. */
open class BaseEventHandler : ViewModel()
