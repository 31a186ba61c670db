/*
 * Placeholder screen that inflates placeholder_fragment with an ImageBinding2 binding and gets its
 * PlaceholderViewModel from Koin. Otherwise it relies entirely on the base fragment.
 */
package com.jalveria.ito.core.permission

import com.jalveria.ito.core.R
import com.jalveria.ito.core.databinding.ImageBinding2
import com.jalveria.ito.core.viewmodel.BaseFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PlaceholderFragment : BaseFragment<PlaceholderViewModel, ImageBinding2>() {
    override fun onCreateViewModel(): PlaceholderViewModel = getViewModel()
    override fun getLayoutId(): Int = R.layout.placeholder_fragment
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
