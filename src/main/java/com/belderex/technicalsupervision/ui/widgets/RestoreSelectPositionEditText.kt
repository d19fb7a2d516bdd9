/*
 * An EditText that reports the start index of each selection change to an optional SelectionChange
 * listener. The end index is not passed on.
 */
package com.belderex.technicalsupervision.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import com.belderex.technicalsupervision.R

class RestoreSelectPositionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.editTextStyle) : EditText(context, attrs, defStyle) {

    var selectionChange: SelectionChange? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // When there is no selection, start equals end, so the value passed on is the cursor
        // position.
        selectionChange?.onChange(selStart)
    }

    interface SelectionChange {
        fun onChange(position: Int)
    }
}
