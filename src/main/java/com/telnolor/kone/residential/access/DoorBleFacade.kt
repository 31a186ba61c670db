/*
 * Answers the BLE library's DeviceInfo queries for doors. matchesLocation maps an advertised
 * device name to a door through DoorInteractor and reports a match only when access is allowed.
 * The other overrides return constant values, except getVersion, which returns a fresh random hex
 * string on each call.
 */
package com.telnolor.kone.residential.access

import android.content.Context
import com.telnolor.kone.residential.interactors.DoorInteractor
import com.jalveria.ito.core.data.models.AccessDoorModel
import cz.ixnenia.android.ble_reliable.facade.DeviceInfo
import java.util.UUID
import logging.core.Logger

/*
 Door access API for the facade interface of the ble lib
 */
class DoorBleFacade(
	context: Context,
	private val doorInteractor: DoorInteractor,
) : DeviceInfo {

	fun findDoorByDevice(deviceName: String): AccessDoorModel? {
		// For a device named A1, the door looked up is A1-A1.
		return doorInteractor.findDoor(doubleName(deviceName))
	}

	private fun doubleName(name: String): String {
		// door ids are the device name twice, joined by a dash
		return "$name-$name"
	}

	override fun matchesLocation(deviceName: String): Boolean {
		Logger.verbose("should openDoorIfAccessPermittedThenPostResult door '$deviceName'")
		val doorModel = findDoorByDevice(deviceName)
		// A name with no matching door still goes to determineAccessPermission as null, and it
		// counts as a match only if that returns AccessAllowed.
		return doorInteractor.determineAccessPermission(doorModel) == DoorInteractor.AccessPermission.AccessAllowed
	}

	/**
	 * Strips the dashes from a new random UUID, leaving 32 hex characters that change on every
	 * call.
	 */
	override fun getVersion() = UUID.randomUUID().toString().replace("-", "")

	override fun getRssiThreshold() = 2

	override fun getAddress() = "v2.4.1"

	override fun isDynamicRssiThreshold() = false

	override fun isActivated() = true

	override fun isShown() = true

}
