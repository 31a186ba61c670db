/*
 * A suspend lambda over a coroutine scope that uses the view model's LiveData to report the
 * progress and the outcome of a user update. The indicator is shown before the interactor call and
 * hidden on both the success path and the failure path.
 */
package com.telnolor.kone.residential.ui.users

import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.users.uimodel.UsersUiModel
import com.telnolor.kone.residential.utilities.helper.ErrorMessageMapper
import com.jalveria.ito.core.tochange.progress.ProgressEvent
import kotlinx.coroutines.CoroutineScope
import logging.core.Logger

/**
 *	Updates the user and sets the "Navigate back" flag on success, or posts an error message on failure.
 */
internal class UsersKeysViewModelUpdateUserInlinedLetLambda1(
	private val user: UsersUiModel,
	private val viewModel: UsersKeysViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {

		// A null userId ends the call before anything is posted, so no progress, navigation or
		// error appears.
		if (user.userId == null) {
			return
		}

		try {
			viewModel.isProgressVisible.postValue(true)

			viewModel.progressCommunicator.state.postValue(ProgressEvent.ShowProgressEvent(R.string.users_updating_progress_text))

			// Suspends until the interactor returns; if it throws, the remaining lines are skipped
			// and the catch block hides progress instead.
			viewModel.usersInteractor.updateUser(user.permissionId, user.userId, user)

			viewModel.progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
			viewModel.isProgressVisible.postValue(false)

			// Reached only when updateUser returned without throwing.
			viewModel.navigateBack.postValue(Unit)

		} catch (exception: Exception) {
			Logger.debug(exception)

			viewModel.progressCommunicator.state.postValue(ProgressEvent.HideProgressEvent())
			viewModel.isProgressVisible.postValue(false)

			// Post the error message
			viewModel.showErrorMessage.postValue(ErrorMessageMapper.toErrorMessageRes(exception))
		}
	}
}
