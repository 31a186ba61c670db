/*
 * Shows a list in a RecyclerView by inflating one data-binding layout per row and giving each row
 * its item and, when it is a BaseViewModel, the shared presenter or view model. Bindings.bindData
 * creates it, and the item count always follows the size of content.
 */
package com.telnolor.kone.residential.ui.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalveria.ito.core.viewmodel.BaseViewModel

open class BindableRecyclerViewAdapter<T>(protected var content: List<*>,
                                          private var layoutResId: Int,
                                          private var presenterOrViewModel: T) : RecyclerView.Adapter<BindableRecyclerViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return content.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = content[position]
        // 16 and 21 are the binding variable ids for the item and the presenter / view model
        holder.binding.setVariable(16, item)
        // Any other presenter type is never set on the binding, so the layout's variable for it
        // keeps its default value.
        if (presenterOrViewModel is BaseViewModel) {
            holder.binding.setVariable(21, presenterOrViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableRecyclerViewAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
