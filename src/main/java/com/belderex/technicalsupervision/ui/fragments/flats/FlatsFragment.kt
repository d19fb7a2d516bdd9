/*
 * Shows the flats of the object stored in preferences as a horizontal list grouped by entrance and
 * floor, with a contractor filter and a detail panel for one chosen flat. onViewCreated wires the
 * listeners and asks the presenter for the system list. It then either re-shows restored flats or
 * requests flats for the object id. The presenter answers through showFlats, showSystemTypes,
 * haveDocs and showDataForFile. Tapping a flat stores it in flat and calls initFlatInfo, which
 * requests documents and room-type data; that reply fills the systems table. flats,
 * selectedContractor and flat are @State fields kept across recreation by StateSaver.
 */
package com.belderex.technicalsupervision.ui.fragments.flats

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.IndicatorForFlat
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.RoomType
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.data.WorkDateForFlat
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.floorComparator
import com.belderex.technicalsupervision.ext.ui.dateFormatDash
import com.belderex.technicalsupervision.ext.ui.dateShortFormat
import com.belderex.technicalsupervision.ext.ui.dp
import com.belderex.technicalsupervision.ext.ui.px
import com.belderex.technicalsupervision.ext.ui.serverSafeDateFormat
import com.belderex.technicalsupervision.ext.ui.toast
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import java.io.File
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_flats.*
import moxy.ktx.moxyPresenter

class FlatsFragment : BaseMvpFragment<FlatsPresenter, FlatsView>(), FlatsView {

    /**
     * Last list given to showFlats. When it is non-null as the view is created, it is shown again
     * instead of being fetched.
     */
    @State
    var flats: ArrayList<ResultFlat>? = null
    /**
     * Null until showFlats picks the first contractorList entry. The upload button needs it, and
     * it is passed to the summary screen.
     */
    @State
    var selectedContractor: BaseShortObject? = null
    val preferences: Preferences by PreferencesProvider()

    override val layoutRes: Int = R.layout.fragment_flats

    /**
     * Kotlin's toString on a null title yields the text "null", so the title reads "null" when no
     * object is stored.
     */
    override val fragmentTitle: CharSequence
        get() = preferences.object_?.title.toString()

    override val presenter: FlatsPresenter by moxyPresenter { FlatsPresenter() }

    override val mvpView: FlatsView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onViewCreated reads flats, flat and selectedContractor, or
        // restored values would be missed.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    private lateinit var floorsAdapter: FloorsAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first callback runs on a flat tap: it stores the flat and opens the info panel. The
        // second shows the floor number of the tapped item as a toast.
        floorsAdapter = FloorsAdapter({
            flat = it
            initFlatInfo(it)
        }, {
            val appartmentNumber = it.floor?.number
            toast(appartmentNumber)
        })

        // Navigates only when both a contractor and a flats list exist; otherwise the tap does
        // nothing.
        tvUpload.setOnClickListener {
            selectedContractor?.let { contractor ->
                flats?.let {
                    navigator.showFlatSummaryFragment(it, contractor)
                }
            }
        }

        rvGroupedRooms.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvGroupedRooms.adapter = floorsAdapter

        tvContractor.setOnClickListener {
            showContractorPopupMenu(tvContractor)
        }

        // Undoes initFlatInfo: hides the panel, returns svRooms from 250.px to wrap-content
        // height, rebinds the floor list and clears flat so a recreation does not reopen the
        // panel.
        btnClose.setOnClickListener {
            flatInfo.visibility = View.GONE
            val layoutParams = svRooms.layoutParams
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            (rvGroupedRooms.adapter as FloorsAdapter).notifyDataSetChanged()
            flat = null
            // Posted so canScrollVertically is checked after the height change has been laid out.
            svRooms.post {
                fadeTop.visibility = if (!svRooms.canScrollVertically(-1)) View.GONE else View.VISIBLE
                fadeBottom.visibility = if (!svRooms.canScrollVertically(1)) View.GONE else View.VISIBLE
            }

        }

        btnDocuments.setOnClickListener {
            flat?.let { presenter.downloadFiles(it) }
        }

        // Order matters: the contractor label and panel are restored before the flats are shown or
        // fetched.
        presenter.getSystemList()
        tvContractor.text = selectedContractor?.title ?: ""
        flat?.let {
            initFlatInfo(it)
        }
        // When flats was not restored and preferences hold no object, nothing is requested and the
        // list stays empty.
        flats?.let {
            showFlats(it)
        } ?: preferences.object_?.let { presenter.getFlats(it.id) }


        // Edge fades are updated only when the scroll state changes, not on every scrolled pixel.
        rvGroupedRooms.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                fadeStart.visibility = if (!recyclerView.canScrollHorizontally(-1)) View.GONE else View.VISIBLE
                fadeEnd.visibility = if (!recyclerView.canScrollHorizontally(1)) View.GONE else View.VISIBLE
            }
        })

        svRooms.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            fadeTop.visibility = if (!svRooms.canScrollVertically(-1)) View.GONE else View.VISIBLE
            fadeBottom.visibility = if (!svRooms.canScrollVertically(1)) View.GONE else View.VISIBLE
        }
    }

    /**
     * The flat whose panel is open, or null when it is closed. showSystemTypes and haveDocs read
     * it.
     */
    @State
    var flat: ResultFlat? = null

    override fun showFlats(flats: ArrayList<ResultFlat>) {
        // On a later call the stored list is replaced by a new ArrayList holding a copy of the
        // argument, not by the argument itself.
        if (this.flats == null) this.flats = flats else ArrayList<ResultFlat>().also { this.flats = it }.addAll(flats)
        // Child 1 of viewFlipper is the empty state. Child 0 is the list.
        if (flats.isEmpty()) {
            viewFlipper.displayedChild = 1
            tvUpload.isGone = true
            tvContractor.isGone = true
        } else viewFlipper.displayedChild = 0

        // The floor count from checkStages bounds both the extra empty floors and
        // floorsAdapter.maxFloor.
        val floorCount = presenter.checkStages()
        val floorsMap = flats.groupBy { it.floor?.number }
        // floors without flats are still shown, up to the building's floor count
        val sorted = floorsMap.keys.toList().toMutableList<String?>().apply {
            for (i in 1..floorCount) {
                if (!contains(i.toString())) add(i.toString())
            }
        }.toSortedSet(floorComparator)
        // Grouping by contractor gives one key per distinct contractor. A flat without a
        // contractor adds a null key, which the popup later drops.
        val contractorMap = flats.groupBy { it.contractor }
        // Rebuilt on every call. Index 0 is the "all contractors" entry with a null id.
        contractorList.clear()
        contractorList.add(BaseShortObject(null, getString(R.string.all_contractors)))
        contractorList.addAll(contractorMap.keys.toList())
        // A contractor that was restored or picked earlier is kept across reloads. Only the first
        // load picks "all contractors".
        if (selectedContractor == null) selectedContractor = contractorList.firstOrNull()

        tvContractor.text = selectedContractor?.title ?: ""

        floorsAdapter.contractor = selectedContractor
        floorsAdapter.maxFloor = floorCount
        floorsAdapter.sortedKeys = sorted
        // Example: flats in entrances 2, 1 and none give pairs for 0, 1 and 2 in that order. Flats
        // without an entrance are grouped under 0.
        floorsAdapter.items = flats.groupBy { it.entrance?.number ?: 0 }.toList().sortedBy { it.first }
        showMessage("")
        // Posted so horizontal scrollability is checked after the adapter's items are laid out.
        rvGroupedRooms.post {
            fadeStart.visibility = if (!rvGroupedRooms.canScrollHorizontally(-1)) View.GONE else View.VISIBLE
            fadeEnd.visibility = if (!rvGroupedRooms.canScrollHorizontally(1)) View.GONE else View.VISIBLE
        }

        // A null object or value is shown as the text "null".
        tvDrain.text = preferences.object_?.drains.toString()
        tvHeaterSections.text = preferences.object_?.heaterSections.toString()
    }

    override fun showSystemTypes(
        systems: ArrayList<SystemObject>,
        allRooms: List<RoomType>,
        indicatorsForFlat: ArrayList<IndicatorForFlat>,
        workDatesForFlat: ArrayList<WorkDateForFlat>
    ) {
        // The flat number heads the table. flat is the one set by initFlatInfo before it requested
        // this data.
        tvTableFlat.text = getString(R.string.flat_number_value, flat?.number.toString())

        // Every table below is cleared before it is refilled, so repeated replies do not stack
        // rows. Each table adds its cells in the order of systems so the columns line up.
        llSystemName.removeAllViews()
        systems.forEach {
            val tv = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_table, null)
            val tvInflate = tv.findViewById<TextView>(R.id.tvTableItem)
            setColumnWidthInPortrait(tvInflate)
            tvInflate.text = it.abbr
            llSystemName.addView(tv)
        }

        llSystemsRoom.removeAllViews()
        // One row per room of the open flat: a title cell, then one cell per system.
        flat?.rooms?.forEach { room ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_system_room, null)
            val linearLayout = view.findViewById<LinearLayout>(R.id.llSystemContainer)
            linearLayout.removeAllViews()
            val tableTitle = LayoutInflater.from(requireContext()).inflate(R.layout.list_title_table, null)
            val tvInflate = tableTitle.findViewById<TextView>(R.id.tvTableTitle)
            tvInflate.text = room.title
            linearLayout.addView(tableTitle)

            systems.forEach {
                val tv = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_table, null)
                val tvInflate = tv.findViewById<TextView>(R.id.tvTableItem)
                // The cell is "-" when the room's type does not support the system. It is green
                // when the room has the system and red when the type supports it but the room
                // lacks it. A room whose roomTypeId is missing from allRooms also shows "-".
                val isSystem = room.systemsId?.firstOrNull { s -> it.systemType == s }
                // Finds the room's type in allRooms by roomTypeId and checks whether that type
                // lists the current system.
                val systemType = allRooms.firstOrNull { roomType -> room.roomTypeId == roomType.id }?.systems?.firstOrNull() { s -> it.systemType == s }
                if (systemType == null) {
                    tvInflate.setBackgroundColor(Color.TRANSPARENT)
                    tvInflate.text = "-"
                } else if (isSystem != null) {
                    tvInflate.setBackgroundResource(R.color.green_room)
                } else {
                    tvInflate.setBackgroundResource(R.color.red_room)
                }
                setColumnWidthInPortrait(tvInflate)
                linearLayout.addView(tv)
            }
            llSystemsRoom.addView(view)
        }

        llReplace.removeAllViews()
        // Builds one vertical column per system, with one row per distinct indicatorId.
        systems.forEach { systemRVAdapter ->
            val llTempSystem = LinearLayout(requireContext()).also { viewGroup ->
                viewGroup.removeAllViews()
                viewGroup.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                viewGroup.orientation = LinearLayout.VERTICAL
            }

            // Example: indicator 7 has entries (system A, 2.9), (A, 1) and (B, 5). Column A gets 2
            // + 1 = 3, because toInt truncates, and column B gets 5. count stays null when no
            // entry matches the system, so that row keeps its inflated texts.
            indicatorsForFlat.groupBy { it.indicatorId }.forEach {
                val tableRow = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_table_equipment, null)
                val tvInflate = tableRow.findViewById<TextView>(R.id.tvTableItem)
                val tvInflateValue = tableRow.findViewById<TextView>(R.id.tvTableItemCount)
                var count: Int? = null
                it.value.forEach { indicator ->
                    if (indicator.systemId != systemRVAdapter.systemType) return@forEach
                    if (count == null) count = 0
                    count = count?.plus(indicator.value?.toInt() ?: 0)
                }

                count?.let { total ->
                    tvInflateValue.text = "$total"
                    tvInflate.text = it.value.firstOrNull()?.indicatorTitle ?: ""
                }

                // Rows inflated with a null parent have no layout params, so portrait sets 274.dp
                // on first use. Landscape sets 149.dp on every call.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (tableRow.layoutParams == null) {
                        tableRow.layoutParams = ViewGroup.LayoutParams(274.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                } else {
                    tableRow.layoutParams = ViewGroup.LayoutParams(149.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                llTempSystem.addView(tableRow)
            }
            llReplace.addView(llTempSystem)
        }

        llEndWork.removeAllViews()

        // End-of-work column: among this system's work dates it takes the one with the largest
        // modify. It shows that entry's finishDate, or "work in progress" when the date is null.
        // With no dates, the cell is "work in progress" if some room has the system, else "-".
        systems.forEach { systemRVAdapter ->
            val tableRow = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_table, null)

            val tvInflate = tableRow.findViewById<TextView>(R.id.tvTableItem)
            tvInflate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            val filteredList = workDatesForFlat.filter {
                it.systemId == systemRVAdapter.systemType
            }
            if (filteredList.isNotEmpty()) {
                val maxDate = filteredList.maxByOrNull {
                    it.modify
                }
                maxDate?.finishDate?.let {
                    tvInflate.text = it.dateShortFormat()
                } ?: run {
                    tvInflate.text = getString(R.string.work_in_progress)
                }
            } else {
                val isFind = flat?.rooms?.any {
                    it.systemsId?.contains(systemRVAdapter.systemType) == true
                } == true
                if (isFind) {
                    tvInflate.text = getString(R.string.work_in_progress)
                } else {
                    tvInflate.text = "-"
                }
            }
            setColumnWidthInPortrait(tvInflate)
            llEndWork.addView(tableRow)
        }

        llStartWork.removeAllViews()
        // The start-work column gets one "-" cell per system so it stays aligned with the other
        // columns.
        systems.forEach { systemRVAdapter ->
            val tableRow = LayoutInflater.from(requireContext()).inflate(R.layout.list_item_table, null)
            val tvInflate = tableRow.findViewById<TextView>(R.id.tvTableItem)
            tvInflate.text = "-"
            setColumnWidthInPortrait(tvInflate)
            llStartWork.addView(tableRow)
        }
    }

    /**
     * Requires an open flat, because flat!! throws when it is null. Access is shown only when the
     * flat has rooms and haveSystem() is true, and the thumb icon follows the same result.
     */
    override fun haveDocs(haveDocs: Boolean) {
        val flat = flat!!
        val haveDocs = flat.rooms.isNotEmpty() && flat.haveSystem()
        tvFlat.text = getString(
            R.string.flat_status, flat.number.toString(),
            if (haveDocs) getString(R.string.access) else getString(R.string.no_access)
        )
        tvFlat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            if (haveDocs) R.drawable.ic_finger_up else R.drawable.ic_finger_down, 0
        )
    }

    /**
     * Creates the folder under FILE_PATH when it is missing. mkdir creates only the last path
     * segment, so FILE_PATH's directory must already exist.
     */
    override fun showDataForFile(
        flats: ArrayList<ResultFlat>,
        systems: ArrayList<SystemObject>,
        indicators: ArrayList<IndicatorRoomType>
    ) {

        val dir = File(FILE_PATH.path + "/Шахматка")
        if (!dir.exists())
            dir.mkdir()


        val calendar = Calendar.getInstance()
        val date = calendar.serverSafeDateFormat()
    }


    /**
     * Picking a contractor updates the adapter's filter, the label and selectedContractor, then
     * closes the popup. With three entries the vertical offset is -(3 * 40).px -
     * tvContractor.height - 25.px.
     */
    fun showContractorPopupMenu(anchorView: View) {
        val listItem = layoutInflater.inflate(R.layout.popup_contractor, null)
        val popupWindow = PopupWindow(context).apply {
            contentView = listItem
            width = LinearLayout.LayoutParams.WRAP_CONTENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            isTouchable = true
            isFocusable = true
        }

        val listView: RecyclerView = listItem.findViewById(R.id.rvContractor)
        val adapter = ContractorAdapter().also {
            it.setOnItemClickListener { item, _, _ ->
                floorsAdapter.contractor = item
                tvContractor.text = item.title
                floorsAdapter.notifyDataSetChanged()
                selectedContractor = item
                popupWindow.dismiss()
            }
        }
        listView.adapter = adapter

        // filterNotNull drops null contractor keys but keeps "all contractors", whose object is
        // non-null even though its id is null.
        adapter.items = contractorList.filterNotNull()

        val originalPos = IntArray(2)
        anchorView.getLocationInWindow(originalPos)
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y
        // popup opens above the anchor, one 40dp row per contractor
        popupWindow.showAsDropDown(
            anchorView,
            -30,
            -(contractorList.size * 40).px - tvContractor.height - 25.px
        )
    }


    /**
     * Shrinks svRooms to 250.px to make room for the panel and fills the owner fields. It requests
     * documents only when an object is stored and system data only when some room has a type id.
     * Otherwise flipperSystemTable shows child 1.
     */
    private fun initFlatInfo(it: ResultFlat) {
        val layoutParams = svRooms.layoutParams
        layoutParams.height = 250.px

        flatInfo.visibility = View.VISIBLE
        tvOwner.text = it.owner
        tvPhone.text = it.phones
        tvNextDate.text = it.nextVisitDate?.let { flatDate -> flatDate.dateFormatDash() } ?: ""
        tvComment.text = it.comment
        preferences.object_?.let { it1 -> presenter.getDocumentForFlat(it.id, it1.id) }

        // Example: rooms with type ids 3, null and 3 give [3, 3]. Nulls are dropped and duplicates
        // are kept.
        val roomTypeIds = ArrayList(it.rooms.mapNotNull { roomType -> roomType.roomTypeId })
        if (roomTypeIds.isNotEmpty()) {
            flipperSystemTable.displayedChild = 0
            presenter.getRoomTypeSystemInfo(roomTypeIds, it.id)
        } else {
            flipperSystemTable.displayedChild = 1
        }

        // Posted so the fades reflect the new 250.px height after layout.
        svRooms.post {
            fadeTop.visibility = if (!svRooms.canScrollVertically(-1)) View.GONE else View.VISIBLE
            fadeBottom.visibility = if (!svRooms.canScrollVertically(1)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Not saved as state. It is refilled by showFlats, which onViewCreated calls again for
     * restored flats.
     */
    val contractorList = arrayListOf<BaseShortObject?>()


    /**
     * The view must already have layout params, such as a cell inside an inflated row, or this
     * throws.
     */
    fun setColumnWidthInPortrait(textView: View) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = textView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            // Portrait column width is 268 via dp. In landscape the width from the layout is
            // kept.
            params.width = 268.dp
            textView.layoutParams = params
        }
    }

    /**
     * Same portrait-only rule, but 198 is assigned to the width directly as pixels, without dp.
     */
    fun setColumnReplacementWidthInPortrait(textView: View) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = textView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            params.width = 198
            textView.layoutParams = params
        }
    }


}
