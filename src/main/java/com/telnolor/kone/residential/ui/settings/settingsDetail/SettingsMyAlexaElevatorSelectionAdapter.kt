/*
 * Shows each LiftGroup as a row with its name and marks only the row whose id equals
 * selectedLiftGroupId, passing a tapped row's group to onItemClicked. onCreateViewHolder inflates
 * a row binding and onBindViewHolder fills it through ViewHolder.bind. The list and selected id
 * are fixed when the adapter is built, so a tap does not move the marker.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.AlexaElevatorItemBinding
import com.jalveria.ito.core.data.entities.data.LiftGroup

class SettingsMyAlexaElevatorSelectionAdapter(
	private val elevators: List<LiftGroup>,
    private val selectedLiftGroupId: String,
	val onItemClicked: (liftGroup: LiftGroup) -> Unit
) :
	RecyclerView.Adapter<SettingsMyAlexaElevatorSelectionAdapter.ViewHolder>() {

	inner class ViewHolder(val binding: AlexaElevatorItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(item: LiftGroup) {
			binding.settingsMyAlexaElevatorTitleTextView.text = item.name
			// Both branches set visibility because holders are recycled: a row reused from the
			// selected one would otherwise keep showing the marker.
			if (item.id == selectedLiftGroupId) {
				binding.settingsMyAlexaElevatorNavigationImageView.visibility = View.VISIBLE
			} else {
				binding.settingsMyAlexaElevatorNavigationImageView.visibility = View.GONE
			}
			// The listener is set again on every bind so that it captures the item now shown, not
			// the one from an earlier position.
			binding.rootLayout.setOnClickListener {
				onItemClicked(item)
			}

		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(elevators[position])
	}

	override fun getItemCount(): Int {
		return elevators.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = AlexaElevatorItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)

		return ViewHolder(binding)
	}

}
