/*
 * Room-stored, Gson-mapped indicator whose initValue holds a JSON object mapping string keys to
 * string values, decoded by getValues and getCurrentValue.
 */
package com.belderex.technicalsupervision.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Calendar

@Entity(tableName = "indicator_table")
data class Indicator (
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("modified")
    val modified: Calendar? = null,
    @SerializedName("initvalue")
    val initValue: String?,
    @SerializedName("deleted")
    var deleted: Boolean?
) {
    /**
     * Parses initValue again on every call; the pair order follows HashMap iteration, not the
     * order in the JSON.
     */
    fun getValues(): ArrayList<Pair<String, String>> {
        val listType = object : TypeToken<HashMap<String, String>>() {}.type
        // A null initValue makes fromJson return null, so an empty map is used instead; malformed
        // JSON throws JsonSyntaxException.
        val values: HashMap<String, String> = Gson().fromJson(initValue, listType) ?: HashMap()
        return ArrayList(values.toList())
    }

    /**
     * Returns null when the key is absent; a null initValue makes fromJson return null, so null
     * is returned then as well.
     */
    fun getCurrentValue(key: String): String? {
        val listType = object : TypeToken<HashMap<String, String>>() {}.type
        val values: HashMap<String, String>? = Gson().fromJson(initValue, listType)
        return values?.get(key)
    }
}
