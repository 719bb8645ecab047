package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The banner tasks' forms for the object of a sale ticket of a space city (user agent), opened from its internal tickets. */
@RunWith(RobolectricTestRunner::class)
class CreateBannerTasksTest {

    /** Opens the internal tickets' types of ticket 5005 (no task yet) and taps the type labelled [label]. */
    private fun chooseType(label: Int): RootActivity {
        val (activity, card) = openCard(5005)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        val nothing = activity.getString(R.string.shared_nothing_found)
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.takeIf { nothing in it.findViewById<View>(R.id.placeholder).texts() }
                ?.findViewById<View>(R.id.createTicketButton)?.visibility == View.VISIBLE
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        val text = activity.getString(label)
        var row: View? = null
        waitUntil(what = "the type $text") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            row = types?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { text in it.texts() && it.isEnabled }
            row != null
        }
        later()
        row!!.performClick()
        return activity
    }

    @Test
    fun theBannersMakingFormShowsItsCostOnceTheTicketsBannerSizesHaveLoaded() {
        val activity = chooseType(R.string.stickers_making_banner)
        val cost = activity.getString(R.string.stickers_cost)
        waitUntil(what = "the banner's making form") {
            activity.shownFragments().filterIsInstance<CreateBannerOrderTaskFragment>().any { form ->
                form.view?.findViewById<View>(R.id.priceBanner)?.takeIf { it.isShown }?.texts().orEmpty().contains(cost)
            }
        }
    }

    @Test
    fun theBannersInstallationFormShowsItsParams() {
        val activity = chooseType(R.string.internal_tickets_banner_installation)
        val service = activity.getString(R.string.stickers_and_banners_service_type)
        waitUntil(what = "the banner's installation form") {
            activity.shownFragments().filterIsInstance<CreateBannerInstallationTaskFragment>().any { service in it.view?.texts().orEmpty() }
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
