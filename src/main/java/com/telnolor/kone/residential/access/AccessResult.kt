/*
 * Records the outcome of one door access attempt, which is fixed at creation apart from the
 * isLiftCalled flag. The Factory methods build the three usual outcomes. equals, hashCode and
 * toString are written by hand over all four properties, so two results are equal only when their
 * lift flags match too.
 */
package com.telnolor.kone.residential.access

import com.jalveria.ito.core.data.models.AccessDoorModel

class AccessResult(
	val isDoorOpened: Boolean,
	val errorMessage: String?,
	val accessDoorModel: AccessDoorModel,
	isLiftCalled: Boolean = false
) {
	/**
	 * Seeded from the constructor argument, and only setLiftCalled changes it afterwards.
	 */
	var isLiftCalled: Boolean = isLiftCalled
		private set

	/**
	 * granted opens with no message, failed carries a message, and denied has neither. None of
	 * them marks the lift as called.
	 */
	companion object Factory {
		fun granted(accessDoorModel: AccessDoorModel) =
			AccessResult(true, null, accessDoorModel)

		fun failed(accessDoorModel: AccessDoorModel, errorMessage: String) =
			AccessResult(false, errorMessage, accessDoorModel)

		fun denied(accessDoorModel: AccessDoorModel) =
			AccessResult(false, null, accessDoorModel)
	}

	/**
	 * True only for the exact text ERROR_MESSAGE_OUT_OF_RANGE, the same message that
	 * AccessEventReporter.reportError drops without tracking.
	 */
	val isOutOfRange get() = errorMessage != null && errorMessage == "ERROR_MESSAGE_OUT_OF_RANGE"

	/**
	 * Changing the flag changes equals and hashCode, so a result stored in a set or as a map key
	 * should not be changed while stored.
	 */
	fun setLiftCalled(liftCalled: Boolean) {
		isLiftCalled = liftCalled
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccessResult) return false
		return isDoorOpened == other.isDoorOpened &&
			errorMessage == other.errorMessage &&
			accessDoorModel == other.accessDoorModel &&
			isLiftCalled == other.isLiftCalled
	}

	/**
	 * For an opened result with no message and no lift call, the value is ((1*31 + 0)*31 + h)*31 +
	 * 0, where h is the door model's hash.
	 */
	override fun hashCode(): Int {
		var result = if (isDoorOpened) 1 else 0
		result = result * 31 + (errorMessage?.hashCode() ?: 0)
		result = result * 31 + accessDoorModel.hashCode()
		result = result * 31 + if (isLiftCalled) 1 else 0
		return result
	}

	override fun toString(): String {
		return "AccessResult(isDoorOpened=$isDoorOpened, errorMessage=$errorMessage, accessDoorModel=$accessDoorModel, isLiftCalled=$isLiftCalled)"
	}
}
