/*
 * Shows a list of users as video call recipients and reports a tap on an activated user through
 * the shared viewEvent. setItems replaces the whole list and redraws every row. Each row's
 * ViewHolder fills in the name, sets the selected and enabled flags, and for some statuses adds a
 * subtitle. Taps on users whose status is not activated are ignored.
 */
package com.telnolor.kone.residential.ui.doorbell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.DoorbellVideoCallRecipientItemBinding
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.tochange.doorbell.model.UserModel
import com.jalveria.ito.core.tochange.doorbell.model.UserStatus

class VideoCallRecipientSelectorAdapter(
    private val viewEvent: SingleLiveEvent<UiEvent>
) : RecyclerView.Adapter<VideoCallRecipientSelectorAdapter.ViewHolder>() {

    private var users: List<UserModel> = emptyList()
    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Replaces the list and redraws all rows at once, without per-item change tracking; an empty
     * list leaves the view with no rows.
     */
    fun setItems(users: List<UserModel>) {
        this.users = users
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = users[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DoorbellVideoCallRecipientItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false),
            parent.context
        )
    }

    inner class ViewHolder(
        val binding: DoorbellVideoCallRecipientItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Activated users show as selected but disabled; invited and expired users show as
         * unselected but enabled, with a subtitle naming their status.
         */
        private fun setUserStatus(item: UserModel) {
            when(item.status) {
                UserStatus.ACTIVATED -> {
                    binding.setSelected(true)
                    binding.setEnabled(false)
                }
                UserStatus.INVITED -> {
                    binding.setSelected(false)
                    binding.setEnabled(true)
                    binding.subtitleText.text = context.getString(R.string.doorbell_video_call_recipient_status_invited_text)
                }
                UserStatus.EXPIRED -> {
                    binding.setSelected(false)
                    binding.setEnabled(true)
                    binding.subtitleText.text = context.getString(R.string.doorbell_video_call_recipient_status_expired_text)
                }
                else -> { }
            }
        }

        fun bind(user: UserModel) {
            binding.setRecipientName(user.name)
            setUserStatus(user)
            // The listener is replaced on each bind, so it checks the status of the user now shown
            // in this row, not an earlier one.
            binding.rootLayout.setOnClickListener {
                if (user.status != UserStatus.ACTIVATED) {
                    // Only activated users can be selected
                    return@setOnClickListener
                }
                viewEvent.postValue(UiEvent.VideoCallRecipientSelected(user))
            }
        }
    }

}
