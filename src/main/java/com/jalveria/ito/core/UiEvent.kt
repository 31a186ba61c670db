/*
 * Defines the fixed set of UI events as data class subtypes of a sealed class that implements
 * ViewModelUiEvent, so a consumer can match them exhaustively in a when expression. Each event
 * holds only the data its receiver needs: a model, a file, a URL or HTML text, a message as a
 * resource id or string, or an optional Bundle that defaults to null.
 */
package com.jalveria.ito.core

import android.os.Bundle
import com.telnolor.base.utilities.ViewModelUiEvent
import com.jalveria.ito.core.tochange.banner.BannerEntry
import com.jalveria.ito.core.tochange.doorbell.model.AudioCallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.CallRecipient
import com.jalveria.ito.core.tochange.doorbell.model.NameplateDetailModel
import com.jalveria.ito.core.tochange.doorbell.model.UserModel
import java.io.File

/**
 * Because the class is sealed, a when over UiEvent that covers every subtype needs no else branch.
 */
sealed class UiEvent : ViewModelUiEvent {

    /**
     * audioCallRecipient is nullable, so a receiver must handle an event that carries no
     * recipient.
     */
    data class AudioCallRecipientAdded(val audioCallRecipient: AudioCallRecipient?) : UiEvent()

    /**
     * Events that take only an optional Bundle need no data, and data class equality makes two
     * instances built with null bundles equal.
     */
    data class ClosePhotoDetailView(val bundle: Bundle? = null) : UiEvent()

    data class CloseScreen(val bundle: Bundle? = null) : UiEvent()

    data class HandleEditToggled(val requireFocus: Boolean) : UiEvent()

    data class RemoveRecipient(val callRecipient: CallRecipient) : UiEvent()

    data class ShowNameplateRemovalDialog(val bundle: Bundle? = null) : UiEvent()

    data class ShowAudioCallRecipientRemovalDialog(val bundle: Bundle? = null) : UiEvent()

    data class OpenAudioCallRecipientSelection(val nameplateDetailModel: NameplateDetailModel) : UiEvent()

    data class VideoCallRecipientSelected(val userModel: UserModel) : UiEvent()

    data class OpenVideoCallRecipientSelection(val nameplateDetailModel: NameplateDetailModel) : UiEvent()

    data class SharePhoto(val file: File) : UiEvent()

    /**
     * resId and message both default to null, so an instance may carry either, both or neither,
     * and nothing here decides which one wins.
     */
    data class ShowSnackbar(val resId: Int? = null, val message: String? = null) : UiEvent()

    data class ShowToastMessage(val resId: Int? = null, val message: String? = null) : UiEvent()

    data class ShowMessageDialog(val resId: Int? = null, val message: String? = null) : UiEvent()

    data class HideKeyboard(val bundle: Bundle? = null) : UiEvent()

    data class ShowProgress(val resId: Int? = null) : UiEvent()

    data class HideProgress(val bundle: Bundle? = null) : UiEvent()

    /**
     * Unlike the message events, resId has no default here, so callers must pass it even when it
     * is null.
     */
    data class ShowInvalidInputError(val textInputField: TextInputField, val resId: Int?) : UiEvent()

    data class HideInvalidInputError(val textInputField: TextInputField) : UiEvent()

    data class ShowTechnicalError(val resId: Int? = null, val message: String? = null) : UiEvent()

    data class ShowBannerEntry(val bannerEntry: BannerEntry) : UiEvent()

    /**
     * bannerEntry is a var and takes part in equals and hashCode, so reassigning it changes the
     * event's equality and hash.
     */
    data class HideBannerEntry(var bannerEntry: BannerEntry) : UiEvent()

    data class ShowDeleteBulletinDialog(val bulletinId: String) : UiEvent()

    data class ShowConfirmAlexaRemovalDialog(val bundle: Bundle? = null) : UiEvent()

    data class FinishKeyTagScannerWithKeyTagData(
        val keyTagName: String,
        val keyTagSerialNumber: String
    ) : UiEvent()

    data class ShowKeyTagRemovalDialog(val bundle: Bundle? = null) : UiEvent()

    data class ShareIntercomShortcutNumber(val bundle: Bundle? = null) : UiEvent()

    data class LoadUrl(val url: String) : UiEvent()

    data class LoadHtmlContent(val content: String) : UiEvent()

    /**
     * errorResource is a non-null Int, unlike the nullable resId of ShowInvalidInputError.
     */
    data class CognitoMigrationInputValidationError(
        val textField: CognitoMigrationTextField,
        val errorResource: Int
    ) : UiEvent()

    data class HideCognitoMigrationInputValidationError(
        val textField: CognitoMigrationTextField
    ) : UiEvent()

    data class ShowForgotPasswordDialog(val email: String) : UiEvent()
}
