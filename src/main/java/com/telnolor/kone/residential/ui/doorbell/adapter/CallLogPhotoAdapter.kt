/*
 * Lays out one call-log entry's image paths as a row of photo cards, one card per path. The
 * adapter is fixed to a single CallLogUiModel for its lifetime. Clicking a card builds a
 * CallLogPhotoDetailModel from that entry's title, device, timestamp and icon fields plus the
 * clicked path. It then posts a CallLogPhoto state to the shared app state.
 */
package com.telnolor.kone.residential.ui.doorbell.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.databinding.CallLogListPhotoItemBinding
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.doorbell.model.CallLogPhotoDetailModel
import com.jalveria.ito.core.tochange.doorbell.model.CallLogUiModel

class CallLogPhotoAdapter(
    private val callLogUiModel: CallLogUiModel,
    private val appStateInteractor: AppStateInteractor
) :
    RecyclerView.Adapter<CallLogPhotoAdapter.ViewHolder>() {

    /**
     * An entry with no image paths shows no cards.
     */
    override fun getItemCount() = callLogUiModel.imagePaths.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(callLogUiModel.imagePaths[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CallLogListPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: CallLogListPhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.setPhotoPath(item)

            // The listener is replaced on every bind, so a recycled card reports its current path.
            binding.cardView.setOnClickListener {
                val photoDetailModel = CallLogPhotoDetailModel(
                    callLogUiModel.titleResource,
                    callLogUiModel.deviceName,
                    callLogUiModel.timestamp,
                    callLogUiModel.dateWithTime,
                    callLogUiModel.iconResource,
                    callLogUiModel.iconBackgroundColor,
                    item
                )
                // The selection is sent through shared app state rather than a callback, so any
                // observer of that state handles the click.
                appStateInteractor.getAppState().postValue(AppStateInteractor.AppState.CallLogPhoto(photoDetailModel))
            }
        }
    }
}
