/*
 * Holds one facility's summary details, with derived flags that treat null and empty text alike as
 * missing.
 */
package com.jalveria.ito.wizard.model

data class FacilitySummaryEntry(
    val siteName: String?,
    val facilityName: String?,
    val hasDigitalKey: Boolean,
    val amountOfAddedKeyTags: Int = 0,
    val contactName: String?,
    val phoneNumber: String?
) {
    val hasFacilityName: Boolean
        get() = !facilityName.isNullOrEmpty()

    val hasSiteName: Boolean
        get() = !siteName.isNullOrEmpty()

    /**
     * Zero or any negative count reads as no tag added.
     */
    val hasKeyTagAdded: Boolean
        get() = amountOfAddedKeyTags > 0

    val hasIntercomContact: Boolean
        get() = !contactName.isNullOrEmpty()
}
