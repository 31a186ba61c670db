package com.jalveria.ito.core.access.keyTag.ui

import androidx.databinding.ViewDataBinding
import com.jalveria.ito.core.R
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The key tag wizard's last screen (key_tag_activated_fragment). */
class KeyTagActivatedFragment : BaseFragment<KeyTagActivatedViewModel, ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.key_tag_activated_fragment
    override fun onCreateViewModel(): KeyTagActivatedViewModel = getViewModel()
}
