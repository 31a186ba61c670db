package com.jalveria.ito.core.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jalveria.ito.core.BR
import com.telnolor.base.viewmodel.BaseEventHandler

/**
 * A screen: inflates its layout into its binding [B] and binds its view model [VM] to it.
 */
abstract class BaseFragment<VM : BaseEventHandler, B : ViewDataBinding> : Fragment() {

    var viewModel: VM? = null

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun onCreateViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = onCreateViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    /** The text of [resId], or an empty text when there is none. */
    fun getStringById(resId: Int?): String = resId?.let { getString(it) } ?: ""
}
