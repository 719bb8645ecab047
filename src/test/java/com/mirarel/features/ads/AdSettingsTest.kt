package com.mirarel.features.ads

import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.ads.adsettings.AdSettingsFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.ads.generalads.AdsFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.switcher.SwitcherView
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/** The advert settings of an object, which the old adverts' menu opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
// The tests share the class's stand-in: the closed base's case runs before the ban's, which leaves flat 5003 banned.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdSettingsTest {

    @Test
    fun anObjectInTheClosedBaseStaysThereWhenItsSettingsAreSavedUntouched() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        val ads = activity.getString(R.string.estate_ads)
        waitUntil(what = "the card's sections") { ads in activity.tabScreen?.view?.findViewById<View>(R.id.objectSections)?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections).clickText(ads)
        waitUntil(what = "the old adverts") { activity.tabScreen is AdsFragment }
        val settings = {
            val menu = activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
            waitUntil(what = "the adverts' menu") { menu.childCount > 0 }
            later()
            menu.getChildAt(0).performClick()
            waitUntil(what = "the adverts' actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
            activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_settings))
            waitUntil(what = "the settings") { activity.find<AdSettingsFragment>()?.view?.findViewById<View>(R.id.bannedOnSites)?.isShown == true }
            activity.find<AdSettingsFragment>()!!
        }
        val inClosedBase = { shown: AdSettingsFragment ->
            shown.requireView().findViewById<View>(R.id.placeInClosedBase).switcher()!!.drawableState.contains(android.R.attr.state_checked)
        }
        // Flat 5003 is in the closed base (the stand-in's advertSettings): its settings show the switch on.
        var screen = settings()
        waitUntil(what = "the closed base's switch on") { inClosedBase(screen) }
        // Saved without touching anything: nothing is to change, so the settings just close.
        screen.click(R.id.saveBtn)
        waitUntil(what = "the settings closed") { activity.find<AdSettingsFragment>() == null }
        // The stand-in still holds the flat in the closed base: the settings, opened again, show the switch on.
        screen = settings()
        waitUntil(what = "the closed base held") { inClosedBase(screen) }
    }

    @Test
    fun theUploadsToOtherSitesBannedInTheSettingsStayBanned() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old objects list opens a card so (EstateListPresenter.onEstateClick); the ads are a section of the card.
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        val ads = activity.getString(R.string.estate_ads)
        waitUntil(what = "the card's sections") { ads in activity.tabScreen?.view?.findViewById<View>(R.id.objectSections)?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections).clickText(ads)
        waitUntil(what = "the old adverts") { activity.tabScreen is AdsFragment }
        val settings = {
            val menu = activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
            waitUntil(what = "the adverts' menu") { menu.childCount > 0 }
            later()
            menu.getChildAt(0).performClick()
            waitUntil(what = "the adverts' actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
            activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_settings))
            waitUntil(what = "the settings") { activity.find<AdSettingsFragment>()?.view?.findViewById<View>(R.id.bannedOnSites)?.isShown == true }
            activity.find<AdSettingsFragment>()!!
        }
        // Uploads to other sites not banned yet: the ban's comment shows once the ban is switched on.
        var screen = settings()
        waitUntil(what = "the settings loaded") { !screen.requireView().findViewById<View>(R.id.commentContainer).isShown }
        later()
        screen.requireView().findViewById<View>(R.id.bannedOnSites).performClick()
        waitUntil(what = "the ban's comment") { screen.requireView().findViewById<View>(R.id.commentContainer).isShown }
        screen.requireView().findViewById<TextFieldView>(R.id.comment).setText("The owner sells it himself")
        screen.click(R.id.saveBtn)
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        waitUntil(what = "the settings saved") {
            activity.find<AdSettingsFragment>() == null && activity.getString(R.string.estate_ad_settings_saved) in activity.window.decorView.texts()
        }
        // The stand-in holds the ban: the settings, opened again, show it switched on.
        screen = settings()
        waitUntil(what = "the ban held") { screen.requireView().findViewById<View>(R.id.bannedOnSites).switcher()!!.drawableState.contains(android.R.attr.state_checked) }
    }

    private fun View.switcher(): SwitcherView? = this as? SwitcherView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).switcher() } }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
