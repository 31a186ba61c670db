/*
 * Holds a lift group, its floor names and optional favourite calls, and packs it by hand into an
 * Android Parcel so it can be passed between components. Each class writes its fields in
 * writeToParcel, and its Creator reads them back in exactly the same order. Adding, removing or
 * reordering a field means changing both sides together, or every later field is read from the
 * wrong bytes. FavouriteCall records are written inline inside the LiftGroup stream rather than as
 * separate parcelables.
 */
package com.jalveria.ito.core.data.entities.data

import android.os.Parcel
import android.os.Parcelable

data class LiftGroup(
        val id: String,
        val permissionId: String,
        val favouriteCalls: List<FavouriteCall>?,
        val floors: List<String>,
        val name: String,
        val siteName: String,
        val favourite: Boolean
) : Parcelable {
    data class FavouriteCall(
            val position: Int,
            val source: String,
            val destination: String,
            val direction: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Written in the order position, source, destination, direction. Only direction may be
         * null, and it is read back as nullable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(position)
            dest.writeString(source)
            dest.writeString(destination)
            dest.writeString(direction)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FavouriteCall> = LiftGroup.FavouriteCall.Creator()
        }

        class Creator : Parcelable.Creator<FavouriteCall> {
            override fun createFromParcel(parcel: Parcel): FavouriteCall {
                return FavouriteCall(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FavouriteCall?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(permissionId)
        // A presence flag keeps a null list apart from an empty one. Null writes just 0, while an
        // empty list writes 1 and then a count of 0.
        dest.writeInt(if (favouriteCalls != null) 1 else 0)
        if (favouriteCalls != null) {
            dest.writeInt(favouriteCalls.size)
            for (favCall in favouriteCalls) {
                // Each call is written without its own header, so the reader must call
                // FavouriteCall.CREATOR at this exact point in the stream.
                favCall.writeToParcel(dest, 0)
            }
        }
        dest.writeStringList(floors)
        dest.writeString(name)
        dest.writeString(siteName)
        // The boolean is stored as an int (1 or 0) and restored with != 0.
        dest.writeInt(if (favourite) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiftGroup> = Creator()
    }

    class Creator : Parcelable.Creator<LiftGroup> {
        override fun createFromParcel(parcel: Parcel): LiftGroup {
            return LiftGroup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        val list = mutableListOf<LiftGroup.FavouriteCall>()
                        val arrayLen = parcel.readInt()
                        for (pos in 0 until arrayLen) {
                            list.add(LiftGroup.FavouriteCall.CREATOR.createFromParcel(parcel))
                        }
                        list
                    } else null,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiftGroup?> = arrayOfNulls(size)
    }
}
