package com.jalveria.ito.core.viewmodel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalveria.ito.core.BR
import com.telnolor.base.viewmodel.BaseEventHandler

/**
 * A screen of its own (a whole activity): sets its layout into its binding [B] and binds its view
 * model [VM] to it.
 */
abstract class BaseFullScreenActivity<VM : BaseEventHandler, B : ViewDataBinding> : AppCompatActivity() {

    private var viewModel: VM? = null

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun onCreateViewModel(): VM

    fun getViewModel(): VM? = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = onCreateViewModel()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
    }
}
