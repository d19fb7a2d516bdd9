/*
 * Button built only from XML attributes. It turns off all caps and applies
 * ButtonRoundedCornersStyle. From the AwesomeButton styleable it takes an optional start drawable
 * and an optional text size.
 */
package com.belderex.technicalsupervision.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.getDrawableCompat

class AwesomeButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isAllCaps = false
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AwesomeButton
        )

        // This runs before the attribute text size, so a size given in XML overrides the one from
        // the style.
        setTextAppearance(R.style.ButtonRoundedCornersStyle)

        // styleable index of the start drawable attribute
        if (typedArray.hasValue(1)) {
            // The -1 fallback is not reached because hasValue was checked first.
            val drawable = context.getDrawableCompat(typedArray.getResourceId(1, -1))

            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        // styleable index of the text size attribute
        if (typedArray.hasValue(0)) {
            // getDimension already returns pixels, hence the PX unit.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(0, textSize)
            )
        }

        // Returns the array to the system pool, so typedArray must not be read after this line.
        typedArray.recycle()
    }
}
