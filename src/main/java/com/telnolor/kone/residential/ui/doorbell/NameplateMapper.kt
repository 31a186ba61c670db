/*
 * Converts nameplates between the network data, the stored entity and the UI detail model, in both
 * directions. Private helpers convert single phones, users and audio-call recipients, and the
 * public functions combine them into whole objects. Outgoing audio-call types pass through
 * determineValue, which depends on whether the nameplate has any video recipients. In the UI
 * direction, missing strings become empty strings and video recipients are sorted by name.
 */
package com.telnolor.kone.residential.ui.doorbell

import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.network.model.data.NetworkData
import com.jalveria.ito.core.network.model.nameplate.NameplateNetworkPostModel
import com.jalveria.ito.core.network.model.nameplate.NameplateNetworkPutModel
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipientType
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.network.model.user.AccountConfiguration.PhoneNumber

object NameplateMapper {

    /**
     * The two audio-call type values that determineValue compares and substitutes.
     */
    const val AUDIO_CALL_RECIPIENT_FALLBACK_KEY = "FALLBACK"
    const val AUDIO_CALL_RECIPIENT_ALWAYS_KEY = "ALWAYS"

    /**
     * For example, "FALLBACK" with no video recipients becomes "ALWAYS", while "FALLBACK" with
     * recipients stays as it is. Any other value, including null, passes through unchanged.
     */
    private fun determineValue(value: String?, hasVideoCallRecipients: Boolean) : String? {
        return if (value == AUDIO_CALL_RECIPIENT_FALLBACK_KEY && !hasVideoCallRecipients) {
            AUDIO_CALL_RECIPIENT_ALWAYS_KEY
        } else value
    }

    private fun toEntity(phone: NetworkData.Phone): Nameplate.Phone =
        Nameplate.Phone(phone.countryCode, phone.number)

    private fun toEntity(user: NetworkData.Location.Permission.Visit.Nameplate.User): Nameplate.User =
        Nameplate.User(user.id, user.name)

    private fun toEntity(audioCall: NetworkData.Location.Permission.Visit.Nameplate.AudioCall): Nameplate.AudioCall =
        Nameplate.AudioCall(audioCall.description, audioCall.phone?.let { toEntity(it) }, audioCall.type)


    private fun toPhone(phoneNumber: PhoneNumber): Nameplate.Phone = Nameplate.Phone(phoneNumber.countryCode, phoneNumber.number)

    private fun toAudioCall(audioCallRecipient: AudioCallRecipient): Nameplate.AudioCall =
        Nameplate.AudioCall(audioCallRecipient.description, toPhone(audioCallRecipient.phoneNumber), audioCallRecipient.type)

    /**
     * A null description or phone part becomes an empty string, so a missing phone gives
     * PhoneNumber("", "").
     */
    private fun toAudioCall(audioCall: Nameplate.AudioCall): AudioCallRecipient =
        AudioCallRecipient(audioCall.description ?: "", PhoneNumber(audioCall.phone?.countryCode ?: "", audioCall.phone?.number ?: ""), audioCall.type)

    /**
     * A missing id or name becomes an empty string, and the type is always VIDEO.
     */
    private fun toVideoCallRecipient(user: Nameplate.User): CallRecipient =
        CallRecipient(user.id ?: "", user.name ?: "", CallRecipientType.VIDEO)

    private fun toUser(recipient: CallRecipient): Nameplate.User = Nameplate.User(recipient.id, recipient.name)

    /**
     * For example, "Dr" becomes "Dr ", while null and "" are returned unchanged, so the prefix can
     * sit directly before the name.
     */
    private fun addSpaceIfNotNullOrEmpty(prefix: String?): String? {
        return if (prefix.isNullOrEmpty()) {
            prefix
        } else {
            "$prefix "
        }
    }

    fun toNetworkModel(audioCallRecipient: AudioCallRecipient, hasVideoCallRecipients: Boolean) : NetworkData.Location.Permission.Visit.Nameplate.AudioCall{
        return NetworkData.Location.Permission.Visit.Nameplate.AudioCall(
            audioCallRecipient.description,
            NetworkData.Phone(audioCallRecipient.phoneNumber.countryCode, audioCallRecipient.phoneNumber.number),
            determineValue(audioCallRecipient.type, hasVideoCallRecipients)
        )
    }

    /**
     * The local flag records whether any video recipients exist and is passed to determineValue.
     * The PUT body sends full user objects, and a null name is sent as "".
     */
    fun toNetworkPutModel(nameplate: NameplateDetailModel) = run {
        val audioCallRecipient = nameplate.videoCallRecipients.size > 0
        NameplateNetworkPutModel(
            nameplate.name ?: "",
            nameplate.videoCallRecipients.map { NetworkData.Location.Permission.Visit.Nameplate.User(it.id, it.name) },
            nameplate.audioCallRecipient?.let { toNetworkModel(it, audioCallRecipient) }
        )
    }
    /**
     * Unlike the PUT body, the POST body carries only the recipient ids.
     */
    fun toNetworkPostModel(nameplate: NameplateDetailModel) = run {
        val audioCallRecipient = nameplate.videoCallRecipients.size > 0
        NameplateNetworkPostModel(
            nameplate.name ?: "",
            nameplate.videoCallRecipients.mapTo(arrayListOf()){ it.id },
            nameplate.audioCallRecipient?.let { toNetworkModel(it, audioCallRecipient) }
        )
    }

    /**
     * The display name joins the prefix and the name with a single space. Audio call and users
     * stay null when the network data lacks them.
     */
    fun toEntityModel(nameplate: NetworkData.Location.Permission.Visit.Nameplate, selectedPermissionId: String): Nameplate {
        return Nameplate(
            nameplate.id,
            selectedPermissionId,
            nameplate.name,
            "${nameplate.namePrefix} ${nameplate.name}",
            nameplate.shortcutNumber,
            nameplate.namePrefix,
            nameplate.audioCall?.let { toEntity(it) },
            nameplate.users?.mapTo(arrayListOf()) { toEntity(it) }
        )
    }

    fun toDetailModel(nameplate: Nameplate, isEditable: Boolean): NameplateDetailModel {
        // A null users list gives an empty recipient list.
        val mappedVideoCallRecipientsList: ArrayList<CallRecipient> = nameplate.users?.mapTo(arrayListOf()) { toVideoCallRecipient(it) } ?: arrayListOf<CallRecipient>()
        // Recipients are sorted by name only when there are at least two.
        if (mappedVideoCallRecipientsList.size > 1) {
            mappedVideoCallRecipientsList.sortBy { it.name }
        }
        return NameplateDetailModel(
            nameplateId = nameplate.id,
            isEditable = isEditable,
            name = nameplate.name,
            namePrefix = addSpaceIfNotNullOrEmpty(nameplate.namePrefix),
            shortcutNumber = nameplate.shortcutNumber,
            videoCallRecipients = mappedVideoCallRecipientsList,
            audioCallRecipient = nameplate.audioCall?.let { toAudioCall(it) })
    }

    /**
     * This is the reverse of toDetailModel. Video recipients are copied in their current order
     * into a new list, and the audio call is rebuilt with its empty strings kept as they are.
     */
    fun toEntityModel(nameplate: NameplateDetailModel, selectedPermissionId: String): Nameplate {
        return Nameplate(
                id = nameplate.nameplateId,
                permissionId = selectedPermissionId,
                name = nameplate.name,
                displayName = "${nameplate.namePrefix} ${nameplate.name}",
                shortcutNumber = nameplate.shortcutNumber,
                namePrefix = nameplate.namePrefix,
                audioCall = nameplate.audioCallRecipient?.let { toAudioCall(it) },
                users = ArrayList<Nameplate.User>().apply { nameplate.videoCallRecipients.mapTo(this) { toUser(it) } })
    }

}
