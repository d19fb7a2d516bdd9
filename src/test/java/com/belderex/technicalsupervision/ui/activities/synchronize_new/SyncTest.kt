package com.belderex.technicalsupervision.ui.activities.synchronize_new

import com.belderex.technicalsupervision.AppRun
import com.belderex.technicalsupervision.di.DatabaseProvider
import com.belderex.technicalsupervision.ui.activities.AddressesActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncTest {

    @Test
    fun firstSyncFillsTheTablesAndEndsOnTheAddressList() {
        val addresses = AppRun.loginAndSync()
        assertTrue(addresses is AddressesActivity)
        println("Addresses: " + AppRun.look(addresses, "addresses"))
        val database = DatabaseProvider().value
        val objects = database.addressDao().getActiveAddresses(true).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(101, 102, 103, 104), objects.map { it.id }.sorted())
    }
}
