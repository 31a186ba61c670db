/*
 * A RecyclerView adapter that shows a list of nameplate strings, with one data-bound item layout
 * per entry; setItems replaces the whole list and redraws every row.
 */
package com.telnolor.kone.residential.ui.doorbell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.DoorbellNameplateItemBinding

class NameplateAdapter : RecyclerView.Adapter<NameplateAdapter.ViewHolder>() {

    private var nameplates: List<String> = emptyList()

    override fun getItemCount(): Int = nameplates.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(nameplates[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false lets RecyclerView attach the row view itself.
        val binding = DoorbellNameplateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    fun setItems(nameplates: List<String>) {
        // The caller's list is kept by reference, so changing it later without calling setItems
        // leaves the item count and the rows out of sync.
        this.nameplates = nameplates
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: DoorbellNameplateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.setNameplate(item)
        }
    }
}
