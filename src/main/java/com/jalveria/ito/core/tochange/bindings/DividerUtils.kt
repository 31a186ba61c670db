package com.jalveria.ito.core.tochange.bindings

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Binding adapter of the lists: draws the given drawable between the rows. */
object DividerUtils {

    @JvmStatic
    @BindingAdapter("divider")
    fun setDivider(recyclerView: RecyclerView, drawable: Drawable?) {
        drawable ?: return
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(drawable)
        recyclerView.addItemDecoration(decoration)
    }
}
