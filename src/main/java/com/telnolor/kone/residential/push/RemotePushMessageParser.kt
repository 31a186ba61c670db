/*
 * Sorts incoming Firebase push messages by fixed string values in their data map, and decodes the
 * JSON under the "payload" key into lift-call or message models. The check methods and getPushType
 * only read string keys. The two public parse methods wrap private Gson decoders and turn
 * malformed JSON into null after a debug log.
 */
package com.telnolor.kone.residential.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.telnolor.kone.residential.push.model.LiftCallPayload
import com.telnolor.kone.residential.push.model.MessageModel
import timber.log.Timber

class RemotePushMessageParser(
    private val gson: Gson = Gson()
) : PushMessageParser {

    /**
     * The match is exact and case-sensitive, and a missing "alert" key gives false, the same as in
     * the other alert checks.
     */
    override fun isLiftCallPush(remoteMessage: RemoteMessage) =
        remoteMessage.data["alert"] == "SYNC"

    override fun getPushType(remoteMessage: RemoteMessage): String? =
        remoteMessage.data["username"]

    override fun parseLiftCallPayload(remoteMessage: RemoteMessage): LiftCallPayload? =
        try {
            // Only JsonSyntaxException is caught, so any other exception thrown while decoding
            // reaches the caller.
            parseLiftCallPayload2(remoteMessage)
        } catch (e: JsonSyntaxException) {
            Timber.d("Failed to parse push title: $remoteMessage, $e")
            null
        }

    override fun isSipPush(remoteMessage: RemoteMessage) =
        remoteMessage.data["alert"] == "LIFT_CALL"

    override fun isCallCancelled(remoteMessage: RemoteMessage) =
        remoteMessage.data["alert"] == "MESSAGE"

    /**
     * Both conditions must hold: "message_code" must be exactly "0", and "username" must be
     * present and non-empty.
     */
    override fun isResidentMessage(remoteMessage: RemoteMessage): Boolean =
        hasSuccessCode(remoteMessage) && hasUsername(remoteMessage)

    override fun parseMessage(remoteMessage: RemoteMessage): MessageModel? =
        try {
            parseMessageModel(remoteMessage)
        } catch (e: JsonSyntaxException) {
            Timber.d("Failed to parse push title: $remoteMessage, $e")
            null
        }

    private fun hasUsername(remoteMessage: RemoteMessage) =
        !remoteMessage.data["username"].isNullOrEmpty()

    private fun hasSuccessCode(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data["message_code"] == "0"
    }

    private fun parseLiftCallPayload2(remoteMessage: RemoteMessage): LiftCallPayload? {
        val payload = remoteMessage.data["payload"]
        // If the "payload" key is missing, null is passed to Gson, which then returns null instead
        // of throwing.
        return gson.fromJson(payload, LiftCallPayload::class.java)
    }

    private fun parseMessageModel(remoteMessage: RemoteMessage): MessageModel? {
        val message = remoteMessage.data["payload"]
        return gson.fromJson(message, MessageModel::class.java)
    }
}
