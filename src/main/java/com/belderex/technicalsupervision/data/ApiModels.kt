/*
 * Exposes a package-level Context; every read goes through a ContextProvider delegate.
 */
package com.belderex.technicalsupervision.data

import android.content.Context

import com.belderex.technicalsupervision.di.ContextProvider

val context: Context by ContextProvider()
