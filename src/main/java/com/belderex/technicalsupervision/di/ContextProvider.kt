package com.belderex.technicalsupervision.di

import android.content.Context

// DI: Dependency INJECTION
object ContextProvider: DependentProvider<Context>()
