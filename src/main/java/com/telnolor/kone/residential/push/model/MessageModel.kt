/*
 * Holds a resident message decoded from push JSON, with an optional validity window made of from,
 * to and a time zone.
 */
package com.telnolor.kone.residential.push.model

data class MessageModel(
    val id: String,
    val title: String,
    val body: String,
    val createTime: Long,
    val isRead: Boolean,
    val siteName: String,
    val senderName: String? = "",
    val validity: Validity?
) {
    data class Validity(
        val timeZone: String?,
        val from: Long?,
        val to: Long?
    )
}
