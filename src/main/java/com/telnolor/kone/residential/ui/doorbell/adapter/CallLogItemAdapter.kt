/*
 * Shows call-log entries in a RecyclerView, in the reverse of the order they are passed to
 * setItems. The list stays empty until setItems is called. Each row binds its CallLogUiModel
 * through data binding and hides the reason text when there is no reason. Each row also gets a
 * horizontal CallLogPhotoAdapter for that entry's images, sharing the same AppStateInteractor so
 * photo clicks reach app state.
 */
package com.telnolor.kone.residential.ui.doorbell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.CallLogListItemBinding
import com.jalveria.ito.core.tochange.AppStateInteractor
import com.jalveria.ito.core.tochange.doorbell.model.CallLogUiModel

class CallLogItemAdapter(
    private val appStateInteractor: AppStateInteractor
) :
    RecyclerView.Adapter<CallLogItemAdapter.ViewHolder>() {

    private var callLogItems: List<CallLogUiModel> = emptyList()

    fun setItems(items: List<CallLogUiModel>) {
        // Position 0 shows the last element of the given list, so [a, b, c] is displayed as c, b,
        // a. The adapter redraws every row because no diff is computed.
        callLogItems = items.reversed()
        notifyDataSetChanged()
    }

    override fun getItemCount() = callLogItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(callLogItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CallLogListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    private fun setUpReasonVisibility(binding: CallLogListItemBinding, item: CallLogUiModel) {
        val reasonTextView = binding.intercomLogReasonTextView
        // The reason is compared as a resource id: matching R.string.empty means no reason, and
        // GONE removes the view from the layout. The VISIBLE branch is needed because a recycled
        // holder may still be GONE from an earlier row.
        if (item.reason == R.string.empty) {
            reasonTextView.visibility = View.GONE
        } else {
            reasonTextView.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(val binding: CallLogListItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CallLogUiModel) {
            binding.setViewModel(item)
            // A new photo adapter is built on every bind, tied to this item, so its click handler
            // reports this entry rather than whichever entry the holder showed before.
            val adapter = CallLogPhotoAdapter(item, appStateInteractor)
            setUpReasonVisibility(binding, item)
            binding.intercomLogImagesRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                this.adapter = adapter
            }
        }
    }
}
