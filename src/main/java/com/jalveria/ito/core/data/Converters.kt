/*
 * Converts app values to and from the text Room stores. Lists and nested objects go through Gson
 * as JSON, enums are stored by their names, and Feature lists are stored as comma-separated names.
 * Each writer is paired with a reader that Room applies when loading. Generic list readers pass
 * one of the TypeToken subclasses at the bottom, because a raw List class would leave Gson with no
 * element type. Every call builds a fresh Gson, so conversions share no state.
 */
package com.jalveria.ito.core.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel
import com.jalveria.ito.core.data.entities.LiftCall.LiftStateModel
import com.jalveria.ito.core.data.entities.LocationDomainModel.PermissionDomainModel
import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.data.entities.data.LiftGroup.FavouriteCall
import com.jalveria.ito.core.data.entities.data.Nameplate
import com.jalveria.ito.core.data.entities.data.User
import com.jalveria.ito.core.data.entities.data.User.KeyCode
import com.jalveria.ito.core.data.entities.data.User.KeyTags
import com.jalveria.ito.core.elevator.LiftStateTrackingService.LiftState
import com.jalveria.ito.core.tochange.Feature

class Converters {
    @TypeConverter
    fun stringToDoorList(value: String): List<User.Door> {
        // Without the DoorListType token, Gson would fill the list with generic maps instead of
        // User.Door objects.
        return Gson().fromJson(value, DoorListType().type)
    }

    @TypeConverter
    fun stringToKeyTagsList(value: String): List<User.KeyTags> {
        return Gson().fromJson(value, KeyTagsListType().type)
    }

    /**
     * Gson serializes each element by its runtime class, and a null list becomes the text "null".
     */
    @TypeConverter
    fun doorListToJson(list: List<*>?): String? = Gson().toJson(list)

    @TypeConverter
    fun stringToFavouriteCallList(json: String): List<FavouriteCall> =
        Gson().fromJson<List<FavouriteCall>>(json, FavouriteCallListType().type)

    @TypeConverter
    fun stringToPermissionList(value: String): List<PermissionDomainModel> {
        return Gson().fromJson<List<PermissionDomainModel>>(
            value,
            PermissionDomainListReadType().type
        )
    }

    @TypeConverter
    fun permissionListToJson(value: List<PermissionDomainModel>): String {
        // Passing PermissionDomainListType makes Gson serialize by the declared element type.
        return Gson().toJson(value, PermissionDomainListType().type).toString()
    }

    @TypeConverter
    fun stringToStringList(s: String?): List<String>? {
        val type = StringListType().type

        // Gson returns null for a null string, so a null column reads back as a null list.
        return Gson().fromJson(s, type)
    }

    @TypeConverter
    fun stringListToJson(list: List<String?>?): String? {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToLiftState(json: String) =
        Gson().fromJson<LiftState>(json, LiftState::class.java)


    @TypeConverter
    fun liftStateToJson(state: LiftState?): String = state?.let(Gson()::toJson).toString()


    @TypeConverter
    fun stringToLiftStateModel(json: String) =
        Gson().fromJson<LiftStateModel>(json, LiftStateModel::class.java)

    @TypeConverter
    fun liftStateModelToJson(model: LiftStateModel?): String =
        model?.let(Gson()::toJson).toString()


    @TypeConverter
    fun currentLiftCallToJson(model: CurrentLiftCallModel?): String? =
        Gson().toJson(model)

    @TypeConverter
    fun stringToCurrentLiftCallModel(value: String): CurrentLiftCallModel? =
        Gson().fromJson(value, CurrentLiftCallModel::class.java)

    @TypeConverter
    fun stringToValidity(s: String?): Bulletin.Validity? {
        return Gson().fromJson(s, Bulletin.Validity::class.java)
    }

    @TypeConverter
    fun validityToJson(validity: Bulletin.Validity?): String {
        return Gson().toJson(validity)
    }

    @TypeConverter
    fun stringToKeyCode(value: String): User.KeyCode? {
        return Gson().fromJson(value, User.KeyCode::class.java)
    }

    @TypeConverter
    fun keyCodeToJson(code: KeyCode?): String = Gson().toJson(code)

    @TypeConverter
    fun featuresToString(listLineTypes: List<Feature>): String {
        // Appends each name plus a comma, so [X, Y] becomes "X,Y," with a trailing comma, and an
        // empty list becomes an empty string.
        var str = ""
        for (temp in listLineTypes) {
            str += temp.name + ","
        }
        return str
    }

    @TypeConverter
    fun stringToFeatures(value: String): List<Feature> {
        // Splitting "X,Y," on commas with optional surrounding spaces gives [X, Y, ""], and
        // dropLastWhile removes the trailing empty piece before valueOf. An empty string gives
        // [""], which is dropped, so it reads as an empty list. An unknown name makes valueOf
        // throw IllegalArgumentException.
        return value.split("\\s*,\\s*".toRegex())
            .dropLastWhile { it.isEmpty() }
            .map {
                Feature.valueOf(it)
            }
    }

    @TypeConverter
    fun stringToReasonType(name: String): CallLogEntry.ReasonType {
        // Stored text has to match a ReasonType constant exactly, or valueOf throws.
        return CallLogEntry.ReasonType.valueOf(name)
    }

    @TypeConverter
    fun reasonTypeToString(type: CallLogEntry.ReasonType): String {
        return type.name
    }

    @TypeConverter
    fun callLogbookEntryTypeToString(type: CallLogEntry.CallLogbookEntryType): String {
        return type.name
    }

    @TypeConverter
    fun stringToCallLogbookEntryType(name: String): CallLogEntry.CallLogbookEntryType {
        return CallLogEntry.CallLogbookEntryType.valueOf(name)
    }

    @TypeConverter
    fun stringToNameplateUserList(value: String): List<Nameplate.User> {
        return Gson().fromJson(value, NameplateUserListType().type)
    }

    /**
     * Each subclass fixes its generic list type so Gson can read that type at runtime through
     * .type.
     */
    class DoorListType : TypeToken<List<User.Door?>?>()
    class FavouriteCallListType : TypeToken<List<FavouriteCall?>?>()
    class PermissionDomainListType : TypeToken<List<PermissionDomainModel?>?>()
    class StringListType : TypeToken<List<String?>?>()

    class KeyTagsListType : TypeToken<List<KeyTags?>>()

    class NameplateUserListType : TypeToken<List<Nameplate.User?>?>()

    class PermissionDomainListReadType : TypeToken<List<PermissionDomainModel?>>()
}
