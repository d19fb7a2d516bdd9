/*
 * Keeps the app's login, session, migration-flag, location and synchronization state in
 * SharedPreferences, exposed through the Preferences interface. Each property hands its reads and
 * writes to a PreferenceDelegate, which is given a default value, the one shared SharedPreferences
 * instance and a storage key. The default's type fixes the property's type: a bare false, 0 or 0L
 * gives a non-null property, while an explicit nullable type argument allows null. A few members
 * compute values from the stored ones instead of holding their own key.
 */
package com.belderex.technicalsupervision.data

import android.content.Context
import android.content.SharedPreferences
import com.belderex.technicalsupervision.ext.ui.dateFilterFormat
import java.util.Calendar

class LocalStorage(context: Context) : com.belderex.technicalsupervision.data.Preferences {

    /**
     * The lazy initializer runs the first time sharedPrefs is read. The delegates below read it as
     * they are built, so it is really created while LocalStorage is constructed. That is also why
     * it must be declared before them: a property declared later would not be initialized yet when
     * they read it.
     */
    private val sharedPrefs by lazy(SharedPrefsInitializer(context))

    /**
     * Each key string is what the stored value is filed under. Renaming a key makes the existing
     * stored value unreachable, and the property falls back to its default.
     */
    override var login by PreferenceDelegate<String?>(null, sharedPrefs, "login")
    override var password by PreferenceDelegate<String?>(null, sharedPrefs, "password")

    /**
     * The key is "requestLogin", not the property name. Keep it as it is so that values already
     * stored can still be read.
     */
    override var requestAuth by PreferenceDelegate(false, sharedPrefs, "requestLogin")
    override var lastAuthCheckTime by PreferenceDelegate(0L, sharedPrefs, "lastAuthCheckTime")

    override var token by PreferenceDelegate<String?>(null, sharedPrefs, "token")
    /**
     * This is stored under "object", because object is a Kotlin keyword and so cannot serve as the
     * property name.
     */
    override var object_ by PreferenceDelegate<AddressObject?>(null, sharedPrefs, "object")
    /**
     * This is stored under "user", not under the property name.
     */
    override var currentUser by PreferenceDelegate<NewUser?>(null, sharedPrefs, "user")

    override var lastChanges by PreferenceDelegate<String?>("", sharedPrefs, "lastChanges")

    override var currentSystemObjectId by PreferenceDelegate(0, sharedPrefs, "currentSystemObjectId")

    override var currentSystemBinding by PreferenceDelegate<BaseShortObject?>(null, sharedPrefs, "currentSystemBinding")

    override var lastSynchronizeDate by PreferenceDelegate<String?>(null, sharedPrefs, "lastSynchronizeDate")
    /**
     * This is written together with lastSynchronizeDate by updateLastSynchronizeDate, from the
     * same Calendar instance.
     */
    override var lastSynchronizeCalendarDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizeCalendarDate")

    override var loginPSD by PreferenceDelegate<String?>(null, sharedPrefs, "loginPSD")
    override var passwordPSD by PreferenceDelegate<String?>(null, sharedPrefs, "passwordPSD")

    override var lastSynchronizedPhotoDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedPhotoDate")
    override var lastSynchronizedCheckDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedCheckDate")
    override var lastSynchronizedAcceptDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedAcceptDate")
    override var lastSynchronizedSystemStatusDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedSystemStatusDate")
    override var lastSynchronizedPlanUpdateDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedPlanUpdateDate")

    override var lastSynchronizedUserCheckDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "lastSynchronizedUserCheckDate")

    override var isPlanFactUpload by PreferenceDelegate<Boolean?>(null, sharedPrefs, "isPlanFactUpload")
    override var show46version by PreferenceDelegate(false, sharedPrefs, "show46version")
    /**
     * The key carries a "92version" suffix that the property name lacks. Both must stay as they
     * are to reach existing data.
     */
    override var isNeedManualUpload by PreferenceDelegate<Boolean?>(null, sharedPrefs, "isNeedManualUpload92version")
    override var clearUser by PreferenceDelegate(false, sharedPrefs, "clearUser")
    override var downloadPhoto by PreferenceDelegate(true, sharedPrefs, "downloadPhoto")
    override var contractorId by PreferenceDelegate<Int?>(null, sharedPrefs, "contractorId")
    override var updateStage54version by PreferenceDelegate<Boolean?>(null, sharedPrefs, "updateStage54version")
    override var updateCheck56version by PreferenceDelegate<Boolean?>(null, sharedPrefs, "updateCheck56version")
    /**
     * The type is inferred as non-null Int from the literal, and the property reads 10 until some
     * other value is stored.
     */
    override var eliminationDate by PreferenceDelegate(10, sharedPrefs, "eliminationDate")
    override var writeSystemStatus by PreferenceDelegate(false, sharedPrefs, "writeSystemStatus")
    override var notificationDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "notificationDate")
    override var synchronizedCheckDate by PreferenceDelegate<Calendar?>(null, sharedPrefs, "synchronizedCheckDate")
    override var updateKvol61version by PreferenceDelegate<Boolean?>(null, sharedPrefs,"updateKvol61version")
    override var updateAddress62version by PreferenceDelegate<Boolean?>(null, sharedPrefs, "updateAddress62version")
    override var migration79 by PreferenceDelegate<Boolean?>(null, sharedPrefs, "migration79")
    override var locationLong by PreferenceDelegate<Double?>(null, sharedPrefs, "locationLong")
    override var locationLat by PreferenceDelegate<Double?>(null, sharedPrefs, "locationLat")
    override var lastLocationLong by PreferenceDelegate<Double?>(null, sharedPrefs, "lastLocationLong")
    override var lastLocationLat by PreferenceDelegate<Double?>(null, sharedPrefs, "lastLocationLat")
    override var locationDate by PreferenceDelegate<Long?>(null, sharedPrefs,"locationDate")
    override var lastLocationSynchronizeDate by PreferenceDelegate<Calendar?>(null, sharedPrefs,"lastLocationSynchronizeDate")
    override var calculatePercentAfterRelease by PreferenceDelegate<Boolean?>(null, sharedPrefs,"calculatePercentAfterRelease")
    override var helpPath by PreferenceDelegate<String?>(null, sharedPrefs,"helpPath")
    override var videoHelpPath by PreferenceDelegate<String?>(null, sharedPrefs, "videoHelpPath")

    /**
     * This is true only when both login and password are non-null. The PSD credentials and the
     * token are not checked.
     */
    override val isLogin: Boolean
        get() = login != null && password != null

    /**
     * This stamps the current moment as the last synchronization time, in two forms: a Calendar
     * and a ready-made "Modified gt" filter string.
     */
    override fun updateLastSynchronizeDate() {
        val calendar = Calendar.getInstance()
        // Every "+" character is removed from the formatted date before it goes into the quoted
        // datetime literal.
        val date = calendar.dateFilterFormat()
                .replace("+", "")
        // Both fields take their value from this one Calendar, so they describe the same instant.
        // They are two separate writes, though, so a reader between them could see only one
        // updated.
        lastSynchronizeCalendarDate = calendar
        lastSynchronizeDate = "Modified gt datetime'$date'"
    }
}
