/*
 * Shows location permissions in a RecyclerView, with one inflated row per entry, and passes a
 * tapped row's PermissionWithRef to the callback given at construction. setItems replaces the
 * whole list and redraws every row.
 */
package com.telnolor.kone.residential.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.AbstractSettingsLocationItemBinding
import com.jalveria.ito.core.data.relations.PermissionWithRef

class LocationAdapter(
    private val onItemClicked: (PermissionWithRef) -> Unit
) : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    /**
     * This starts empty, so no rows are shown until setItems is called.
     */
    private var locations: List<PermissionWithRef> = emptyList()

    fun setItems(locations: List<PermissionWithRef>) {
        // sortedBy is stable and puts entries with a null facility or type first, so items with
        // equal types keep their input order. It returns a new list rather than keeping the
        // caller's.
        this.locations = locations.sortedBy { it.permission.facility?.type }
        notifyDataSetChanged()
    }

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AbstractSettingsLocationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(
        val binding: AbstractSettingsLocationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PermissionWithRef) {
            binding.locationName = item.permission.facilityNameLabel
            // The listener is set again on each bind, so a recycled row reports its current item
            // instead of an earlier one.
            binding.containerLayout.setOnClickListener {
                onItemClicked.invoke(item)
            }
        }
    }
}
