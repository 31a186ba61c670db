/*
 * Splash screen fragment that inflates the splash layout into a single-image binding and gets its
 * BaseEventHandler from Koin through getViewModel; it adds no behaviour of its own.
 */
package com.telnolor.kone.residential.ui.splash

import com.telnolor.base.viewmodel.BaseEventHandler
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.SingleImageBinding
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashFragment :
    BaseFragment<BaseEventHandler, SingleImageBinding>() {

    override fun onCreateViewModel(): BaseEventHandler = getViewModel()
    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
