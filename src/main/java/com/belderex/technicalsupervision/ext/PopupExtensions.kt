/*
 * Builds and shows anchored Android popups: a numeric keypad that edits a TextView, a map pin
 * summary card, an engineer list and a generic dropdown list. Each function inflates its own
 * layout, wraps it in a PopupWindow with a transparent background and focus enabled, shows it, and
 * then wires listeners onto views inside the shown content. Space below the anchor is measured by
 * comparing the display height minus the anchor's window Y against 300.px. If that space is too
 * small, the popup is still shown as a drop-down but with a negative vertical offset.
 */
package com.belderex.technicalsupervision.ext

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.MAP_POPUP_TYPE
import com.belderex.technicalsupervision.data.context
import com.belderex.technicalsupervision.di.ContextProvider
import com.belderex.technicalsupervision.ext.ui.px
import com.belderex.technicalsupervision.ui.fragments.location_map.EngineerAdapter
import com.belderex.technicalsupervision.ui.fragments.work_acceptance.DropDownAdapter

/**
 * Returns the window already showing, so the caller only needs to keep it if it wants to dismiss
 * it. Keys write straight into v, so edits are visible while typing.
 */
fun showPopupMenu(
    v: TextView,
    enablePoint: Boolean,
    maxSymbols: Int
): PopupWindow{

    // The local context delegated on the next line is not yet in scope here, so inflation uses the
    // imported context.
    val popupView = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard,null)
    val context: Context by ContextProvider()
    val popupWindow = PopupWindow(context)
    popupWindow.contentView = popupView

    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true

    // Show the keyboard below the view if there is enough room, otherwise shift it up

    val positionOfView = IntArray(2)
    v.getLocationInWindow(positionOfView)
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)

    val screenWidth: Int = size.x
    val screenHeight: Int = size.y
    // Remaining height below the anchor's top edge. For example, a 2000-pixel display with the
    // view at Y 1800 leaves 200, and the keypad is then lifted by (-250).px.
    val heightDp = screenHeight - positionOfView[1]
    val heightPx = 300.px


    if (heightDp > heightPx) {
        popupWindow.showAsDropDown(v)

    } else {
        popupWindow.showAsDropDown(v, 0, (-250).px)
    }

    popupView.findViewById<TextView>(R.id.tvOne).setOnClickListener {
        // The guard rejects a tap only once the length is already above maxSymbols. With
        // maxSymbols 3, a tap at length 3 still appends and gives 4, and later taps are ignored.
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "1"
    }

    popupView.findViewById<TextView>(R.id.tvTwo).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "2"

    }

    popupView.findViewById<TextView>(R.id.tvThree).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "3"

    }

    popupView.findViewById<TextView>(R.id.tvFour).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "4"

    }

    popupView.findViewById<TextView>(R.id.tvFive).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "5"

    }

    popupView.findViewById<TextView>(R.id.tvSix).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "6"

    }

    popupView.findViewById<TextView>(R.id.tvSeven).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "7"

    }

    popupView.findViewById<TextView>(R.id.tvEight).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "8"

    }

    popupView.findViewById<TextView>(R.id.tvNine).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "9"

    }

    popupView.findViewById<TextView>(R.id.tvZero).setOnClickListener {
        if(v.text.length > maxSymbols) return@setOnClickListener
        v.text = v.text.toString() + "0"

    }

    popupView.findViewById<TextView>(R.id.tvPoint).apply {
        // When enablePoint is false the key is disabled, so only whole numbers can be entered.
        isEnabled = enablePoint
        setOnClickListener {
            // A decimal point is appended at most once, and never as the first character.
            if(!v.text.toString().contains(".")) {
                if(v.text.isEmpty()) return@setOnClickListener
                v.text = v.text.toString() + "."
            }
        }
    }

    popupView.findViewById<ImageView>(R.id.ivClear).apply {
        setOnClickListener {
            if(v.text.isEmpty()) return@setOnClickListener
            // Removes exactly one trailing character. The empty check above keeps substring from
            // receiving an end index of -1.
            v.text =  v.text.toString().substring(0,(v.text.toString().length-1))
        }
        // Long-press clears the whole field. Returning true consumes the event.
        setOnLongClickListener {
            v.text =  ""
            true
        }
    }

    popupView.findViewById<ImageView>(R.id.ivEnter).setOnClickListener {
        popupWindow.dismiss()
    }

    return popupWindow
}

/**
 * Shows a centred card for a map pin. The branches below fill it by pin type, and any type not
 * matched keeps the layout's default text.
 */
fun showMapPopup(
    v: View,
    title: String,
    date: String,
    remarksCount: Int?,
    type: MAP_POPUP_TYPE,
    onClickListener: View.OnClickListener
): PopupWindow {
    val popupView = LayoutInflater.from(context).inflate(R.layout.dialog_popup_map,null)
    val popupWindow = PopupWindow(context)
    popupWindow.contentView = popupView

    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true

    val tvDate = popupView.findViewById<TextView>(R.id.tvDate)
    val tvText = popupView.findViewById<TextView>(R.id.tvText)
    val tvError = popupView.findViewById<TextView>(R.id.tvError)

    // The popup is shown before its texts are set. The updates below still appear, because they
    // modify views inside the live content.
    popupWindow.showAtLocation(v, Gravity.CENTER, 0, (-120).px)

    val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle).apply {
        text = title
    }
    // Yellow and red pins set the same fields: the checking label plus the date in red.
    if(type == MAP_POPUP_TYPE.YELLOW_PIN){
        tvText.setText(R.string.check_for_two_point)
        tvDate.setTextColor(context.getColorCompat(R.color.red))
        tvDate.text = date
    }
    if(type == MAP_POPUP_TYPE.GREEN_PIN){
        tvText.setTextColor(context.getColorCompat(R.color.green))
        tvText.setText(R.string.complete)
    }
    if(type == MAP_POPUP_TYPE.RED_PIN){
        tvText.setText(R.string.check_for_two_point)
        tvDate.setTextColor(context.getColorCompat(R.color.red))
        tvDate.text = date
    }
    if(type == MAP_POPUP_TYPE.BLUE_PIN){
        tvDate.text = date
        // For a blue pin, an empty date switches the label to the "not set" message instead of the
        // checking label.
        if(date.isEmpty())
            tvText.setText(R.string.date_not_set)
        else
            tvText.setText(R.string.check_for_two_point)

        tvTitle.text = title
    }
    // A nonzero count shows the violation line with the count formatted into the string. A zero
    // count removes the line from the layout with GONE.
    if(remarksCount != 0){
        tvError.visibility = View.VISIBLE
        tvError.text = context.getString(R.string.violation_two_point, remarksCount.toString())
    } else {
        tvError.visibility = View.GONE
    }

    popupView.findViewById<Button>(R.id.btnOpen).setOnClickListener {
        // Dismisses before invoking the callback, which receives the anchor v rather than the
        // button.
        popupWindow.dismiss()

        onClickListener.onClick(v)
    }

    return popupWindow
}

fun showEngineerPopup(v: View, adapter: EngineerAdapter): PopupWindow {
    val popupView = LayoutInflater.from(context).inflate(R.layout.popup_engineer,null)
    val popupWindow = PopupWindow(context)
    popupWindow.contentView = popupView

    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.isFocusable = true
    popupWindow.isOutsideTouchable = true

    val rvEngineer = popupView.findViewById<RecyclerView>(R.id.rvEngineer)
    // The adapter is attached before showing, so the list can lay out with its data on the first
    // pass.
    rvEngineer.adapter = adapter
    popupWindow.showAtLocation(v, Gravity.CENTER, 0, (-120).px)
    // The listener is registered after showing, so it observes rvEngineer's layout passes inside
    // the live popup.
    rvEngineer.viewTreeObserver.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(rvEngineer))

    return popupWindow
}

/**
 * Unlike the other functions this returns nothing, so the window can only be closed by picking an
 * item or by the window's own dismissal handling.
 */
fun <T> showDropdownView(anchorView: View, items: ArrayList<T>?, itemClick: (T, Int) -> Unit) {
    val popupView = LayoutInflater.from(context)
        .inflate(R.layout.layout_popup_window_measurement, null)

    val popupWindow = PopupWindow(context)
    popupWindow.contentView = popupView
    popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent))
    popupWindow.isTouchable = true
    popupWindow.isFocusable = true

    val rvMeasurement = popupView.findViewById<RecyclerView>(R.id.rvMeasurement)

    val positionOfView = IntArray(2)
    anchorView.getLocationInWindow(positionOfView)
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)



    val screenWidth: Int = size.x
    val screenHeight: Int = size.y
    val heightDp = screenHeight - positionOfView[1]
    val heightPx = 300.px


    if (heightDp > heightPx) {
        popupWindow.showAsDropDown(anchorView)

    } else {
        // With too little room below, the list is shifted up by the full 300.px threshold.
        popupWindow.showAsDropDown(anchorView, 0, (-300).px)
    }

    val measurementAdapter = DropDownAdapter<T>()
    // Selecting an item closes the list first, then passes the item and its position to itemClick.
    measurementAdapter.setOnItemClickListener { item, position, _ ->
        popupWindow.dismiss()
        itemClick.invoke(item, position)
    }
    rvMeasurement.adapter = measurementAdapter

    // A null list leaves the adapter with whatever items it starts with, while an empty list is
    // assigned as is.
    items?.let {
        measurementAdapter.items = it
    }
}
