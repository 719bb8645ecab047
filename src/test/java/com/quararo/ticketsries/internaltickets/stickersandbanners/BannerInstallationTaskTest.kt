package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The banner installation task of a lease ticket of a space city (user agent), opened from its internal tickets, and the
 * banner's making (order) task that it links.
 */
@RunWith(RobolectricTestRunner::class)
class BannerInstallationTaskTest {

    @Test
    fun theInstallersTaskShowsItsObjectAndServiceAndOpensTheBannersMaking() {
        val (activity, card) = openCard(5004)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's banner installation task") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Bannerov Ivan")
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Bannerov Ivan" in it.texts() }.performClick()
        // The task's object (the address of its ticket's card) and the service asked (the rows on the screen's first page).
        waitUntil(what = "the banner installation task") {
            (activity.tabScreen as? BannerInstallationTaskFragment)?.view?.texts()?.let { texts ->
                texts.any { "Mira" in it } && activity.getString(R.string.internal_tickets_banner_installation) in texts
            } == true
        }
        later()
        val making = activity.getString(R.string.banners_making_banner_ticket)
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && making in it.texts() }.performClick()
        // The making task: the same object, and its price (with the ticket's banner sizes).
        waitUntil(what = "the banner's making task") {
            (activity.tabScreen as? BannerOrderTaskFragment)?.view?.texts()?.let { texts ->
                texts.any { "Mira" in it } && texts.any { "2500" in it }
            } == true
        }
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
