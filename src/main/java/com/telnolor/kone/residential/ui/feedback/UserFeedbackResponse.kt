/*
 * Holds one feedback submission as nullable id/value pairs, setting flags that default to empty,
 * and device data that can be set after construction.
 */
package com.telnolor.kone.residential.ui.feedback

data class UserFeedbackResponse(
    val language: String?,
    val version: String?,
    val sentimentId: String?,
    val sentimentValue: String?,
    val categoryId: String?,
    val categoryValue: String?,
    val commentId: String?,
    val commentValue: String?,
    val settingIds: List<Pair<String, Boolean>> = emptyList(),
    var userAndDeviceData: UserAndDeviceDataModel? = null,
)
