/*
 * Shows the current address object as an editable card and writes the edits back to it. The
 * presenter delivers the object through showObjectInfo, which fills the text fields and builds one
 * row per commission entry inside llComission. The region and district fields open popups that are
 * filled by showAreas and showDistricts, and the chosen ids stay in areaId and districtId until
 * saveData runs. The commission list lives in comission: saveComission collects it from the rows
 * and initComission rebuilds the rows from it, so the two must be brought in line before either is
 * read.
 */
package com.belderex.technicalsupervision.ui.fragments.card_info

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.AddressObject
import com.belderex.technicalsupervision.data.Area
import com.belderex.technicalsupervision.data.District
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.ui.int
import com.belderex.technicalsupervision.ext.ui.px
import com.belderex.technicalsupervision.ext.ui.string
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment

import kotlinx.android.synthetic.main.fragment_card_info.view.*
import kotlinx.android.synthetic.main.include_item_comission.view.*
import kotlinx.android.synthetic.main.layout_popup_card_info.view.*

import moxy.ktx.moxyPresenter

/**
 * Acts as its own Moxy view (mvpView = this), so presenter callbacks arrive in the override
 * methods below.
 */
class CardInfoFragment(

) : BaseMvpFragment<CardInfoPresenter, CardInfoView>(), CardInfoView {

    /**
     * Delegated provider whose object_ is read by fragmentTitle and written by saveData.
     */
    val preferences: Preferences by PreferencesProvider()

    override val presenter: CardInfoPresenter by moxyPresenter { CardInfoPresenter() }

    /**
     * Set only by initUI; onStart checks isInitialized before using it, since the presenter's
     * answer may not have arrived yet.
     */
    lateinit var addressObject: AddressObject

    // Saved and restored through CardInfoFragment$$StateSaver
    @State
    var comission: ArrayList<String>? = null

    override val layoutRes: Int = R.layout.fragment_card_info

    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    override val mvpView: CardInfoView = this

    /**
     * Id picked from the area popup and seeded from addressObject.districtId; it gates the
     * district popup and is written back to districtId on save.
     */
    var areaId: Int? = null

    /**
     * Id picked from the district popup, seeded from addressObject.regionId and written back there
     * on save.
     */
    var districtId: Int? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores comission before any rows are built, so a recreated screen keeps unsaved
        // commission edits instead of reloading them from addressObject.
        StateSaver.restoreInstanceState(this@CardInfoFragment, savedInstanceState)
        // Starts with an empty container; rows appear once the presenter answers getCurrentObject
        // through showObjectInfo.
        requireView().llComission.removeAllViews()
        presenter.getCurrentObject()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is taken from the rows before they are dropped; with no view, the last
        // collected comission is saved unchanged.
        if (view != null) {
            saveComission()
            // An empty container is the signal onStart uses to rebuild the rows.
            requireView().llComission.removeAllViews()
        }
        StateSaver.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        // Rows cleared when state was saved are built again from the list when the screen returns.
        if (::addressObject.isInitialized && requireView().llComission.childCount == 0) {
            initComission(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun initUI(`object`: AddressObject) {
        addressObject = `object`

        // The region field shows districtFullname and the district field shows regionTitle,
        // matching how areaId and districtId are seeded below.
        requireView().etRegion.setText(`object`.districtFullname)
        requireView().etDistrict.setText(`object`.regionTitle ?: "")
        requireView().etManCompany.setText(`object`.manCompany ?: "")

        requireView().etSeriesHouse.setText(`object`.series ?: "")
        // A null number becomes "" before toString, so a missing value shows as blank text rather
        // than "null".
        requireView().etYear.setText((`object`.year ?: "").toString())
        requireView().etEntrance.setText((`object`.entrances ?: "").toString())
        requireView().etElevators.setText((`object`.elevators ?: "").toString())
        requireView().etFlat.setText((`object`.flatsResidental ?: "").toString())
        requireView().etFloors.setText((`object`.floors ?: "").toString())
        requireView().etNotLivingFlat.setText((`object`.flatsNonResidental ?: "").toString())
        requireView().etAreaResidental.setText((`object`.areaResidental ?: "").toString())
        requireView().etAreaNonResidental.setText((`object`.areaNonResidental ?: "").toString())

        requireView().etRegion.setOnClickListener {
            presenter.getArea()
        }

        requireView().etDistrict.setOnClickListener {
            // Districts are requested only once an area id is known; while areaId is null the tap
            // does nothing.
            areaId?.let { it1 -> presenter.getDistrict(it1) }
        }

        initComission(false)
        areaId = addressObject.districtId
        districtId = addressObject.regionId
    }

    @SuppressLint("SetTextI18n")
    private fun initComission(addNew: Boolean) {
        var lastEditText: EditText? = null
        // A non-empty list restored from state takes priority; only a null or empty list is
        // reloaded from the stored string, e.g. "A;B" gives [A, B].
        if (comission.isNullOrEmpty()) {
            comission = addressObject.comission?.split(";")?.let { ArrayList(it) }
        }
        // An object with no commission entries still gets one blank row to type into.
        if (comission.isNullOrEmpty()) {
            addEmptyRow()
        }

        // Every row is rebuilt from scratch, so any caller adding rows must first save the typed
        // text into comission.
        requireView().llComission.removeAllViews()
        comission?.forEachIndexed { index, string ->
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.include_item_comission,
                        null)

            val etComission = view.etComission
            // The tag holds the row index, which the focus scroll multiplies by the row height.
            etComission.tag = index
            val ivAddComission = view.ivAddComission

            etComission.setText(string)
            lastEditText = etComission

            // Only the last row keeps its add button visible.
            if (index != comission!!.size - 1) {
                ivAddComission.visibility = View.GONE
            }


            etComission.getLocationOnScreen(IntArray(2) { 0 })
            etComission.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        // Posted so layout has finished; scrolls to llComission.top plus row
                        // height times index, e.g. a top of 800 and 120-pixel rows put row 2 at
                        // 1040.
                        requireView().svCardInfo.post {
                            // Skips the scroll if the fragment was detached before the posted
                            // block ran, since requireView would throw then.
                            if (isAdded) {
                                requireView().svCardInfo.scrollTo(0, requireView().llComission.top + (v?.height ?: 0) * (v?.tag).toString().toInt())
                            }
                        }
                    }
                }

            })

            etComission.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Re-checks the add button on every edit, so it is enabled only while this row
                    // has text.
                    checkEdit(p0.toString(), ivAddComission)
                }

            })

            ivAddComission.setOnClickListener {
                // Order matters: the typed text is collected first, then a blank entry is
                // appended, then the rows are rebuilt and focus moves to the new last row.
                saveComission()
                addEmptyRow()
                initComission(true)
            }

            val text = etComission.text.toString()
            // Sets the button's first state from the prefilled text, because the watcher fires
            // only on later edits.
            checkEdit(text, ivAddComission)

            (requireView().llComission.addView(view))
        }
        if (addNew) {
            // Posted so the new row has its height before the scroll; lastEditText is the last row
            // built, which is the one just added.
            requireView().svCardInfo.post {
                requireView().svCardInfo.scrollTo(0, requireView().llComission.top + (lastEditText?.height
                        ?: 0) * (lastEditText?.tag).toString().toInt())
                lastEditText?.requestFocus()
            }
        }
    }

    /**
     * An empty string disables the button and dims it to 0.65 alpha; any other text, even spaces,
     * enables it.
     */
    fun checkEdit(s: String, imageView: ImageView) {
        if (s.isNotEmpty()) {
            imageView.alpha = 1.0f
            imageView.isEnabled = true
        } else {
            imageView.alpha = 0.65f
            imageView.isEnabled = false
        }
    }

    private fun saveComission() {
        val commission = ArrayList<String>()
        val llComission = requireView().llComission

        // Walks each row layout and collects the text of its EditText children in row order.
        for (i in 0 until llComission.childCount) {
            val innerView = llComission.getChildAt(i)
            if (innerView is LinearLayout) {
                for (j in 0 until innerView.childCount) {
                    val etComission = innerView.getChildAt(j)
                    if (etComission is EditText) {
                        commission.add(etComission.text.toString())
                    }
                }
            }
        }

        // Blank entries are dropped, so an unused empty row disappears at the next save or
        // rebuild.
        comission = ArrayList(commission.filter{ it.isNotEmpty() })
    }

    private fun addEmptyRow() {
        // To avoid same strings
        val comSet = comission?.toMutableSet() ?: mutableSetOf()
        comSet.add("")
        comission = ArrayList(comSet.toList())
    }

    override fun showObjectInfo(addressObject: AddressObject?) {
        // Starting point for field and row setup once the presenter has loaded the object.
        initUI(addressObject!!)
    }

    override fun showAreas(areas: ArrayList<Area>) {
        showAreaPopupMenu(requireView().etRegion, areas)
    }

    /**
     * Pops up a list of areas beside the region field; picking one writes its fullName into
     * etRegion, stores its id in areaId and closes the popup.
     */
    fun showAreaPopupMenu(anchorView: View, measurements: ArrayList<Area>) {
        val inflater = layoutInflater
        val popupView: View = inflater.inflate(R.layout.layout_popup_card_info, null)
        val popupWindow = PopupWindow(context).apply {
            contentView = popupView
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            isTouchable = true
            isFocusable = true
        }
        val rvMeasurement = popupView.rvMeasurement

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val y: Int
        y = location[1]

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y

        // Drops below the anchor when more than 300.px lies between the anchor's top and the
        // display's bottom; otherwise it is shifted up by 300.px.
        if (height - y > 300.px) {
            popupWindow.showAsDropDown(anchorView)
        } else {
            popupWindow.showAsDropDown(anchorView, 0, (-300).px)
        }

        val adapter = AreasAdapter()

        adapter.setOnItemClickListener { item, _, _ ->
            requireView().findViewById<EditText>(R.id.etRegion).setText(item.fullName)
            areaId = item.id
            popupWindow.dismiss()
        }

        rvMeasurement.adapter = adapter
        adapter.items = measurements
    }

    /**
     * Uses the same placement as the area popup, but for districts; a pick sets etDistrict to the
     * item's title and districtId to its id.
     */
    private fun showDistrictPopupMenu(anchorView: View, measurements: ArrayList<District>) {
        val inflater = layoutInflater
        val popupView: View = inflater.inflate(R.layout.layout_popup_card_info, null)
        val popupWindow = PopupWindow(context).apply {
            contentView = popupView
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            isTouchable = true
            isFocusable = true
        }
        val rvMeasurement = popupView.rvMeasurement

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val y: Int
        y = location[1]

        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y

        if (height - y > 300.px) {
            popupWindow.showAsDropDown(anchorView)
        } else {
            popupWindow.showAsDropDown(anchorView, 0, (-300).px)
        }

        val adapter = DistrictAdapter()

        adapter.setOnItemClickListener { item, _, _ ->
            requireView().findViewById<EditText>(R.id.etDistrict).setText(item.title)
            districtId = item.id
            popupWindow.dismiss()
        }

        rvMeasurement.adapter = adapter
        adapter.items = measurements
    }

    override fun showDistricts(districts: ArrayList<District>) {
        showDistrictPopupMenu(requireView().etDistrict, districts)
    }

    /**
     * Moves the row texts into comission, then compares each stored field with the current input;
     * any difference sets needUpload, and an unchanged card leaves the flag as it was.
     */
    fun saveData() {
        var search = false
        saveComission()
        if ((addressObject.flatsNonResidental == requireView().etNotLivingFlat.int)
                && (addressObject.flatsResidental == requireView().etFlat.int)
                && (addressObject.districtId == areaId)
                && (addressObject.regionId == districtId)
                && (addressObject.comission.toString() == comission?.joinToString(";"))
                && (addressObject.areaNonResidental == requireView().etAreaNonResidental.int)
                && (addressObject.areaResidental == requireView().etAreaResidental.int)
                && (addressObject.manCompany == requireView().etManCompany.string)
                && (addressObject.series == requireView().etSeriesHouse.string)
                && (addressObject.year == requireView().etYear.int)
                && (addressObject.entrances == requireView().etEntrance.int)
                && (addressObject.elevators == requireView().etElevators.int)
                && (addressObject.floors == requireView().etFloors.int)
        ) {
            search = true
        }

        if (!search) {
            addressObject.needUpload = true
        }

        saveComission()

        addressObject.flatsNonResidental = requireView().etNotLivingFlat.int
        addressObject.flatsResidental = requireView().etFlat.int
        addressObject.districtId = areaId
        addressObject.regionId = districtId
        addressObject.comission = (comission?.joinToString(";"))
        addressObject.areaNonResidental = requireView().etAreaNonResidental.int
        addressObject.areaResidental = requireView().etAreaResidental.int
        addressObject.manCompany = requireView().etManCompany.string

        addressObject.series = requireView().etSeriesHouse.string
        addressObject.year = requireView().etYear.int
        addressObject.entrances = requireView().etEntrance.int
        addressObject.elevators = requireView().etElevators.int
        addressObject.floors = requireView().etFloors.int

        // Stored in preferences first, so fragmentTitle reads the edited object, then passed to
        // the presenter.
        preferences.object_ = addressObject
        presenter.saveObject(addressObject)
    }
}
