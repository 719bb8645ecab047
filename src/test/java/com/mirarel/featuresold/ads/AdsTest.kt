package com.mirarel.featuresold.ads

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.ads.generalads.AdsFragment
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old adverts of an object, which the old object card's ads section opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun theCardsAdsSectionListsTheUsersActiveAdvertsOfTheObject() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old objects list opens a card so (EstateListPresenter.onEstateClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.view?.texts().orEmpty().any { "Nevsky" in it } }
        // The user's own flat in a ticket: the ads are one of the card's three sections.
        val sections = activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections)
        waitUntil(what = "the card's sections") { activity.getString(R.string.estate_ads) in sections.texts() }
        later()
        sections.clickText(activity.getString(R.string.estate_ads))
        waitUntil(what = "the old adverts") { activity.tabScreen is AdsFragment }
        waitUntil(what = "the user's active advert") { "Avito" in activity.tabScreen!!.requireView().texts() }
        assertFalse("Cian" in activity.tabScreen!!.requireView().texts())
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
