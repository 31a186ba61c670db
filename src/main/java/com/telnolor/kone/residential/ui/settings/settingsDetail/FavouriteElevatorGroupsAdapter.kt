/*
 * Shows lift groups in a RecyclerView and lets the user mark favourites. Each row binds a group's
 * name and favourite flag. Tapping a row sends the group it was bound with to
 * updateLiftGroupEntry. That method swaps in a copy with the flag flipped and redraws only that
 * row. setItems replaces the whole list and redraws every row.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.SettingsFavouriteElevatorItemBinding
import com.jalveria.ito.core.data.entities.data.LiftGroup

/**
 * adapter where user can mark his/her favourite elevator
 */
class FavouriteElevatorGroupsAdapter : RecyclerView.Adapter<FavouriteElevatorGroupsAdapter.ViewHolder>() {
    var liftGroups: MutableList<LiftGroup> = mutableListOf()

    override fun getItemCount(): Int {
        return liftGroups.size
    }


    /**
     * add the given Lift groups to the list from outside class
     */
    fun setItems(liftGroups: List<LiftGroup>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not show here.
        this.liftGroups.clear()
        this.liftGroups.addAll(liftGroups)
        notifyDataSetChanged()
    }

    /**
     * action when selecting the favourite item: toggles its favourite flag
     */
    fun updateLiftGroupEntry(liftGroup: LiftGroup) {
        // The group must already be in the list; indexOf finds the first entry equal to it.
        val liftGroupIndex = liftGroups.indexOf(liftGroup)
        liftGroups.removeAt(liftGroupIndex)
        // The copy is inserted at the same index, so row order is kept: a group at index 2 with
        // favourite false becomes a copy with favourite true, still at index 2.
        liftGroups.add(liftGroupIndex, liftGroup.copy(favourite = !liftGroup.favourite))
        notifyItemChanged(liftGroupIndex)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = liftGroups[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SettingsFavouriteElevatorItemBinding.inflateFavouriteElevator(inflater, parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: SettingsFavouriteElevatorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiftGroup) {
            binding.favouriteName = item.name
            binding.favourite = item.favourite
            // The listener holds the item from this bind. After a toggle, the row is rebound with
            // the new copy, so the next tap finds the current entry.
            binding.itemLayout.setOnClickListener { updateLiftGroupEntry(item) }
        }
    }
}
