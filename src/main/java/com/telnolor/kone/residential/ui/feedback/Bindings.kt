/*
 * Data-binding adapters for the feedback screens. One wires a RecyclerView's list, row layout and
 * view model in a single step, and the others give text views underlined text and image buttons
 * their selection state from layout attributes. bindData builds the adapter, then initRecyclerView
 * gives the list a vertical linear layout and default item animations.
 */
package com.telnolor.kone.residential.ui.feedback

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.ImageButton
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalveria.ito.core.viewmodel.BaseViewModel

object Bindings {

    @JvmStatic
    @BindingAdapter(value = ["data", "layoutBinding", "presenterOrViewModel"])
    fun <T : BaseViewModel> bindData(recyclerView: RecyclerView, data: List<*>?, layoutResourceId: Int, viewModel: T?) {
        // Data binding may call this before all three values exist, so a null list or view model
        // leaves the RecyclerView as it was.
        if (data == null || viewModel == null) {
            return
        }
        setupRecyclerView(recyclerView, data, layoutResourceId, viewModel)
    }

    private fun <T : BaseViewModel> setupRecyclerView(recyclerView: RecyclerView, data: List<*>, layoutResourceId: Int, viewModel: T) {
        // A new adapter and layout manager are made on each call, so a changed list replaces the
        // whole adapter rather than updating rows.
        val adapter = BindableRecyclerViewAdapter(data, layoutResourceId, viewModel)
        recyclerView.adapter = adapter
        initRecyclerView(recyclerView)
    }

    @BindingAdapter("underline")
    @JvmStatic
    fun underline(textview: TextView, underlinedText: String?) {
        // A null value clears the text instead of leaving the previous value in place.
        if (underlinedText == null) {
            textview.text = ""
        } else {
            val spanString = SpannableString(underlinedText)
            // The span runs from 0 to the string's length, so the whole text is underlined.
            spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
            textview.setText(spanString)
        }
    }

    @BindingAdapter("isSelected")
    @JvmStatic
    fun isSelected(button: ImageButton, isSelected: Boolean?) {
        // A null value leaves the button's current selection state untouched.
        if (null != isSelected) {
            button.isSelected = isSelected
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(recyclerView.context)
        with(layoutManager) {
            setOrientation(LinearLayoutManager.VERTICAL)
        }
        recyclerView.let {
            it.layoutManager = layoutManager
            it.itemAnimator = DefaultItemAnimator()
        }
    }
}
