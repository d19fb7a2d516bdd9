/*
 * Loads the stored addresses for the current user and marks each one with whether it has unsent
 * flat or document statuses. It then attaches the latest control-plan deadline and start date,
 * groups the addresses by deadline and sends the groups to the view. The groups are cached in
 * addressesList, so search changes and sort toggles re-filter and re-sort that cache without
 * touching the database. Status changes are written to the database, then ChangeAddressStatus is
 * posted on the EventBus and the view is told to refresh. Search and sort calls show nothing until
 * fetchAddressList has filled the cache.
 */
package com.belderex.technicalsupervision.ui.fragments.addresses

import android.content.Context
import android.content.Intent
import android.view.View
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.ChangeAddressStatus
import com.belderex.technicalsupervision.data.ControlPlan
import com.belderex.technicalsupervision.data.SORT_TYPE
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.activities.RskrActivity
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus

@InjectViewState
class AddressesPresenter : BasePresenterImpl<AddressesView>() {

    override val view = viewState as AddressesView

    private val database: TechnicalSupervisionDatabase by DatabaseProvider.invoke()

    private var searchString: String? = null
    /**
     * Each pair holds a deadline (null when there is none) and the addresses sharing it. With an
     * empty search, filtering sorts these same inner lists in place.
     */
    private val addressesList = ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>()

    /**
     * At start the sort is ONOFF with isSortOnOff false, so the first list shows addresses sorted
     * descending by isUpdated.
     */
    private var currentSortType = SORT_TYPE.ONOFF

    /**
     * Each reverse method passes false for the other three flags, so at most one flag is true
     * after a toggle; true means ascending.
     */
    private var isAlphabetOrder = false
    private var isSortDate = false
    private var isSortOnOff = false
    private var isSortStatus = false

    fun fetchAddressList() {

        val fetchLocalAddressList = fetchLocalAddressList()
            .map { addresses ->
                addresses.filter {
                    it.checkCurrentUser()
                }
            }
            .flattenAsFlowable { it }

            .flatMap { aObj ->
                val localDocFlatStatusObservable = database.appDao()
                    .getLocalFlatDocStatus(aObj.id).toFlowable()

                // The flag is set when the DAO returns any rows for this object id.
                localDocFlatStatusObservable.map {
                    aObj.haveNonUploadStatus = it.isNotEmpty()
                    return@map aObj
                }
            }

            .flatMap { aObj ->
                val localDocStatusObs = database.appDao()
                    .getDocumentStatusForObject(aObj.id).toFlowable()

                localDocStatusObs.map {
                    aObj.haveNonUploadDocumentStatus = it.isNotEmpty()
                    return@map aObj
                }
            }.toList()
            .flatMap { listObject ->
                database.appDao()
                    .getControlPlan()
                    .map { controlList: List<ControlPlan> ->
                        // latest plan (by deadline) for each object
                        val maxPlanList = ArrayList<ControlPlan>()
                        // Plans are grouped per object, and the one with the latest deadline is
                        // kept; a null deadline counts as epoch. For example, deadlines D1 and
                        // null give D1, and a null deadline is kept only when every plan for that
                        // object has none.
                        controlList.groupBy {
                            it.objectId
                        }.values.forEach { value: List<ControlPlan> ->
                            value.maxByOrNull { it.deadLine?.time ?: Date(0) }?.let { maxPlanList.add(it) }
                        }

                        // Every address with a matching plan gets that plan's dates and is written
                        // back to the database. Addresses without a plan keep the deadLine they
                        // already had.
                        listObject.forEach { address ->
                            maxPlanList.forEach {
                                if (address.id == it.objectId) {
                                    address.deadLine = it.deadLine
                                    address.startDate = it.startDate
                                    database.addressDao().updateAddress(address)
                                }
                            }
                        }

                        // sortBy puts a null deadline first, so the null group is moved to the
                        // end. For example, keys [null, A, B] become [A, B, null].
                        val result = listObject.groupBy { it.deadLine }.mapTo(ArrayList()) { Pair(it.key, ArrayList(it.value)) }
                        result.sortBy { it.first }
                        // the group without a deadline goes to the end
                        if (result.size>0 && result.first().first == null){
                            val nullValue = result.first()
                            result.removeAt(0)
                            result.add(result.size,nullValue)
                        }
                        return@map result
                    } as Single<ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>>
            }

        // Replaces the cache with the new groups and shows them through the current sort and
        // search.
        fetchLocalAddressList.await {
            addressesList.clear()
            addressesList.addAll(it)
            filterAddressesBySearchString(addressesList, currentSortType)
        }
    }

    private fun fetchLocalAddressList(): Single<List<AddressObject>> {
        return database.addressDao().getAddresses()
    }

    /**
     * Only addresses whose isUpdated is true open; null and false are ignored.
     */
    fun onItemClick(item: AddressObject) {
        if (item.isUpdated != null)
            if (item.isUpdated!!)
                viewState.onAddressSelected(item)
    }

    fun onOnOffCLick(item: AddressObject, popupView: View) {
        viewState.onOnOffSelected(item, popupView)
    }

    /**
     * Opens RskrActivity in upload-only mode with the address passed as a Serializable extra; the
     * cast throws if AddressObject is not Serializable.
     */
    fun onSyncCLick(item: AddressObject) {
        val context: Context by ContextProvider.invoke()
        val intent = Intent(context, RskrActivity::class.java)
        intent.putExtra("onlyUpload", true)
        intent.putExtra("address", item as Serializable)
        navigator.startActivity(intent)
    }

    /**
     * Flips isUpdated on every item, treating null as false, so null becomes true.
     */
    fun updateStatus(listItem: ArrayList<AddressObject>?) {
        listItem?.forEach { item ->
            if (item.isUpdated == null) {
                item.isUpdated = true
            } else {
                item.isUpdated = !item.isUpdated!!

            }
        }

        val single = Single.just(listItem)
        val singleDbUpdateStatus = single.map { database.addressDao().updateAddressList(listItem!!) }

            singleDbUpdateStatus.await(false, {}) {
                EventBus.getDefault().post(ChangeAddressStatus())
                viewState.updateAddress()
            }

    }

    /**
     * Does nothing when the requested status already equals isUpdated. When isUpdated is true, it
     * is cleared and saved. When it is null or false, the synchronize screen opens instead of
     * flipping the flag locally. For example, isUpdated true with currentStatus false gives false,
     * saves the row and posts the event.
     */
    fun changeStatus(item: AddressObject, currentStatus: Boolean) {
        if (currentStatus == item.isUpdated) return
        if (item.isUpdated != null && item.isUpdated != false) {
            val single = Single.just(item)
            val singleDbUpdateStatus = single.map {
                it.isUpdated = !it.isUpdated!!

                database.addressDao().updateAddress(it)
            }

            singleDbUpdateStatus.await {
                EventBus.getDefault().post(ChangeAddressStatus())
                viewState.updateAddress()
            }
        } else {
            navigator.showSynchronizeActivity(item, false, true)
        }
    }

    /**
     * Toggles alphabetical direction and clears the other three flags; the cache is only re-sorted
     * when it is non-empty.
     */
    fun reverseOrder() {
        currentSortType = SORT_TYPE.TITLE
        changeSortType(!isAlphabetOrder, false, false, false)
        if (addressesList.isNotEmpty()) {
            filterAddressesBySearchString(addressesList, SORT_TYPE.TITLE)
        }
    }

    fun updateSearchString(searchString: String?) {
        this.searchString = searchString

        if (addressesList.isNotEmpty()) {
            filterAddressesBySearchString(addressesList, currentSortType)
        }
    }

    fun reverseStatusOrder() {
        currentSortType = SORT_TYPE.STATUS
        changeSortType(false, !isSortStatus, false, false)
        if (addressesList.isNotEmpty()) {
            filterAddressesBySearchString(addressesList, currentSortType)
        }
    }

    fun reverseOnOffOrder() {
        currentSortType = SORT_TYPE.ONOFF
        changeSortType(false, false, !isSortOnOff, false)
        if (addressesList.isNotEmpty()) {
            filterAddressesBySearchString(addressesList, currentSortType)
        }
    }

    fun reverseDateOrder() {
        currentSortType = SORT_TYPE.DATE
        changeSortType(false, false, false, !isSortDate)
        if (addressesList.isNotEmpty()) {
            filterAddressesBySearchString(addressesList, currentSortType)
        }
    }

    /**
     * With a search string, only addresses whose title contains it are kept, ignoring case with
     * the default locale, and groups left empty are dropped. For example, "park" keeps "Park Lane
     * 3" and drops a group holding only "Hill 1". Each remaining group is then sorted by the
     * chosen key.
     */
    private fun filterAddressesBySearchString(
        itemList: ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>,
        sortType: SORT_TYPE
    ) {

        println("searchString $searchString")
        println("isAlphabetOrder $isAlphabetOrder")

        val filteredAddressList = ArrayList<Pair<Calendar?, ArrayList<AddressObject>>>()
        if (searchString.isNullOrEmpty()) {
            filteredAddressList.addAll(itemList)
        } else {
            itemList.forEach { item ->
                val tempList = ArrayList<AddressObject>()
                item.second.forEach{
                    if (it.title.lowercase(Locale.getDefault()).contains(searchString!!.lowercase(Locale.getDefault()))) {
                        tempList.add(it)
                    }
                }
                if (tempList.isNotEmpty())
                    filteredAddressList.add(Pair(item.first, tempList))
            }
        }

        filteredAddressList.forEach {
            if (sortType == SORT_TYPE.TITLE) {
                if (isAlphabetOrder) it.second.sortBy { item -> item.title } else it.second.sortByDescending { item -> item.title }
            } else if (sortType == SORT_TYPE.ONOFF) {
                // Sorting by title first and then with the stable sortBy on isUpdated keeps titles
                // alphabetical within each on/off set. For the nullable Boolean, null sorts before
                // false, and false before true.
                it.second.sortBy { item -> item.title }
                if (isSortOnOff) it.second.sortBy { item -> item.isUpdated } else it.second.sortByDescending { item -> item.isUpdated }
            } else if (sortType == SORT_TYPE.STATUS) {
                if (isSortStatus) it.second.sortBy { item -> item.statusCode } else it.second.sortByDescending { item -> item.statusCode }
            } else if (sortType == SORT_TYPE.DATE) {
                if (isSortDate) it.second.sortBy { item -> item.lastChangeDate } else it.second.sortByDescending { item -> item.lastChangeDate }
            }
        }
        // The four flags go with the list so the view can show each sort direction.
        viewState.showAddressList(filteredAddressList, isAlphabetOrder, isSortStatus, isSortOnOff, isSortDate)
    }

    private fun changeSortType(alphabetOrder: Boolean, statusOrder: Boolean, onOffOrder: Boolean, dateOrder: Boolean) {
        isAlphabetOrder = alphabetOrder
        isSortStatus = statusOrder
        isSortOnOff = onOffOrder
        isSortDate = dateOrder
    }


}
