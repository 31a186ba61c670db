/*
 * Builds the rows of the doorbell call-recipient list from one NameplateDetailModel and turns each
 * row into one of four view holders. setItems stores the model and rebuilds a flat list: video
 * recipients first, then video placeholders, then the single audio recipient or its placeholder.
 * Placeholder rows carry sentinel ids from the companion object, and getItemViewType reads those
 * ids back to choose the layout. Taps never change the list here; they post UiEvent values to
 * viewEvent, either to open a recipient picker or, after a confirming dialog, to remove a video
 * recipient. setItems has to run before any holder is created, since creation and click handlers
 * read the lateinit model.
 */
package com.telnolor.kone.residential.ui.doorbell.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnolor.base.utilities.SingleLiveEvent
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.databinding.AddVideoRecipientsItemBinding
import com.telnolor.kone.residential.databinding.DoorbellAddAudioRecipientsItemBinding
import com.telnolor.kone.residential.databinding.DoorbellAudioCallRecipientsItemBinding
import com.telnolor.kone.residential.databinding.DoorbellVideoCallRecipientsItemBinding
import com.jalveria.ito.core.UiEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipientType
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel

class CallRecipientsAdapter(private val viewEvent: SingleLiveEvent<UiEvent>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat row list shown by the adapter; it starts empty, so getItemCount returns 0 and no holder
     * reads the model before setItems runs.
     */
    private var callRecipients: List<CallRecipient> = ArrayList()
    /**
     * Set only by setItems; its isEditable decides whether placeholders appear and whether
     * recipient rows are enabled, and click handlers pass it along in the picker events.
     */
    private lateinit var nameplateDetailModel: NameplateDetailModel

    override fun getItemCount(): Int = callRecipients.size

    /**
     * Placeholder ids are checked before the recipient type because placeholders also carry a
     * VIDEO or AUDIO type; a row whose id equals VIDEO_RECIPIENT_PLACEHOLDER yields type 2 even
     * though its type is VIDEO. Any other type falls back to the audio placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (callRecipients[position].id == VIDEO_RECIPIENT_PLACEHOLDER) {
            VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE
        } else if (callRecipients[position].id == AUDIO_RECIPIENT_PLACEHOLDER) {
            AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE
        } else if (callRecipients[position].callRecipientType == CallRecipientType.VIDEO) {
            VIDEO_CALL_RECIPIENT_VIEW_TYPE
        } else if (callRecipients[position].callRecipientType == CallRecipientType.AUDIO) {
            AUDIO_CALL_RECIPIENT_VIEW_TYPE
        } else {
            AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the view type already stored in the holder, so each cast matches the class
        // that onCreateViewHolder made for that type.
        when (holder.itemViewType) {
            AUDIO_CALL_RECIPIENT_VIEW_TYPE -> {
                (holder as AudioCallRecipientsViewHolder).bind(callRecipients[position])
            }
            VIDEO_CALL_RECIPIENT_VIEW_TYPE -> {
                (holder as VideoCallRecipientsViewHolder).bind(callRecipients[position])
            }
            VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE -> {
                (holder as AddVideoRecipientsViewHolder).bind()
            }
            AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE -> {
                (holder as AddAudioRecipientsViewHolder).bind()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than the first three, including 3, gets the add-audio layout,
        // matching the fallback in getItemViewType.
        return when (viewType) {
            AUDIO_CALL_RECIPIENT_VIEW_TYPE -> {
                audioCallRecipientsViewHolder(layoutInflater, parent)
            }
            VIDEO_CALL_RECIPIENT_VIEW_TYPE -> {
                videoCallRecipientsViewHolder(layoutInflater, parent)
            }
            VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE -> {
                addVideoRecipientsViewHolder(layoutInflater, parent)
            }
            else -> {
                addAudioRecipientsViewHolder(layoutInflater, parent)
            }
        }
    }

    /**
     * isAdminUser is fixed when the holder is created, from the model at that moment, and is not
     * read again on bind.
     */
    inner class AudioCallRecipientsViewHolder(
        val binding: DoorbellAudioCallRecipientsItemBinding,
        val isAdminUser: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CallRecipient) {
            binding.setRecipientName(item.name)
            binding.setSelected(isAdminUser)
            // Tapping an existing audio recipient posts the same picker event as the add-audio
            // placeholder row.
            binding.doorbellButton.setOnClickListener {
                viewEvent.postValue(
                    UiEvent.OpenAudioCallRecipientSelection(
                        nameplateDetailModel
                    )
                )
            }
        }
    }

    inner class AddAudioRecipientsViewHolder(val binding: DoorbellAddAudioRecipientsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Placeholder rows carry no data, so bind only wires the button to post the audio
            // picker event for the current model.
            binding.addButton.setOnClickListener {
                viewEvent.postValue(
                    UiEvent.OpenAudioCallRecipientSelection(
                        nameplateDetailModel
                    )
                )
            }
        }
    }

    inner class AddVideoRecipientsViewHolder(val binding: AddVideoRecipientsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.addButton.setOnClickListener {
                viewEvent.postValue(
                    UiEvent.OpenVideoCallRecipientSelection(
                        nameplateDetailModel
                    )
                )
            }
        }
    }

    inner class VideoCallRecipientsViewHolder(
        val binding: DoorbellVideoCallRecipientsItemBinding,
        val isAdminUser: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CallRecipient) {
            binding.setText(item.name)
            binding.setEnabled(isAdminUser)
            // Removal does not happen directly here: the dialog asks first, and only its positive
            // button posts RemoveRecipient.
            binding.actionButton.setOnClickListener {
                showRemovalDialog(
                    binding.root.context,
                    item
                )
            }
        }
    }

    private fun addAudioRecipientsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddAudioRecipientsViewHolder {
        val audioAddViewBinding =
            DoorbellAddAudioRecipientsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return AddAudioRecipientsViewHolder(audioAddViewBinding)
    }

    private fun addVideoRecipientsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddVideoRecipientsViewHolder {
        val addViewBinding =
            AddVideoRecipientsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        return AddVideoRecipientsViewHolder(addViewBinding)
    }

    private fun audioCallRecipientsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AudioCallRecipientsViewHolder {
        val audioCallRecipientsItemBinding =
            DoorbellAudioCallRecipientsItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        // isEditable is read at creation time, so setItems must already have run or the lateinit
        // access throws.
        return AudioCallRecipientsViewHolder(
            audioCallRecipientsItemBinding,
            nameplateDetailModel.isEditable
        )
    }

    private fun videoCallRecipientsViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): VideoCallRecipientsViewHolder {
        val videoCallRecipientsItemBinding =
            DoorbellVideoCallRecipientsItemBinding.inflate(
                layoutInflater,
                parent, false
            )
        return VideoCallRecipientsViewHolder(
            videoCallRecipientsItemBinding,
            nameplateDetailModel.isEditable
        )
    }

    /**
     * Video rows are appended before audio rows, so any audio row comes after all video rows.
     */
    private fun setCallRecipientsAndFillRemainingWithPlaceholder() {
        val callRecipientsList: MutableList<CallRecipient> = ArrayList()
        addVideoRecipientsAndFillWithVideoPlaceholder(
            nameplateDetailModel.videoCallRecipients,
            callRecipientsList
        )
        addCallRecipientsAndFillWithCallPlaceholder(
            nameplateDetailModel.audioCallRecipient,
            callRecipientsList
        )
        callRecipients = callRecipientsList
        // The whole list is swapped, so every row is rebound with no per-item change tracking.
        notifyDataSetChanged()
    }

    private fun addCallRecipientsAndFillWithCallPlaceholder(
        audioCallRecipient: AudioCallRecipient?,
        callRecipientsList: MutableList<CallRecipient>
    ) {
        // A set audio recipient becomes one AUDIO row named by its description, with an empty id
        // that matches neither placeholder constant, so getItemViewType treats it as a real
        // recipient; without one, the add row appears only when the nameplate is editable.
        if (audioCallRecipient != null) {
            callRecipientsList.add(
                CallRecipient(
                    "",
                    audioCallRecipient.description,
                    CallRecipientType.AUDIO
                )
            )
        } else {
            if (nameplateDetailModel.isEditable) {
                callRecipientsList.add(
                    CallRecipient(
                        AUDIO_RECIPIENT_PLACEHOLDER,
                        "",
                        CallRecipientType.AUDIO
                    )
                )
            }
        }
    }

    private fun addVideoRecipientsAndFillWithVideoPlaceholder(
        videoCallRecipients: List<CallRecipient>,
        callRecipientsList: MutableList<CallRecipient>
    ) {
        val list: MutableList<CallRecipient> = ArrayList()
        // Entries whose type is not VIDEO are dropped, so only video recipients are shown in this
        // section.
        for (callRecipient in videoCallRecipients) {
            if (callRecipient.callRecipientType != CallRecipientType.VIDEO) {
                continue
            }
            list.add(callRecipient)
        }
        callRecipientsList.addAll(list)

        // Read-only nameplates get no add rows, only the recipients themselves.
        if (!nameplateDetailModel.isEditable) {
            return
        }
        // One placeholder for each slot counting down from 3 to the number of video recipients
        var i = 3
        val listSize = list.size
        // With more than three video recipients, no placeholder is added.
        if (i < listSize) {
            return
        }
        // A placeholder is added before i is compared with listSize, so the loop adds 4 minus
        // listSize rows: with 1 recipient, i runs 3, 2, 1 and adds 3 placeholders; with 0 it adds
        // 4; with 3 it adds 1. Each case gives four video rows in total.
        while (true) {
            callRecipientsList.add(
                CallRecipient(
                    VIDEO_RECIPIENT_PLACEHOLDER,
                    "",
                    CallRecipientType.VIDEO
                )
            )
            if (i == listSize) {
                return
            }
            i--
        }
    }

    /**
     * Entry point for new data; it must be called before the list is shown, since it initialises
     * the model that holder creation and click handlers read.
     */
    fun setItems(nameplateDetailModel: NameplateDetailModel) {
        this.nameplateDetailModel = nameplateDetailModel
        setCallRecipientsAndFillRemainingWithPlaceholder()
    }

    private fun showRemovalDialog(context: Context, callRecipient: CallRecipient) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setMessage(
            context.getString(
                R.string.doorbell_remove_call_recipient_alert_text,
                callRecipient.name
            )
        )
        // The confirmed recipient is handed to viewEvent; the adapter's own rows stay unchanged
        // until setItems is called again.
        builder.setPositiveButton(context.getString(R.string.remove)) {
            dialog: DialogInterface, which: Int ->
            viewEvent.postValue(UiEvent.RemoveRecipient(callRecipient))
        }
        // The negative button has an empty handler, so the dialog simply closes.
        builder.setNegativeButton(context.getString(R.string.no)) {
            dialog: DialogInterface, which: Int ->
        }
        builder.create().show()
    }

    companion object {
        /**
         * View type ids must stay distinct, since getItemViewType, onCreateViewHolder and
         * onBindViewHolder all switch on them.
         */
        const val VIDEO_CALL_RECIPIENT_VIEW_TYPE = 0
        const val AUDIO_CALL_RECIPIENT_VIEW_TYPE = 1
        const val VIDEO_RECIPIENT_PLACEHOLDER_VIEW_TYPE = 2
        const val AUDIO_RECIPIENT_PLACEHOLDER_VIEW_TYPE = 3
        /**
         * Sentinel ids put on placeholder rows and compared in getItemViewType.
         */
        const val VIDEO_RECIPIENT_PLACEHOLDER = "VIDEO_RECIPIENT_PLACEHOLDER"
        const val AUDIO_RECIPIENT_PLACEHOLDER = "AUDIO_RECIPIENT_PLACEHOLDER"
    }

}
