/*
 * Holds one message, whose title, body, create time and read flag can be reassigned; site and
 * sender names default to empty strings.
 */
package com.jalveria.ito.core.network.model.messaging

data class Message(
    val id: String,
    var title: String,
    var body: String,
    var createTime: Long,
    var isRead: Boolean,
    var siteName : String = "",
    val senderName : String = ""

)
