/*
 * Holds a user's record: an id, raw JSON text, account settings and app settings, where the app
 * settings and their nested help locale can be written to and rebuilt from an Android Parcel.
 * AppSettings writes its six fields in a fixed order, handing the help block to Help's own writer.
 * Its creator reads them back in that same order, so writer and reader must change together.
 */
package com.jalveria.ito.core.data.entities.data

import android.os.Parcel
import android.os.Parcelable
import com.jalveria.ito.core.data.entities.AccountSettings

/**
 * Defaults let Data() be built with id 0 and every other field null.
 */
data class Data(val userId: Int = 0,
                val jsonData: String? = null,
                val accountSettings: AccountSettings? = null,
                val appSettings: AppSettings? = null) {

    data class AppSettings(
            val bulletinNotificationsDisabledByUser: Boolean?,
            val help: Help?,
            val smartphoneKeyDisabledByUser: Boolean?,
            val videoCallDisabledByUser: Boolean?,
            val liftCallNotificationDisabledByUser: Boolean?,
            val udpActivated: Boolean?
    ) : Parcelable {
        data class Help(
                val country: String?,
                val language: String?
        ) : Parcelable {
            /**
             * No presence flag is needed here because writeString takes null directly;
             * createFromParcel reads country then language in this same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(country)
                parcel.writeString(language)
            }

            override fun describeContents(): Int = 0

            @Suppress("unused")
            companion object CREATOR : Parcelable.Creator<Help> {
                override fun createFromParcel(parcel: Parcel): Help = Help(parcel.readString(), parcel.readString())
                override fun newArray(size: Int): Array<Help?> = arrayOfNulls(size)
            }
        }

        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (bulletinNotificationsDisabledByUser != null) {
                parcel.writeInt(1)
                // A set value takes two ints (false is written as 1 then 0), while a null value
                // takes only the single 0.
                parcel.writeInt(if (bulletinNotificationsDisabledByUser) 1 else 0)
            } else parcel.writeInt(0)
            if (help != null) {
                parcel.writeInt(1)
                // Help's fields are written inline into the same parcel right after its flag.
                help.writeToParcel(parcel, 0)
            } else parcel.writeInt(0)
            if (smartphoneKeyDisabledByUser != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (smartphoneKeyDisabledByUser) 1 else 0)
            } else parcel.writeInt(0)
            if (videoCallDisabledByUser != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (videoCallDisabledByUser) 1 else 0)
            } else parcel.writeInt(0)
            if (liftCallNotificationDisabledByUser != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (liftCallNotificationDisabledByUser) 1 else 0)
            } else parcel.writeInt(0)
            if (udpActivated != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (udpActivated) 1 else 0)
            } else parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        @Suppress("unused")
        companion object CREATOR : Parcelable.Creator<AppSettings> {
            override fun createFromParcel(parcel: Parcel): AppSettings {
                return AppSettings(
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) Help.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<AppSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
