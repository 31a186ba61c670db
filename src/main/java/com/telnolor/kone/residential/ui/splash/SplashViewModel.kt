/*
 * Splash screen view model that adds nothing to BaseViewModel.
 */
package com.telnolor.kone.residential.ui.splash

import com.jalveria.ito.core.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel()
