/*
 * Loads and keeps the data behind a flats screen for one address. Entrances, floors, flats, rooms,
 * documents and indicators come from the network API, while room types, systems, contractors and
 * indicator types come from the local database. Each public method runs an Rx chain through the
 * base presenter's await and passes its results to the Moxy view state or the navigator. The
 * public lists are state shared between calls: getRoomTypeSystemInfo reads indicatorsList and
 * listRoom to label its rows, and downloadFiles works on the docs that getDocumentForFlat stored.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import android.text.TextUtils
import com.belderex.technicalsupervision.data.Contractor
import com.belderex.technicalsupervision.data.Entrance
import com.belderex.technicalsupervision.data.FlatDoc
import com.belderex.technicalsupervision.data.Floor
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.Room
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.db.TechnicalSupervisionDatabase
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.net.isOffline
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import java.io.File
import kotlin.jvm.internal.Ref
import moxy.InjectViewState

@InjectViewState
class FlatsPresenter : BasePresenterImpl<FlatsView>() {
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

    /**
     * These lists persist between calls and are filled by several methods. The loaders in getFlats
     * receive this presenter, so they can reach the lists too.
     */
    var listFlats = arrayListOf<ResultFlat>()
    var listRoom = arrayListOf<Room>()
    var databaseSystemList = arrayListOf<RoomType>()
    var sortedSystemList = arrayListOf<SystemObject>()
    var workDatesForFlat = arrayListOf<WorkDateForFlat>()
    var indicatorsList = arrayListOf<IndicatorRoomType>()
    var contractorList = arrayListOf<Contractor>()
    var entranceList = arrayListOf<Entrance>()
    var floorList = arrayListOf<Floor>()
    var docs = arrayListOf<FlatDoc>()

    override val view: FlatsView = viewState

    /**
     * Replaces indicatorsList with the local indicator rows for flats. On an error it only prints
     * the trace, and because clear runs only in onSuccess, the list keeps its previous contents.
     */
    fun getIndicatorsList() {
        database.appDao().getIndicatorsForFlat().await(
            false,
            onError = { it.printStackTrace() },
            onSuccess = {
                indicatorsList.clear()
                indicatorsList.addAll(it)
            }
        )
    }

    /**
     * Collects the distinct system ids used by any room type and appends the systems whose
     * systemType is among them to sortedSystemList, which is cleared first. For example, room
     * types with systems [1, 2] and [2, 3] keep the systems of type 1, 2 or 3.
     */
    fun getSystemList() {
        // This var is reassigned in the first map step, and the later flatMap lambda reads it, so
        // the filter only works because that step runs first.
        var systemList = arrayListOf<Int>()
        sortedSystemList.clear()
        database.appDao().getRoomTypes()
            .map { roomTypes ->
                systemList = ArrayList(roomTypes.flatMap { it.systems ?: arrayListOf() }.distinct())
                systemList
            }
            .flatMap {
                database.appDao().getSystems()
                    .map { systems ->
                        sortedSystemList.addAll(systems.filter { systemList.contains(it.systemType) })
                        sortedSystemList
                    }
            }
            .flatMap {
                // Contractors are appended after the systems step. Sorting by title and loading
                // indicators wait until the whole chain has succeeded.
                database.appDao().getContractors()
                    .map { contractorList.addAll(it) }
            }
            .await(false, onError = { it.printStackTrace() },
                onSuccess = {
                    sortedSystemList.sortBy { it.title }
                    getIndicatorsList()
                })
    }

    /**
     * Every stage receives the list of the stage before it in a fixed order, starting with
     * entrances, then floors, flats, rooms, documents and indicators. Unlike the other methods
     * here, errors go to the base onError and not only to a printed trace.
     */
    fun getFlats(addressId: Int) {
        // Each count/page pair is a mutable box shared with one stage. The request offset is page
        // times 100, and count is compared with 100 to stop repeating. For example, pages of 100,
        // 100 and 37 items are requested at offsets 0, 100 and 200.
        val entranceCount = Ref.IntRef()
        val entrancePage = Ref.IntRef()
        val floorCount = Ref.IntRef()
        val floorPage = Ref.IntRef()
        val flatsCount = Ref.IntRef()
        val flatsPage = Ref.IntRef()
        val roomsCount = Ref.IntRef()
        val roomsPage = Ref.IntRef()
        val docsCount = Ref.IntRef()
        val docsPage = Ref.IntRef()
        val indicatorsCount = Ref.IntRef()
        val indicatorsPage = Ref.IntRef()
        // The lists are emptied before reloading, so the stages do not add to results left over
        // from an earlier address.
        listFlats.clear()
        listRoom.clear()
        docs.clear()
        entranceList.clear()
        floorList.clear()
        // Each list is loaded in pages of 100 until a shorter page comes back; the flats are then
        // linked to their entrances, floors, contractors, rooms, documents and indicators
        Single.just(addressId)
            .flatMap { newApi.getEntrances(addressId, entrancePage.element * 100) }
            .map(EntrancePageAppender(entranceCount, entrancePage, this))
            .repeatUntil { entranceCount.element < 100 }
            .toList()
            .flatMap(FloorsLoader(addressId, this, floorPage, floorCount))
            .flatMap(FlatsLoader(addressId, this, flatsPage, flatsCount))
            .flatMap(RoomsPageLoader(addressId, this, roomsPage, roomsCount))
            .flatMap(DocsLoader(addressId, this, docsPage, docsCount))
            .flatMap(IndicatorsLoader(addressId, this, indicatorsPage, indicatorsCount))
            .await(true, onError = { onError(it) },
                onSuccess = { viewState.showFlats(listFlats) })
    }

    fun getRoomTypeSystemInfo(ids: ArrayList<Int>, flatId: Int) {
        // Only the page at offset 0 is requested, for work dates here and for indicators below.
        newApi.getWorkdateForFlat(flatId, 0)
            .flatMap {
                workDatesForFlat.clear()
                it.data?.let { workDates -> workDatesForFlat.addAll(workDates) }
                database.appDao().getRoomTypeForRoomId(ids)
            }
            .map { databaseSystemList = ArrayList(it); Unit }
            .flatMap {
                newApi.getIndicatorsForFlat(flatId, 0)
            }
            .map { response ->
                response.data?.forEach { workDate ->
                    val beanIndicator =
                        indicatorsList.firstOrNull { it.id == workDate.indicatorId }
                    // Each indicator row is labelled from the cached indicatorsList and listRoom.
                    // If no match is found, systemId, indicatorTitle and roomTitle become null, so
                    // the labels need getSystemList and getFlats to have filled those lists first.
                    workDate.systemId = beanIndicator?.systemId
                    workDate.indicatorTitle = beanIndicator?.title
                    val room = listRoom.firstOrNull { it.id == workDate.roomInFlatId }
                    workDate.roomTitle = room?.title
                }
                response
            }
            .await(
                onSuccess = { response ->
                    response.data?.let { indicators ->
                        viewState.showSystemTypes(
                            sortedSystemList,
                            databaseSystemList,
                            indicators,
                            workDatesForFlat
                        )
                    }
                })
    }

    fun getDocumentForFlat(flatId: Int, objectId: Int) {
        // When offline, the view is told whether any local document status rows exist for this
        // object and flat.
        if (isOffline()) {
            database.appDao().getLocalFlatDocStatus(objectId, flatId).await(onSuccess = {
                viewState.haveDocs(it.isNotEmpty())
            })
        }
        // Every server document whose id matches a local status row is marked isChanged = true.
        // The local rows are walked only for this side effect, and the unchanged response object
        // is passed on.
        newApi.getFlatDocuments(flatId, objectId, 0)
            .flatMap { baseResponse ->
                database.appDao().getLocalFlatDocStatus(objectId, flatId)
                    .flattenAsFlowable { it }
                    .map { localDoc ->
                        baseResponse.data?.firstOrNull { it.id == localDoc.idDocument }?.isChanged = true
                        localDoc
                    }
                    .toList()
                    .map { baseResponse }

            }
            .await(onSuccess = { baseResponse ->
                docs.clear()
                baseResponse.data?.let { docs.addAll(it) }
                viewState.haveDocs(baseResponse.data?.isNullOrEmpty() == false)
            })
    }

    /**
     * Goes through docs one by one. When needFileDownload says so, it downloads the file and
     * writes the body to filePath, creating parent folders first. Otherwise the doc passes through
     * untouched.
     */
    fun downloadFiles(flat: ResultFlat) {
        Single.just(docs)
            .flattenAsFlowable { it }
            .flatMap { doc ->
                if (doc.filePath.needFileDownload(null)) {
                    newApi.downloadFile(doc.fileData, doc.fileType)
                        .map { body ->
                            File(doc.filePath.orEmpty()).also { it.parentFile?.mkdirs() }.outputStream().use { output ->
                                body.byteStream().copyTo(output)
                            }
                            true
                        }
                        .map { doc }
                        .toFlowable()
                } else {
                    Single.just(doc).toFlowable()
                }
            }.toList()
            .await(onSuccess = {
                docs.forEach {
                    // Every doc's isChanged flag, set in getDocumentForFlat, is reset before the
                    // list is handed to the documents screen.
                    it.isChanged = null
                }
                navigator.showFlatDocsFragment(
                    flat,
                    docs
                )
            })
    }

    /**
     * Groups flats by floor number text and picks the key with the largest numeric value.
     * Digit-only keys are parsed whole, other keys use only their digits, and null or digitless
     * keys rank lowest. The chosen key's digits are then returned, or 0. For example, keys "3",
     * "10" and "12a" rank as 3, 10 and 12, so the result is 12.
     */
    fun checkStages(): Int {
        val maxIntFloor = listFlats.groupBy { it.floor?.number }.keys.maxBy {
                when {
                    it == null -> Int.MIN_VALUE
                    TextUtils.isDigitsOnly(it) -> it.toInt()
                    else ->
                        it.filter { char -> char.isDigit() }.toIntOrNull() ?: Int.MIN_VALUE
                }
            }?.let {
            it.filter { char -> char.isDigit() }.toIntOrNull()
        } ?: 0
        val floorsWithStages = listFlats.groupBy { it.floor?.number }
        val stages = floorsWithStages.keys.filter {
            it != null && !TextUtils.isDigitsOnly(it)
        }.size
        return maxIntFloor
    }
}
