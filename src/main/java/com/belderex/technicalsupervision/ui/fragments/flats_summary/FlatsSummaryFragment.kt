package com.belderex.technicalsupervision.ui.fragments.flats_summary

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.BaseShortObject
import com.belderex.technicalsupervision.data.IndicatorRoomType
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.ResultFlat
import com.belderex.technicalsupervision.data.SystemObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.sendFileViaMail
import com.belderex.technicalsupervision.ext.showDropdownView
import com.belderex.technicalsupervision.ext.ui.serverSafeDateFormat
import com.belderex.technicalsupervision.ext.writeIntoExcel
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import java.io.File
import java.util.Calendar
import moxy.ktx.moxyPresenter

@FragmentWithArgs
class FlatsSummaryFragment : BaseMvpFragment<FlatsSummaryPresenter, FlatsSummaryView>(), FlatsSummaryView {

    @Arg
    lateinit var contractor: BaseShortObject

    @Arg
    lateinit var flats: ArrayList<ResultFlat>

    val preferences: Preferences by PreferencesProvider()

    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title
    override val layoutRes: Int = R.layout.fragment_flats_summary
    override val presenter: FlatsSummaryPresenter by moxyPresenter { FlatsSummaryPresenter() }
    override val mvpView: FlatsSummaryView = this

    private val entranceAdapter = EntranceAdapter()
    // Filled with every room's data by the presenter; the table and the Excel file are built from it
    private var loadedFlats: ArrayList<ResultFlat>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cbMode = view.findViewById<CheckBox>(R.id.cbMode)
        val tvRoom = view.findViewById<TextView>(R.id.tvRoom)

        view.findViewById<TextView>(R.id.tvContractor).text = contractor.title ?: ""
        view.findViewById<RecyclerView>(R.id.rvEntrances).adapter = entranceAdapter
        entranceAdapter.contractor = contractor
        entranceAdapter.systems = presenter.sortedSystemList
        entranceAdapter.indicators = presenter.indicatorsList

        tvRoom.text = getString(R.string.all_rooms)
        tvRoom.visibility = if (cbMode.isChecked) View.VISIBLE else View.GONE
        cbMode.setOnCheckedChangeListener { _, isChecked ->
            entranceAdapter.showRoom = isChecked
            tvRoom.visibility = if (isChecked) View.VISIBLE else View.GONE
            entranceAdapter.notifyDataSetChanged()
        }
        tvRoom.setOnClickListener {
            // The first entry stands for all rooms and turns the filter off
            val rooms = arrayListOf(0 to getString(R.string.all_rooms))
            (loadedFlats ?: flats).flatMap { it.rooms }.map { it.title }.distinct().sorted()
                .forEachIndexed { index, title -> rooms.add(index + 1 to title) }
            showDropdownView(tvRoom, rooms) { item, _ ->
                entranceAdapter.roomFilter = item.first != 0
                entranceAdapter.roomName = item.second
                tvRoom.text = item.second
                entranceAdapter.notifyDataSetChanged()
            }
        }
        view.findViewById<TextView>(R.id.tvUpload).setOnClickListener {
            loadedFlats?.let { writeFile(it, presenter.sortedSystemList, presenter.indicatorsList) }
        }

        presenter.getSystemList()
        preferences.object_?.let { presenter.getDataForFile(flats, it.id) }
    }

    override fun showDataForFile(
        flats: ArrayList<ResultFlat>,
        systems: ArrayList<SystemObject>,
        indicators: ArrayList<IndicatorRoomType>
    ) {
        loadedFlats = flats
        entranceAdapter.systems = systems
        entranceAdapter.indicators = indicators
        // Entrances with fewer floors are padded up to the highest one
        val entrances = flats.groupBy { it.entrance?.number ?: 0 }
        entranceAdapter.maxFloor = entrances.values.maxOfOrNull { entrance ->
            entrance.groupBy { it.floor?.number }.size
        } ?: 0
        entranceAdapter.items = entrances.toList().sortedBy { it.first }
    }

    private fun writeFile(
        flats: ArrayList<ResultFlat>,
        systems: ArrayList<SystemObject>,
        indicators: ArrayList<IndicatorRoomType>
    ) {
        val dir = File(FILE_PATH.path + "/Шахматка")
        if (!dir.exists())
            dir.mkdirs()

        val date = Calendar.getInstance().serverSafeDateFormat()
        val file = File(dir, "${preferences.object_?.id ?: ""}_$date.xls")
        writeIntoExcel(file.path, flats, systems, indicators, contractor)
        requireContext().sendFileViaMail(file, preferences.object_?.title ?: "")
    }
}
