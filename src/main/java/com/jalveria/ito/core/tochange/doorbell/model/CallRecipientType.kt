/*
 * Lists the two kinds of call a recipient can take: video or audio.
 */
package com.jalveria.ito.core.tochange.doorbell.model

enum class CallRecipientType {VIDEO, AUDIO}
