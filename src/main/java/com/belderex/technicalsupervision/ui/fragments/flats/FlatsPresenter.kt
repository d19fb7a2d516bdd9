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
import moxy.InjectViewState

@InjectViewState
class FlatsPresenter : BasePresenterImpl<FlatsView>() {
    private val database: TechnicalSupervisionDatabase by DatabaseProvider()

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

    fun getSystemList() {
        var systemList = arrayListOf<Int>()
        sortedSystemList.clear()
        database.appDao().getRoomTypes()
            .map { roomTypes ->
                systemList = ArrayList(roomTypes.mapNotNull { it.systemId }.distinct())
                systemList
            }
            .flatMap {
                database.appDao().getSystems()
                    .map { systems ->
                        sortedSystemList.addAll(systems.filter { systemList.contains(it.id) })
                        sortedSystemList
                    }
            }
            .flatMap {
                database.appDao().getContractors()
                    .map { contractorList.addAll(it) }
            }
            .await(false, onError = { it.printStackTrace() },
                onSuccess = {
                    sortedSystemList.sortBy { it.title }
                    getIndicatorsList()
                })
    }

    fun getFlats(addressId: Int) {
        var entranceCount = 0
        var entrancePage = 0
        var floorCount = 0
        var floorPage = 0
        var flatsCount = 0
        var flatsPage = 0
        var roomsCount = 0
        var roomsPage = 0
        var docsCount = 0
        var docsPage = 0
        var indicatorsCount = 0
        var indicatorsPage = 0
        listFlats.clear()
        docs.clear()
        entranceList.clear()
        floorList.clear()
        contractorList.clear()
        // Each list is loaded in pages of 100 until a shorter page comes back
        Single.just(addressId)
            .flatMap { newApi.getEntrances(addressId, entrancePage * 100) }
            .map { response ->
                val entrances = response.data ?: arrayListOf()
                entranceList.addAll(entrances)
                entranceCount = entrances.size
                entrancePage++
                entranceCount
            }
            .repeatUntil { entranceCount < 100 }
            .toList()
            .flatMap {
                Single.just(addressId)
                    .flatMap { newApi.getFloors(addressId, floorPage * 100) }
                    .map { response ->
                        val floors = response.data ?: arrayListOf()
                        floorList.addAll(floors)
                        floorCount = floors.size
                        floorPage++
                        floorCount
                    }
                    .repeatUntil { floorCount < 100 }
                    .toList()
            }
            .flatMap {
                Single.just(addressId)
                    .flatMap { newApi.getFlats(addressId, flatsPage * 100) }
                    .map { response ->
                        val flats = response.data ?: arrayListOf()
                        listFlats.addAll(flats)
                        flatsCount = flats.size
                        flatsPage++
                        flatsCount
                    }
                    .repeatUntil { flatsCount < 100 }
                    .toList()
            }
            .flatMap {
                Single.just(addressId)
                    .flatMap { newApi.getRooms(addressId, roomsPage * 100) }
                    .map { response ->
                        val rooms = response.data ?: arrayListOf()
                        listRoom.addAll(rooms)
                        roomsCount = rooms.size
                        roomsPage++
                        roomsCount
                    }
                    .repeatUntil { roomsCount < 100 }
                    .toList()
            }
            .flatMap {
                Single.just(addressId)
                    .flatMap { newApi.getDocuments(addressId, docsPage * 100) }
                    .map { response ->
                        val flatDocs = response.data ?: arrayListOf()
                        docs.addAll(flatDocs)
                        docsCount = flatDocs.size
                        docsPage++
                        docsCount
                    }
                    .repeatUntil { docsCount < 100 }
                    .toList()
            }
            .flatMap {
                Single.just(addressId)
                    .flatMap { newApi.getIndicators(addressId, indicatorsPage * 100) }
                    .map { response ->
                        indicatorsCount = response.data?.size ?: 0
                        indicatorsPage++
                        response
                    }
                    .repeatUntil { indicatorsCount < 100 }
                    .toList()
            }
            .await(true, onError = { onError(it) },
                onSuccess = { viewState.showFlats(listFlats) })
    }

    fun getRoomTypeSystemInfo(ids: ArrayList<Int>, flatId: Int) {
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
        if (isOffline()) {
            database.appDao().getLocalFlatDocStatus(flatId, objectId).await(onSuccess = {
                viewState.haveDocs(it.isNotEmpty())
            })
        }
        newApi.getFlatDocuments(flatId, objectId, 0)
            .flatMap { baseResponse ->
                database.appDao().getLocalFlatDocStatus(objectId, flatId)
                    .flattenAsFlowable { it }
                    .map { localDoc ->
                        baseResponse.data?.firstOrNull { it.id == localDoc.docId }?.changed = true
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

    fun downloadFiles(flat: ResultFlat) {
        Single.just(docs)
            .flattenAsFlowable { it }
            .flatMap { doc ->
                if (doc.filePath.needFileDownload(null)) {
                    newApi.downloadFile(doc.fileData, doc.fileType)
                        .map { body ->
                            File(doc.filePath.orEmpty()).outputStream().use { output ->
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
                    it.changed = null
                }
                navigator.showFlatDocsFragment(
                    flat,
                    docs
                )
            })
    }

    fun checkStages(): Int {
        val maxIntFloor = listFlats.groupBy { it.floor?.number }.keys.maxBy {
                when {
                    it == null -> Int.MIN_VALUE
                    TextUtils.isDigitsOnly(it) -> it.toInt()
                    else ->
                        it.filter { char -> char.isDigit() }.toInt()
                }
            }?.let {
            it.filter { char -> char.isDigit() }.toInt()
        } ?: 0
        val floorsWithStages = listFlats.groupBy { it.floor?.number }
        val stages = floorsWithStages.keys.filter {
            it != null && !TextUtils.isDigitsOnly(it)
        }.size
        return maxIntFloor
    }
}
