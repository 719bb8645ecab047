/*
 * Signs in as oldagent, jumps straight to one object's old card through the tab's router, and
 * opens that object's shows. From there it fills and submits the form for another agency's show.
 * Each screen is reached by polling the view tree, and the form is looked up among all fragments
 * of the activity's manager. The backend for this class is started with the same argument as the
 * sign-in.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of the user's own object for another agency's buyer, created from the object's shows (old card, city 2). */
@RunWith(RobolectricTestRunner::class)
class CreateAgencyShowByObjectTest {

    @Test
    fun theObjectsScheduleMakesItsShowForTheAgencyPicked() {
        val activity = AppStart.signIn("oldagent")
        // The tab screen must implement HasInjector before its scope can supply the FragmentRouter
        // that is used next.
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old objects list opens the card of the user's own flat 5003 so (EstateListPresenter.onEstateClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        // A non-null street() is taken as the card having its data, not merely being the current
        // screen.
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
        val sections = activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections)
        // sections is looked up once, so this wait polls that same view for both visibility and
        // the shows label.
        waitUntil(what = "the card's sections") { sections.visibility == View.VISIBLE && activity.getString(R.string.shared_shows) in sections.texts() }
        later()
        sections.clickText(activity.getString(R.string.shared_shows))
        // The flat's ticket is open and the flat has a planned show: the schedule button stands beside the selection.
        val schedule = {
            (activity.tabScreen as? ShowsByIdFragment)?.view?.takeIf { "Petrov Sergey" in it.texts() }
                ?.findViewById<View>(R.id.showsButton)?.takeIf { it.isShown }?.findViewById<View>(R.id.rightContainer)
        }
        // The schedule lambda requires the owner's name among the texts and a shown showsButton
        // block before it returns the right container. It yields null at any missing step.
        waitUntil(60, "the object's schedule button") { schedule() != null }
        later()
        schedule()!!.performClick()
        // The form is searched with all() on supportFragmentManager rather than with find. It is a
        // lambda so that each poll reads the current fragment.
        val form = { activity.supportFragmentManager.all().filterIsInstance<CreateAgencyShowByObjectFragment>().firstOrNull()?.view }
        waitUntil(what = "the other agency's show form") { form() != null }
        later()
        // agencySelect opens the selector that pickInSelector then answers by label.
        form()!!.findViewById<View>(R.id.agencySelect).performClick()
        pickInSelector(activity, "Nevsky Realty")
        waitUntil(what = "the agency picked") { "Nevsky Realty" in form()!!.texts() }
        form()!!.findViewById<TextFieldView>(R.id.realtor).setText("Sidorova Anna")
        form()!!.findViewById<TextFieldView>(R.id.phone).setText("+79001234567")
        form()!!.findViewById<TextFieldView>(R.id.address).setText("Nevsky 30")
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // The form closes and the object's planned shows reload with the agency's show.
        waitUntil(what = "the agency's show in the object's shows") {
            // No LoaderOverlayFragment may remain. This makes the texts that are read come from
            // the reloaded list, not from the one shown before the create.
            form() == null && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment } &&
                "Nevsky Realty" in activity.tabScreen!!.requireView().texts()
        }
    }

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // This starts the backend once for the class with the same user argument as signIn.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
