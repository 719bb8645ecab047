/*
 * Covers finishing a show straight from the objects tab's search results, both through the
 * selection bar and through a flat's long-press actions. firstFlat signs in, searches with the
 * default filter and returns the first row. quickFinishOfFirstFlat builds on it, choosing the
 * finish from the selection menu for a client's ticket and continuing to the finish screen.
 * finishAndWaitClosed then presses the finish screen's close button and waits until it and the
 * given forms are gone. One test also reads the last quick-finish request recorded by
 * FeaturesARoutes to check the sent dislike and its reason. The "agent" backend wraps the class.
 */
package com.mirarel.features.shows.finish.objectslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backendstandin.FeaturesARoutes
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectFragment
import com.mirarel.features.shows.finish.choosingside.ChoosingSideFragment
import com.mirarel.features.shows.finish.findrealtor.FindAlienRealtorFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A show of objects of the objects tab's search finished at once, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class FinishObjectsShowTest {

    /** Signs in, searches, and gives the first flat's row (the stand-in's 7001, of which the user is the responsible). */
    private fun firstFlat(): Pair<RootActivity, View> {
        // Signs in with the "agent" profile that startBackend starts for this class.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // Searches with the filter as it opens, without choosing a class first.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        // Waits until position 0 is laid out, so the row's view can be returned without a null.
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        // Gives the activity and the row as a Pair, which the callers destructure.
        return activity to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Waits for the finish screen, finishes and waits until every form of the finish is closed. */
    private fun RootActivity.finishAndWaitClosed(vararg forms: Class<*>) {
        waitUntil(what = "the finish screen") {
            // Requires the close button to be shown and enabled, not just present, since pressing
            // it earlier would do nothing.
            find<FinishShowByObjectFragment>()?.view?.findViewById<View>(R.id.btnClose)?.let { it.isShown && it.isEnabled } == true
        }
        later()
        find<FinishShowByObjectFragment>()!!.click(R.id.btnClose)
        waitUntil(what = "the finish's forms closed") {
            // Passes only when the finish screen is gone and none of the fragments yielded by
            // all() is an instance of any given class; with no classes given, only the finish
            // screen is checked.
            find<FinishShowByObjectFragment>() == null && supportFragmentManager.all().none { fragment -> forms.any { it.isInstance(fragment) } }
        }
    }

    /** Selects the first flat and finishes the selection's show from the bar's menu for Kuznetsova Maria's ticket, up to the finish screen. */
    private fun quickFinishOfFirstFlat(): RootActivity {
        val (activity, flat) = firstFlat()
        // The first action button adds the flat to the selection, which makes the selection bar
        // visible.
        flat.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = activity.tabScreen!!.requireView().findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        // The bar's menu button ignores a press within 2 s of the last one.
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        // Picks the finish entry by its localized text from the selection menu's bottom sheet.
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_finish))
        waitUntil(what = "the client's open ticket") { "Kuznetsova Maria" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        // The client's ticket is clicked only after its name appears, since the ticket list loads
        // on its own.
        activity.find<TicketSelectDialogFragment>()!!.clickText("Kuznetsova Maria")
        val form = { activity.find<FinishObjectsShowFragment>()?.view }
        // Exactly one row in the finish's list is the selected flat; the lambda fetches the form's
        // view again on every poll.
        waitUntil(what = "the finish's list with the flat") { form()?.findViewById<RecyclerView>(R.id.estateList)?.adapter?.itemCount == 1 }
        later()
        form()!!.findViewById<View>(R.id.continueBtn).performClick()
        // Returns once continue is pressed, possibly before the finish screen appears, so callers
        // wait for it themselves.
        return activity
    }

    @Test
    fun theSelectionMenusFinishEndsTheShowOfTheSelectedFlatForThePickedTicket() {
        // Both the objects' finish form and the ticket dialog must be closed after the finish, not
        // only the finish screen.
        quickFinishOfFirstFlat().finishAndWaitClosed(FinishObjectsShowFragment::class.java, TicketSelectDialogFragment::class.java)
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for the finish's reasons
    fun aQuickFinishThatTheClientDislikedSendsTheDislikeWithItsReason() {
        val activity = quickFinishOfFirstFlat()
        val finish = { activity.find<FinishShowByObjectFragment>() }
        val disliked = activity.getString(R.string.show_disliked)
        // Chooses the result through its localized string, so the test does not depend on the
        // wording of any one language.
        waitUntil(what = "the show's results") { disliked in finish()?.view?.texts().orEmpty() }
        finish()!!.clickText(disliked)
        // The reasons appear only after the dislike is picked, so they are waited for separately.
        waitUntil(what = "what the client disliked") { "Too expensive" in finish()!!.requireView().texts() }
        finish()!!.clickText("Too expensive")
        activity.finishAndWaitClosed(FinishObjectsShowFragment::class.java, TicketSelectDialogFragment::class.java)
        // Reads the most recent recorded quick-finish request; last() throws if none was sent.
        val sent = FeaturesARoutes.quickFinishRequests.last()
        // The disliked result has to be sent as valuation false; a missing field gives null and
        // fails the assertion.
        assertEquals(false, sent["valuation"]?.asBoolean)
        // takeUnless maps a JSON null to Kotlin null, so a null or missing reason fails the
        // equality instead of throwing in asString.
        assertEquals("Too expensive", sent["valuationExplain"]?.takeUnless { it.isJsonNull }?.asString)
    }

    @Test
    fun finishingTheShowOfTheUsersOwnFlatWithAnotherAgencysRealtorFoundByPhone() {
        val (activity, flat) = firstFlat()
        later()
        // Opens the flat's own actions with a long-press, reaching the finish without the
        // selection bar.
        flat.longClickable()!!.performLongClick()
        waitUntil(what = "the flat's actions") { activity.getString(R.string.shows_finish) in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_finish))
        // For this flat, the finish first asks which side the show is for before any form opens.
        waitUntil(what = "the sides of the show") { activity.find<ChoosingSideFragment>()?.view != null }
        later()
        // Choosing another agency opens the form for finding that agency's realtor.
        activity.find<ChoosingSideFragment>()!!.click(R.id.otherAgency)
        val form = { activity.find<FindAlienRealtorFragment>()?.view }
        waitUntil(what = "the other agency's realtor's form") { form() != null }
        // The stand-in's realtor of Arbat Homes with that phone.
        form()!!.findViewById<TextFieldView>(R.id.phone).setText("+79001112233")
        // Each text the phone's formatter sets looks the realtor up, each lookup under its own loader overlay: the
        // continue waits until every lookup has ended (a lookup ending later would close the finish screen instead).
        waitUntil(what = "the realtor found") {
            "Sidorova Anna" in form()!!.texts() && activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
        later()
        // Continue is pressed only after the wait above, once no loader overlay remains.
        form()!!.findViewById<View>(R.id.continueBtn).performClick()
        // Here the realtor form and the sides screen are the forms that must close with the
        // finish.
        activity.finishAndWaitClosed(FindAlienRealtorFragment::class.java, ChoosingSideFragment::class.java)
    }

    /**
     * Same search as in the other tests: the view itself if long-clickable, else the first
     * long-clickable descendant depth-first, else null.
     */
    private fun View.longClickable(): View? = if (isLongClickable) this else (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).longClickable() }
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
