/*
 * Acts as a function that returns this app's private SharedPreferences file named sharedprefs from
 * the context.
 */
package com.belderex.technicalsupervision.data

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsInitializer(private val context: Context) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences = context.getSharedPreferences("sharedprefs",
            Context.MODE_PRIVATE)

}
