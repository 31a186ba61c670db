/*
 * Bundles Alexa settings with their device list and flattens both into one Parcel; the Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them.
 */
package com.jalveria.ito.core.data.relations

import android.os.Parcel
import android.os.Parcelable
import com.jalveria.ito.core.data.entities.data.AlexaDevice
import com.jalveria.ito.core.data.entities.data.Permission
import kotlinx.parcelize.parcelableCreator

data class AlexaSettingsWithDevices(
    val alexaSettings: Permission.AlexaSettings,
    val alexaDevices: List<AlexaDevice>
) : Parcelable {

    // Parcel layout: settings, device count, then each device.
    constructor(parcel: Parcel) : this(
        Permission.AlexaSettings.CREATOR.createFromParcel(parcel) as Permission.AlexaSettings,
        List(parcel.readInt()) { parcelableCreator<AlexaDevice>().createFromParcel(parcel) }
    )

    /**
     * The size is written before the devices so the reader can rebuild the list; an empty list
     * writes just 0 and no devices.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        alexaSettings.writeToParcel(parcel, 0)
        parcel.writeInt(alexaDevices.size)
        for (device in alexaDevices) {
            device.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlexaSettingsWithDevices> {
        /**
         * Delegates to the Parcel constructor, which must stay in step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AlexaSettingsWithDevices {
            return AlexaSettingsWithDevices(parcel)
        }

        override fun newArray(size: Int): Array<AlexaSettingsWithDevices?> {
            return arrayOfNulls(size)
        }
    }
}
