package com.telnolor.kone.residential.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.HomeElementListElevatorItemBinding

/** The lift groups of the home list; a tap on one opens its lift control. */
class ElevatorAdapter(
    private val onElevatorClicked: (ElevatorUiModel) -> Unit
) : RecyclerView.Adapter<ElevatorAdapter.ViewHolder>() {

    private var content: List<ElevatorUiModel> = emptyList()

    fun setContent(elevators: List<ElevatorUiModel>) {
        content = elevators
    }

    override fun getItemCount(): Int = content.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(HomeElementListElevatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val elevator = content[position]
        holder.binding.setElevator(elevator)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onElevatorClicked(elevator) }
    }

    class ViewHolder(val binding: HomeElementListElevatorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
