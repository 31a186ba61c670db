/*
 * Backs a key tag scanning screen: on creation it loads locations and permissions on the IO
 * dispatcher, then publishes one facility label per permission. The screen feeds in the scanned QR
 * text, the tag name and the chosen facility index through the LiveData fields. The useCase field
 * decides what back and confirm do. In the onboarding wizard, confirm activates a KeyTag through
 * the interactor behind a progress event, stores it and advances the wizard state; otherwise
 * confirm returns the name and QR text as a UiEvent. useCase defaults to the wizard, so it must be
 * set before onBack or onConfirm for any other flow.
 */
package com.jalveria.ito.core.access.keyTag.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnolor.base.utilities.SingleLiveEvent
import com.jalveria.ito.core.R.string as AppStrings
import com.jalveria.ito.core.UiEvent
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagScannerInteractor
import com.jalveria.ito.core.access.keyTag.interactor.KeyTagWizardStateHolder
import com.jalveria.ito.core.access.keyTag.model.KeyTagWizardContainerState
import com.jalveria.ito.core.data.entities.KeyTag
import com.jalveria.ito.core.data.entities.LocationDomainModel
import com.jalveria.ito.core.data.entities.LocationDomainModel.FacilityDomainModel
import com.jalveria.ito.core.data.entities.LocationDomainModel.PermissionDomainModel
import com.jalveria.ito.core.keytag.error.KeyTagScannerErrorMapper
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import com.jalveria.ito.core.tochange.progress.StateHolder
import com.jalveria.ito.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KeyTagScannerViewModel(
    private val keyTagScannerInteractor: KeyTagScannerInteractor,
    private val keyTagScannerErrorHandler: KeyTagScannerErrorMapper,
    private val keyTagWizardContainerHandler: KeyTagWizardStateHolder,
    private val progressCommunicator: StateHolder
) : BaseViewModel() {

    /**
     * Labels stay index-aligned with permissions, so selectedFacilityIndex picks the matching
     * permission in createKeyTag.
     */
    val facilityLabels = MutableLiveData<List<String>>(mutableListOf())
    val selectedFacilityIndex = MutableLiveData(0)
    val keyTagName = MutableLiveData("")
    val qrCodeText = MutableLiveData("")
    val events = SingleLiveEvent<UiEvent>()

    var useCase: KeyTagScannerFragment.UseCase = KeyTagScannerFragment.UseCase.ONBOARDING_WIZARD
    private val permissions = mutableListOf<PermissionDomainModel>()

    private val locations = mutableListOf<LocationDomainModel>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Locations are loaded before the labels are built, because each label looks up its
            // site name in them.
            locations += keyTagScannerInteractor.loadLocations().orEmpty()
            permissions += keyTagScannerInteractor.loadPermissions().orEmpty()
            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            launch(Dispatchers.Main) {
                facilityLabels.value = buildFacilityLabels(permissions)
            }
        }
    }

    fun onBack() {
        when (useCase) {
            KeyTagScannerFragment.UseCase.ONBOARDING_WIZARD -> {
                keyTagWizardContainerHandler.state.postValue(KeyTagWizardContainerState.KEY_TAG_ACTIVATION)
            }
            else -> {
                events.postValue(UiEvent.CloseScreen())
            }
        }
    }

    fun onConfirm() {
        when (useCase) {
            KeyTagScannerFragment.UseCase.ONBOARDING_WIZARD -> createKeyTag()
            else -> submitKeyTagDetails()
        }
    }

    fun onQrCodeScanned(qrCodeText: String) {
        this.qrCodeText.value = qrCodeText
    }

    private fun createKeyTag() {
        // Posted before the coroutine starts, so the progress shows for the whole activation.
        progressCommunicator.state.postValue(
            ProgressEvent.ShowProgressEvent(AppStrings.activatingTheKeyTag)
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val keyTagData =
                    KeyTag(
                        description = keyTagName.value.toString(),
                        serialNumber = qrCodeText.value.toString(),
                        permissionId =
                            permissions[selectedFacilityIndex.value ?: 0].id,
                    )
                val keyTagStatus = keyTagScannerInteractor.activateKeyTag(keyTagData)
                // Hidden as soon as activation returns, so both the stored and the rejected paths
                // hide it once.
                progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
                when (keyTagStatus) {
                    KeyTagScannerInteractor.KeyTagStatus.CREATED ->
                        async { keyTagScannerInteractor.storeActivatedKeyTag(keyTagData) }.await()
                    else -> {
                        showKeyTagStatus(keyTagStatus)
                        // Leaves the coroutine so a rejected status never reaches the success
                        // state.
                        return@launch
                    }
                }
                keyTagWizardContainerHandler.state.postValue(KeyTagWizardContainerState.KEY_TAG_ACTIVATION_SUCCESS)
            } catch (exception: Exception) {
                showError(
                    exception
                )
                // Covers throws from activation or storing; if storing throws, the progress has
                // already been hidden once.
                progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
            }
        }
    }

    private fun submitKeyTagDetails() {
        // Posts only when both values are non-null; empty strings still pass.
        keyTagName.value?.let { keyTagName ->
            qrCodeText.value?.let { qrCodeText ->
                events.postValue(
                    UiEvent.FinishKeyTagScannerWithKeyTagData(
                        keyTagName,
                        qrCodeText
                    )
                )
            }
        }
    }

    /**
     * A permission without a facility yields an empty label rather than being dropped, keeping the
     * list aligned with permissions.
     */
    private fun buildFacilityLabels(permissions: List<PermissionDomainModel>) =
        permissions.map { permission ->
            permission.facility?.let { facility ->
            formatFacility(facility, findLocationName(locations, permission.id))
            }.orEmpty()
        }

    /**
     * For example, type "Gate", number "3" and site "North" give "Gate 3 (North)".
     */
    private fun formatFacility(facility: FacilityDomainModel, site: String) =
        "${facility.type.orEmpty()} ${facility.number.orEmpty()} ($site)"

    private fun findLocationName(locations: MutableList<LocationDomainModel>, permissionId: String) =
        locations.firstOrNull { it.hasPermission(permissionId) }?.name ?: ""

    // A location without a permission list counts as a match.
    private fun LocationDomainModel.hasPermission(permissionId: String) =
        permissions?.filter { it.id == permissionId }
            ?.isNotEmpty()
            ?: true

    /**
     * A null status is passed to the mapper unchanged.
     */
    private fun showKeyTagStatus(keyTagStatus: KeyTagScannerInteractor.KeyTagStatus?) =
        viewEvent.postValue(
            UiEvent.ShowTechnicalError(
                keyTagScannerErrorHandler.statusToMessageId(keyTagStatus)
            )
        )

    /**
     * The exception is first mapped to a scanner error, then to a message id.
     */
    private fun showError(exception: Exception) {
        viewEvent.postValue(
            UiEvent.ShowTechnicalError(
                keyTagScannerErrorHandler.toMessageId(keyTagScannerErrorHandler.toKeyTagScannerError(exception))
            )
        )
    }
}
