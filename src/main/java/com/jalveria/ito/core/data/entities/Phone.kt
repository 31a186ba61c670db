/*
 * Holds a phone number with its country code, and lets Android carry it between components by
 * writing both strings to a Parcel and reading them back.
 */
package com.jalveria.ito.core.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Phone(
    val countryCode: String?,
    val number: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(countryCode)
            writeString(number)
        }
    }

    class Creator: Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone {
            // Reads in the order writeToParcel wrote, country code then number; a mismatch would
            // swap the two fields.
            return Phone(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator = Creator()
    }
}
