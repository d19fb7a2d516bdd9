/*
 * Presenter for the flats summary screen, built on Room-style DAO queries and a paged remote API,
 * with results delivered through Moxy view state. getSystemList gathers the system ids used by
 * room types, keeps the matching systems sorted by abbrOrder, then loads indicator room types.
 * getDataForFile attaches room types, indicators and work dates to each flat, and pages the API
 * 100 items at a time. The result is sent to showDataForFile together with sortedSystemList and
 * indicatorsList, so those lists are empty unless getSystemList has finished first.
 */
package com.belderex.technicalsupervision.ui.fragments.flats_summary

import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.base.BasePresenterImpl
import io.reactivex.Single
import moxy.InjectViewState

@InjectViewState
class FlatsSummaryPresenter: BasePresenterImpl<FlatsSummaryView>() {

    /**
     * Lazily delegated database handle; every appDao call here returns a reactive source that is
     * run through await.
     */
    private val database by DatabaseProvider()
    /**
     * Commands go through Moxy's viewState, so the view receives them again after it is recreated.
     */
    override val view: FlatsSummaryView = viewState

    /**
     * Shared result buffers: getSystemList fills the first and third, and getDataForFile clears
     * and refills the other two on each call.
     */
    var sortedSystemList = ArrayList<SystemObject>()
    var workDatesForFlat = ArrayList<WorkDateForFlat>()
    var indicatorsList = ArrayList<IndicatorRoomType>()
    var roomsIndicators = ArrayList<IndicatorForFlat>()

    /**
     * Replaces indicatorsList as a whole on success and leaves it unchanged on error.
     */
    fun loadIndicatorsList() {
        database.appDao().getIndicatorsForFlat()
            .await(
                onError = {
                    onError(it)
                },
                onSuccess = {
                    indicatorsList.clear()
                    indicatorsList.addAll(it)
                }
            )
    }

    fun getSystemList() {
        // Distinct system ids across all room types; a room type whose systems is null adds
        // nothing, e.g. [1,2] and [2,3] give [1,2,3].
        var systemList = ArrayList<Int>()
        database.appDao().getRoomTypes()
            .map{list ->
              list.forEach {
                  it.systems?.forEach {system ->
                      if (!systemList.contains(system)) {
                          systemList.add(system)
                      }
                  }
              }
                systemList
            }
            .flatMap {
                sysList ->
                database.appDao().getSystems()
                    .map {db ->
                        sortedSystemList.addAll(db.filter{
                            sysList.contains(it.systemType)
                        })
                        sortedSystemList
                    }
            }
            .await(
                onError = {

                },
                onSuccess = {
                    if (sortedSystemList.size > 1) {
                        // Sorts in place by abbrOrder, ascending.
                        sortedSystemList.sortBy { system ->
                            system.abbrOrder
                        }
                    }
                    loadIndicatorsList()
                }
            )
    }

    /**
     * Builds per-flat export data in three stages: room types, then all indicators of the object,
     * then all work dates, each matched to flats by flatId.
     */
    fun getDataForFile(flats: ArrayList<ResultFlat>, objectId: Int) {
        roomsIndicators.clear()
        workDatesForFlat.clear()
        // Paging cursor and last page size, shared by both paging loops and changed inside their
        // map steps.
        var page = 0
        var count = 0
        Single.just(flats)
            .flattenAsFlowable { flat ->
                flat
            }
            .flatMap {
                // Room type ids of this flat's rooms; rooms with a null roomTypeId are skipped,
                // and each id is converted with toInt.
                val ids = ArrayList<Int>()
                it.rooms.forEach {
                    it.roomTypeId?.let {
                        ids.add(it.toInt())
                    }
                }
                database.appDao().getRoomTypeForRoomId(ids)
                    .map { 
                        list ->
                        it.roomTypes = ArrayList(list)
                        it
                    }
                    .toFlowable()
            }
            .toList()
            .flatMap { listFlat ->
                // Request pages of 100 until a page reports fewer than 100 items
                Single.just(objectId)
                    .flatMap {
                        // Offset grows by 100 per page: page 0 requests from 0, and page 2
                        // requests from 200.
                        newApi.getIndicatorsForObject(
                            objectId,
                            page*100
                        )
                    }
                    .map { response ->
                        response.data?.let {
                            roomsIndicators.addAll(it)
                        }
                        page++
                        count = response.dataCount ?: 0
                        response
                    }
                    .repeatUntil {
                        count < 100
                    }
                    .toList()
                    .map {
                        listFlat.forEach {
                            // Each flat gets its own copy of the indicators whose flatId equals
                            // its id.
                            it.indicators = ArrayList(roomsIndicators.filter {
                                        indicator ->
                                indicator.flatId == it.id
                            })
                        }
                    }
                    .map {
                        listFlat
                    }
            }
            .flatMap{ listFlat ->
                page = 0
                // Both counters are reset because the work-date loop reuses them after the
                // indicator loop.
                count = 0
                Single.just(objectId)
                    .flatMap {
                        newApi.getWorkdateForFlatForObject(
                            objectId,
                            page*100
                        )
                    }
                    .map {
                        it.data?.let {
                            workDatesForFlat.addAll(it)
                        }
                        page++
                        count = it.dataCount ?: 0
                        it
                    }
                    .repeatUntil {
                        count < 100
                    }
                    .toList()
                    .map {
                        listFlat.forEach {
                            // Work dates are assigned per flat by flatId, in the same way as the
                            // indicators.
                            it.dates = ArrayList(workDatesForFlat.filter {
                                    date -> date.flatId == it.id
                            })
                        }
                        listFlat
                    }
            }
            .await(
                withProgress = true,
                onError = {
                    onError(it)
                },
                onSuccess = {
                    (viewState as FlatsSummaryView)
                        .showDataForFile(
                            ArrayList(it),
                            sortedSystemList,
                            indicatorsList
                        )
                }
            )
    }

}
