/*
 * Room type converters that store Calendar as epoch milliseconds, id-bearing types as their id
 * ints, ContractWork lists as Gson JSON and Int lists as their toString text. Write converters
 * turn null into null, 0, "" or "null". The read side maps these back to null or an empty list,
 * and resolves ids through each type's IdMap. Gson comes from ObjectMapperProvider through a
 * delegated property.
 */
package com.belderex.technicalsupervision.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belderex.technicalsupervision.data.ContractWork
import com.belderex.technicalsupervision.data.INDICATOR_TYPE
import com.belderex.technicalsupervision.data.PHOTO_TYPE
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.StatusType
import com.belderex.technicalsupervision.data.SystemType
import com.belderex.technicalsupervision.di.ObjectMapperProvider
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class Converters {

    private val objectMapper: Gson by ObjectMapperProvider()

    @TypeConverter
    fun fromTimestamp(value: Long?): Calendar? {
        return value?.let {
            // A new GregorianCalendar uses the device's default time zone and locale; only the
            // instant comes from the stored value.
            GregorianCalendar().apply {
                timeInMillis = value
            }
        }
    }

    @TypeConverter
    fun toTimestamp(timestamp: Calendar?): Long? {
        return timestamp?.timeInMillis
    }

    @TypeConverter
    fun toIntRequestType(value: RequestType?): Int? {
        return value?.id
    }

    @TypeConverter
    fun fromIntRequestType(value: Int?): RequestType? {
        return RequestType.IdMap[value]
    }

    @TypeConverter
    fun toIntStatusType(value: StatusType?): Int? {
        return value?.id
    }

    @TypeConverter
    fun fromIntStatusType(value: Int?): StatusType? {
        return StatusType.IdMap[value]
    }

    @TypeConverter
    fun toIntSystemType(value: SystemType?): Int? {
        return value?.id
    }

    @TypeConverter
    fun fromSystemTypeType(value: Int?): SystemType? {
        return SystemType.IdMap[value]
    }

    @TypeConverter
    fun contractWorkToString(contractWork: ArrayList<ContractWork>?): String {
        // Null is stored as an empty string, which stringToContractWorkList reads back as an empty
        // list, so a null list never returns as null.
        if (contractWork == null) return ""
        return objectMapper.toJson(contractWork)
    }

    @TypeConverter
    fun stringToContractWorkList(contractWorkList: String?): ArrayList<ContractWork>? {
        if (contractWorkList.isNullOrEmpty()) return arrayListOf()
        // The TypeToken carries the generic element type so that Gson builds ContractWork objects
        // rather than generic maps.
        val contractWorkType: Type = object : TypeToken<ArrayList<ContractWork>>() {}.type
        return objectMapper.fromJson(contractWorkList, contractWorkType)
    }

    @TypeConverter
    fun toIntPhotoType(value: PHOTO_TYPE?) : Int? {
        return value?.id
    }

    @TypeConverter
    fun fromIntPhotoType(value: Int?) : PHOTO_TYPE? {
        return PHOTO_TYPE.IdMap[value]
    }

    @TypeConverter
    fun toIntList(value: String?): ArrayList<Int> {
        // "[]" and "null" are what fromIntList writes for an empty or a null list, so both read
        // back as an empty list.
        if (value.isNullOrEmpty() || value == "[]" || value == "null") return arrayListOf()
        // Expects exactly the ArrayList.toString layout: "[4, 7]" loses its brackets to become "4,
        // 7", splits on ", " into "4" and "7", and parses to [4, 7]. Any other spacing or a
        // non-number throws NumberFormatException.
        return value.removeSurrounding("[", "]").split(", ").map { string -> string.toInt() }.toCollection(ArrayList())
    }

    @TypeConverter
    fun fromIntList(value: ArrayList<Int>?): String {
        return value.toString()
    }

    @TypeConverter
    fun toIntCheckResult(value: RESULT_CHECK_ID?): Int? {
        return value?.id
    }

    @TypeConverter
    fun fromIntCheckResult(value: Int?) : RESULT_CHECK_ID? {
        return RESULT_CHECK_ID.IdMap[value]
    }

    @TypeConverter
    fun toIntStageType(value: STAGE_TYPE?) : Int {
        // Unlike the other writers, this one stores null as 0, so it never writes NULL; reading 0
        // back yields whatever STAGE_TYPE.IdMap holds for 0.
        return value?.id ?: 0
    }

    @TypeConverter
    fun fromIntStageType(value: Int?) : STAGE_TYPE? {
        return STAGE_TYPE.IdMap[value]
    }

    @TypeConverter
    fun toIntIndicatorType(value: INDICATOR_TYPE?) : Int? {
        return value?.id
    }

    @TypeConverter
    fun fromIntIndicatorType(value: Int?) : INDICATOR_TYPE? {
        return INDICATOR_TYPE.IdMap[value]
    }
}
