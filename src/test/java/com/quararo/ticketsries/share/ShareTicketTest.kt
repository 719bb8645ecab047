package com.quararo.ticketsries.share

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.share.SharingFragment
import com.quararo.ticketsries.share.tabs.all.ShareAllTicketsFragment
import com.quararo.ticketsries.share.tabs.buy.ShareBuyTicketsFragment
import com.quararo.ticketsries.share.tabs.lease.ShareLeaseTicketsFragment
import com.quararo.ticketsries.share.tabs.rent.ShareRentTicketsFragment
import com.quararo.ticketsries.share.tabs.sale.ShareSaleTicketsFragment
import com.quararo.ticketsries.tabs.showPages
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The choice of the ticket that a file shared from another app goes to (user agent, a space city): a page for each kind
 * of ticket the user has in work, each listing those tickets.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTicketTest {

    @Test
    fun eachPageListsTheUsersTicketsInWorkOfItsKind() {
        val activity = AppStart.signIn("agent")
        val photo = File.createTempFile("flat", ".jpg").apply { writeBytes(ByteArray(1)); deleteOnExit() }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        )
        waitUntil(what = "the sharing screen") { activity.find<SharingFragment>()?.view != null }
        activity.find<SharingFragment>()!!.requireView().findViewById<View>(com.mirarel.R.id.photos).performClick()
        waitUntil(what = "the tickets to share the photo to") {
            activity.find<ShareTicketFragment>()?.view?.texts().orEmpty().contains("Ivanov Ivan")
        }
        // Pages of the kinds with tickets in work only: the favourite one is not a page here.
        showPages(
            activity.find<ShareTicketFragment>()!!, ShareAllTicketsFragment::class.java to "Orlov Pavel",
            ShareSaleTicketsFragment::class.java to "Belov Ilya", ShareBuyTicketsFragment::class.java to "Petrova Anna",
            ShareRentTicketsFragment::class.java to "Kuznetsova Maria", ShareLeaseTicketsFragment::class.java to "Orlov Pavel",
        )
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
