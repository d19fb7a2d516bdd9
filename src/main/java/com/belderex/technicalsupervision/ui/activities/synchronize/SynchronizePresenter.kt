/*
 * Holds the state of the synchronization screen's presenter: the sync type, address and object
 * lists, progress values such as start time and content size, and a set of boolean mode flags, all
 * public and mutable for outside code to set. The database and the two API clients come from
 * provider delegates. Each access goes through a getter that reads the delegate's `value`.
 */
package com.belderex.technicalsupervision.ui.activities.synchronize

import com.belderex.technicalsupervision.api.ApiClient
import com.belderex.technicalsupervision.api.ApiClientNew
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.BindingObjectSystem
import com.belderex.technicalsupervision.data.EntranceRequestBody
import com.belderex.technicalsupervision.data.Notification
import com.belderex.technicalsupervision.data.RequestType
import com.belderex.technicalsupervision.data.SYNC_TYPE
import com.belderex.technicalsupervision.data.SystemStatusRSKR
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.di.apiclient.ApiNullableClientProvider
import com.belderex.technicalsupervision.di.apiclient.PSDApiClientProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import moxy.InjectViewState

/**
 * Moxy pairs this annotation with the `SynchronizePresenter$$ViewStateProvider` class, which
 * supplies the `SynchronizeView$$State` instance returned by `viewState`.
 */
@InjectViewState
class SynchronizePresenter : BasePresenterImpl<SynchronizeView>() {
    /**
     * Set once at construction from `viewState`, so `view` keeps pointing at that same state
     * object.
     */
    override val view = viewState

    private val databaseDelegate = DatabaseProvider()
    /**
     * The getter has no backing field, so every use of `database` reads `databaseDelegate.value`
     * again instead of keeping a copy here.
     */
    private val database: TechnicalSupervisionDatabase get() = databaseDelegate.value

    private val errorRequestList = mutableListOf<RequestType>()

    /**
     * Must be assigned before first read; reading it while unset throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var syncType: SYNC_TYPE
    var addressId: ArrayList<Int> = ArrayList()
    var localAddressList: ArrayList<AddressObject> = ArrayList()
    var bindingsObjects: ArrayList<BindingObjectSystem> = ArrayList()
    var rskrStatus: ArrayList<SystemStatusRSKR> = ArrayList()
    var currentUrl = ""
    var currentAddress: AddressObject? = null
    var dictionaryList: ArrayList<String> = ArrayList()
    var entrance: EntranceRequestBody? = null
    var uploadedObject: ArrayList<AddressObject> = ArrayList()
    var fullUploadForObject = false
    var startTime: Long = 0
    var contentSize: Float = 0f
    var uploadAllObject = false
    var firstTime = false
    var notification: Notification? = null
    var onlyCalculatePercent = false
    var fromNotification: Boolean = false
    var uploadOnlyPlanFact: Boolean = false
    var downloadPhoto = false
    var onlyUpload = false
    var enableObject = false
    private val psdClientDelegate = PSDApiClientProvider()
    /**
     * Like `database`, both client properties read their delegate's `value` on each access and
     * store nothing in the presenter.
     */
    private val psdClient: ApiClient
        get() = psdClientDelegate.value

    private val nullableClientDelegate = ApiNullableClientProvider()
    private val nullableClient: ApiClientNew
        get() = nullableClientDelegate.value

    var buildCity: BindingObjectSystem? = null

    var saveObjectToFile = ""
}
