/*
 * Shows a flat list of nameplates, one row each, and reports taps through the onItemClicked
 * callback with the tapped nameplate's id. setItems replaces the whole list and redraws every row,
 * and each holder writes the prefix and name into its binding on bind.
 */
package com.telnolor.kone.residential.ui.doorbell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.DoorbellNameplateItemBinding
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel

/**
 * Adapter for handling nameplate rows in the RecyclerView.
 */
class NameplateAdapter(
    private val onItemClicked: (nameplateId: String) -> Unit
) : RecyclerView.Adapter<NameplateAdapter.ViewHolder>() {

    private var nameplates: List<NameplateDetailModel> =
        emptyList()

    override fun getItemCount(): Int = nameplates.size

    /**
     * Keeps the given list reference as is and triggers a full rebind of the visible rows.
     */
    fun setItems(nameplateUis: List<NameplateDetailModel>) {
        nameplates = nameplateUis
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = holder.bind(nameplates[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val nameplateItemBinding =
            DoorbellNameplateItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(nameplateItemBinding)
    }

    /**
     * The view holder for this adapter
     */
    inner class ViewHolder(
        val binding: DoorbellNameplateItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NameplateDetailModel) {
            // Prefix and name are joined with a single space, so prefix "Mr" and name "Lee" give
            // "Mr Lee".
            binding.setNameplate(
                item.namePrefix + " " + item.name)
            // The listener captures this item, so a rebound holder reports the id of its current
            // item.
            binding.containerLayout.setOnClickListener {
                onItemClicked(item.nameplateId)
            }
        }
    }
}
