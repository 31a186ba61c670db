package com.jalveria.ito.core.access.keyTag.ui

import androidx.databinding.ViewDataBinding
import com.jalveria.ito.core.R
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The key tag wizard's first screen (key_tag_activation). */
class KeyTagActivationFragment : BaseFragment<KeyTagActivationViewModel, ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.key_tag_activation
    override fun onCreateViewModel(): KeyTagActivationViewModel = getViewModel()
}
