/*
 * Declares the contract for an app settings store: session credentials and tokens, location fixes,
 * per-kind synchronization timestamps, one-time migration flags and pending upload requests. It
 * holds only property declarations and one method, updateLastSynchronizeDate, with no storage
 * logic, so reads, writes and defaults all come from whatever class implements it.
 */
package com.belderex.technicalsupervision.data

import java.util.Calendar

interface Preferences {
    var contractorId: Int?
    var helpPath: String?
    var videoHelpPath: String?
    var currentSystemBinding: BaseShortObject?

    var token: String?
    var currentSystemObjectId: Int
    var downloadPhoto: Boolean
    /**
     * Read-only, unlike the other session fields, so callers can query the login state but never
     * assign it through this interface.
     */
    val isLogin: Boolean
    var currentUser: NewUser?
    var clearUser: Boolean
    var locationLat: Double?
    var locationLong: Double?
    var locationDate: Long?
    var lastLocationLat: Double?
    var lastLocationLong: Double?
    var lastLocationSynchronizeDate: Calendar?
    var synchronizedCheckDate: Calendar?
    var lastSynchronizeDate: String?
    var lastChanges: String?
    var lastAuthCheckTime: Long
    var requestAuth: Boolean //нужно ли при следующей синхронориации запрашивать авторизацию
    var writeSystemStatus: Boolean //запрос на отправку статуса
    var eliminationDate: Int //Дата устранения

    /**
     * Each kind of synchronized data keeps its own nullable Calendar, so callers must handle null
     * before comparing dates.
     */
    var lastSynchronizeCalendarDate: Calendar?
    var lastSynchronizedCheckDate: Calendar?
    var lastSynchronizedAcceptDate: Calendar?
    var lastSynchronizedPhotoDate: Calendar?
    var lastSynchronizedPlanUpdateDate: Calendar?
    var lastSynchronizedSystemStatusDate: Calendar?
    var lastSynchronizedUserCheckDate: Calendar?

    var updateAddress62version: Boolean?
    var updateKvol61version: Boolean?
    var updateCheck56version: Boolean?
    var updateStage54version: Boolean?

    var login: String?
    var password: String?
    var loginPSD: String?
    var passwordPSD: String?
    var calculatePercentAfterRelease: Boolean?
    var object_: AddressObject?
    var migration79: Boolean?
    var notificationDate: Calendar?
    var isNeedManualUpload: Boolean? //Выставляется в случае, если нужно во время автоматической выгрузки поставить фоновую задачу на ручную выгрузку
    var isPlanFactUpload: Boolean? //Выставляется фоновая задача на выгрузку плана/факта.
    fun updateLastSynchronizeDate()
    /**
     * Non-nullable, unlike the other version flags above, so implementers must always supply a
     * value.
     */
    var show46version: Boolean

}
