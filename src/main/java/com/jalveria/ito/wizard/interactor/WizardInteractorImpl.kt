/*
 * Builds the wizard's summary data from ResidentialDataStore. Lift groups are grouped by site name
 * into lists of group names. Each permission of each stored location becomes one
 * FacilitySummaryEntry. Each entry's key tag count is found by loading the wizard data again for
 * that permission.
 */
package com.jalveria.ito.wizard.interactor

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.LocationDomainModel
import com.jalveria.ito.wizard.model.FacilitySummaryEntry

class WizardInteractorImpl(
    private val userDataManager: ResidentialDataStore,
) : WizardInteractor {

    override suspend fun loadLiftGroupSummaries(): Map<String, List<String>> {
        // A null result from the store is treated as no lift groups, which gives an empty map.
        val liftGroups = userDataManager.loadLiftGroups() ?: emptyList()
        return liftGroups.groupBy { it.siteName }
            .mapValues { (_, groups) -> groups.map { it.name } }
    }

    override suspend fun loadFacilitySummaries(): List<FacilitySummaryEntry> {
        val summaries = mutableListOf<FacilitySummaryEntry>()
        // With no stored locations the empty list is returned early, and locations with null
        // permissions add no entries.
        val locations = userDataManager.loadLocations() ?: return summaries
        locations.forEach { location ->
            location.permissions?.forEach { permission ->
                summaries.add(
                    FacilitySummaryEntry(
                        siteName = location.name,
                        facilityName = permission.facility?.let { formatFacilityName(it) },
                        hasDigitalKey = isSmartphoneKeyEnabled(permission),
                        amountOfAddedKeyTags = determineAmountOfAddedKeyTags(permission.id),
                        contactName = permission.intercomContacts?.let { getFirstContactDisplayName(it) },
                        phoneNumber = permission.intercomContacts?.let { getFirstContactFallbackPhone(it) },
                    ),
                )
            }
        }
        return summaries
    }

    private fun formatFacilityName(f: LocationDomainModel.FacilityDomainModel)
        = buildString {
            // Missing parts become empty, so type "Flat" with a null number yields "Flat " with
            // the space kept.
            append(f.type ?: "")
            append(' ')
            append(f.number ?: "")
        }

    private fun isSmartphoneKeyEnabled(p: LocationDomainModel.PermissionDomainModel)
        = p.smartphoneKey == true

    private fun getFirstContactDisplayName(contacts: List<LocationDomainModel.IntercomContact>?): String? =
        if (contacts.isNullOrEmpty()) {
            null
        } else {
            // Only the first contact is used, and any later contacts are ignored.
            contacts.getOrNull(0)?.displayName
        }

    private fun getFirstContactFallbackPhone(contacts: List<LocationDomainModel.IntercomContact>?): String? =
        if (contacts.isNullOrEmpty()) {
            null
        } else {
            contacts.getOrNull(0)?.fallbackPhone
        }

    // The wizard data holds at most one key tag, so the count is either 0 or 1.
    internal suspend fun determineAmountOfAddedKeyTags(permissionId: String): Int {
        val wizardData = userDataManager.loadWizardData()
        // A null key tag never matches, so it counts as 0.
        return if (wizardData.keyTag?.permissionId == permissionId) {
            1
        } else {
            0
        }
    }
}
