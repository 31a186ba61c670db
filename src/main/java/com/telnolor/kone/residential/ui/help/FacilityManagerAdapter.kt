/*
 * Displays facility manager rows in a RecyclerView. setItems replaces the whole backing list,
 * stores it in reverse order and redraws every row. Each ViewHolder binds one model into the
 * inflated data-binding layout.
 */
package com.telnolor.kone.residential.ui.help

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.FacilityManagerItemBinding

class FacilityManagerAdapter() : RecyclerView.Adapter<FacilityManagerAdapter.ViewHolder>() {

    private var content: MutableList<FacilityManagerItemUiModel> = mutableListOf()

    override fun getItemCount(): Int {
        return content.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<FacilityManagerItemUiModel>) {
        content.clear()
        // Items are stored reversed, so the last entry of the given list appears at position 0;
        // for [A, B, C] the rows read C, B, A.
        content.addAll(items.reversed())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(content[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FacilityManagerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding, parent.context)
    }


    inner class ViewHolder(
        val binding: FacilityManagerItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: FacilityManagerItemUiModel) {
            binding.setItem(model)
        }
    }
}
