/*
 * Supplies Preferences through DependentProvider, with no members of its own.
 */
package com.belderex.technicalsupervision.di

import com.belderex.technicalsupervision.data.Preferences

object PreferencesProvider : DependentProvider<Preferences>()
