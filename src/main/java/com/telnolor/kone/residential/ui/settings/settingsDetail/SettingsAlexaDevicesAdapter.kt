/*
 * Shows a fixed list of Alexa devices, one row per device with its description as the title. A
 * tapped row's device is passed to the caller's onItemClicked callback. The list is taken at
 * construction and is not changed here.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.SettingsAlexaDeviceItemBinding
import com.jalveria.ito.core.data.entities.data.AlexaDevice

class SettingsAlexaDevicesAdapter(
    private val alexaDevices: List<AlexaDevice>,
    private val onItemClicked: (AlexaDevice) -> Unit
) : RecyclerView.Adapter<SettingsAlexaDevicesAdapter.ViewHolder>() {

    override fun getItemCount() = alexaDevices.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = alexaDevices[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself, and the parent is
        // used only for its layout params.
        return ViewHolder(SettingsAlexaDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: SettingsAlexaDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AlexaDevice) {
            binding.settingsAlexDevicesTitleTextView.text = item.description
            // The listener is set again on every bind, so a recycled row reports the device it now
            // shows and not the one it showed before.
            binding.rootLayout.setOnClickListener { onItemClicked(item) }
        }
    }
}
