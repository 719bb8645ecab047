package com.mirarel.featuresold.showsandcompilations

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.quararo.ticketsries.navigation.ShowsBy
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ticket's shows and compilations, old, which a ticket opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class ShowsAndCompilationsTest {

    @Test
    fun theShowsPageListsTheTicketsPlannedShow() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's card opens them so (DetailedTicketPresenter through TicketNavigator).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.ShowsAndCompilationsScreen(R.string.shared_shows, 5001, ShowsBy.TICKET))
        waitUntil(what = "the old shows and compilations") { activity.tabScreen is ShowsAndCompilationsFragment }
        // Its shows page: the ticket's planned show at its object's address.
        waitUntil(what = "the ticket's show") { "ул. Lenina, 10" in activity.tabScreen!!.requireView().texts() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
