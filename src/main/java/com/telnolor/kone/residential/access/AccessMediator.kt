/*
 * Forwards door lookups and permission checks to DoorInteractor and loads location summaries from
 * AccessDataSource. It keeps no state of its own, and its logging helpers write to the debug log.
 */
package com.telnolor.kone.residential.access

import com.telnolor.kone.residential.access.h.AccessDataSource
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.jalveria.ito.core.data.models.AccessDoorModel
import com.jalveria.ito.core.data.models.AccessLocationModel
import java.util.Calendar
import logging.core.Logger

class AccessMediator(
	private val doorInteractor: DoorInteractor,
	private val twoNLocationInteractor: AccessDataSource
) {

	enum class AccessPermission {
		NoPermission,
		OutsideOfTimeProfile,
		ExceededValidity,
		AccessAllowed
	}

	/**
	 * The verdict comes from DoorInteractor.determineAccessPermission on the door model, which may
	 * be null.
	 */
	fun checkAccess(
		doorModel: AccessDoorModel?,
		calendar: Calendar = Calendar.getInstance()
	): DoorInteractor.AccessPermission = doorInteractor.determineAccessPermission(doorModel)

	fun logDoorModel(doorModel: AccessDoorModel?) {
		Logger.debug(doorModel.toString())
	}

	fun logAccessControlInitialized() {
		Logger.debug("onAccessControlInitialized")
	}

	fun requireAccessDoor(accessDoor: AccessDoorModel) {
	}

	fun findDoor(id: String): AccessDoorModel? {
		return doorInteractor.findDoor(id)
	}

	/**
	 * Calls loadDoors on every read, and nothing is cached here.
	 */
	val doors: List<AccessDoorModel>
		get() = doorInteractor.loadDoors()

	/**
	 * Suspends while the data source loads the location models.
	 */
	suspend fun loadDoorSummaries(): List<AccessLocationModel> {
		return twoNLocationInteractor.loadModels()
	}

	fun reset() {
	}
}
