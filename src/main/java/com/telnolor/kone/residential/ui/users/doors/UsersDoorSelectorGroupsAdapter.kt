/*
 * Renders doors as tappable rows sorted by name and reports each toggle to a callback. setItems
 * replaces the whole list and redraws every row. On each bind a row takes its checked state from
 * the item's isActive. The callback must therefore write the new state back to the item, or a
 * rebind shows the old value.
 */
package com.telnolor.kone.residential.ui.users.doors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.UsersDoorSelectionItemBinding
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel.DoorUiModel

class UsersDoorSelectorGroupsAdapter(
    private val onCheckboxClicked: (DoorUiModel, Boolean) -> Unit) :
    RecyclerView.Adapter<UsersDoorSelectorGroupsAdapter.ViewHolder>() {

    private var doorUiModels: List<DoorUiModel> = emptyList()

    override fun getItemCount() = doorUiModels.size

    fun setItems(liftGroups: List<DoorUiModel>) {
        // sortedBy makes a new list holding the same objects, so names C, A, B appear as A, B, C.
        // Equal names keep their input order.
        doorUiModels = liftGroups.sortedBy { it.name}
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(doorUiModels[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = UsersDoorSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: UsersDoorSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DoorUiModel) {
            binding.doorName = item.name
            binding.selected = item.isActive

            binding.rootLayout.setOnClickListener {
                // Toggles true to false and false to true; null stays null.
                val isChecked = binding.selected?.not()
                binding.selected = isChecked
                // an unset selection is reported as unchecked
                onCheckboxClicked(item, isChecked == true)
            }
        }
    }
}
