package com.telnolor.base.utilities

/** An event a view model sends to its screen. */
interface ViewModelUiEvent
