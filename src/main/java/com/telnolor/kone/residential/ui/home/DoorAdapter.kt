package com.telnolor.kone.residential.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.HomeElementListDoorItemBinding

/** The doors of the home list; a tap on a door asks to open it. */
class DoorAdapter(
    private val onDoorClicked: (Int, DoorUiModel) -> Unit
) : RecyclerView.Adapter<DoorAdapter.ViewHolder>() {

    private var content: List<DoorUiModel> = emptyList()

    fun setContent(doors: List<DoorUiModel>) {
        content = doors
    }

    fun getDoorUiModel(id: String): DoorUiModel? = content.firstOrNull { it.id == id }

    override fun getItemCount(): Int = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(HomeElementListDoorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val door = content[position]
        holder.binding.setDoor(door)
        holder.binding.titleText.text = door.name
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onDoorClicked(holder.bindingAdapterPosition, door) }
    }

    class ViewHolder(val binding: HomeElementListDoorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
