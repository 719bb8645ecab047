/*
 * Drives the shows tab of a signed-in app through its real views and checks what the planned-show
 * list and show pages display after each action. Every test starts from openShows, which waits
 * until the list holds two known entries, so later steps always work on loaded data. Fragments are
 * found with find, and views are found by id or by visible text. Each step is gated by waitUntil
 * on a condition read back from the view tree. The backend helpers run once around the class, and
 * AppStart.finish runs after each test.
 */
package com.mirarel.features.shows

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.shows.contacts.ShowsContactsFragment
import com.mirarel.features.shows.createagencyshow.CreateAgencyShowFragment
import com.mirarel.features.shows.detail.ShowDetailHomeFragment
import com.mirarel.features.shows.detail.status.ShowDetailStatusFragment
import com.mirarel.features.shows.detailedshows.DetailedShowsFragment
import com.mirarel.features.shows.finish.FinishShowFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.cards.showing.CardShowingView
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shows tab of a space city's user: the planned shows by client from the Space API and a new show. */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class ShowsTest {

    /**
     * Returns the signed-in activity, because apply yields its receiver. It returns only after the
     * list's texts hold both the client's name and the object title, so callers can read the list
     * without waiting for the first load.
     */
    private fun openShows() = AppStart.signIn().apply {
        clickTab(BottomTabs.SHOWS)
        waitUntil(what = "the shows tab") { tabScreen is ShowsFragment }
        waitUntil(what = "the client's planned show") {
            // orEmpty turns a missing fragment or view into an empty list, so the check stays
            // false instead of throwing while the screen is still being built.
            find<DetailedShowsFragment>()?.view?.texts().orEmpty().containsAll(listOf("Maria Buyer", "Park Residence"))
        }
    }

    @Test
    fun theShowsTabListsThePlannedShowsByClient() {
        val activity = openShows()
        // This assertion runs only after openShows has seen the loaded list, so the missing title
        // is tested against real rows and not against an empty placeholder.
        assertFalse("River House" in activity.find<DetailedShowsFragment>()!!.requireView().texts())
    }

    @Test
    fun aPlannedShowOfTheAgencysOwnOffersToMarkItDone() {
        val activity = openShows()
        // This is a lambda so that each poll looks the views up again. It finds the card by its
        // title, climbs to the enclosing CardShowingView and reads the done button from it. Any
        // missing link yields null.
        val done = { activity.find<DetailedShowsFragment>()!!.requireView().findText("Park Residence")?.parentCard()?.findViewById<View>(R.id.cardShowingDoneBtn) }
        // The comparison isShown == true treats a null button as not there yet, so the wait
        // continues instead of failing.
        waitUntil(what = "the show's done button") { done()?.isShown == true }
    }

    @Test
    fun schedulingAShowOnAnObjectTurnsToTheObjectsTab() {
        val activity = openShows()
        activity.find<DetailedShowsFragment>()!!.click(R.id.rightContainer)
        // recycler() finds the sheet's first RecyclerView depth-first. A missing sheet, view or
        // list counts as 0 rows, so the wait holds until at least two rows are bound and row 0 can
        // be clicked.
        waitUntil(what = "the kinds of show") {
            (activity.find<BottomSheetSelectorFragment>()?.view?.recycler()?.childCount ?: 0) >= 2
        }
        // The first kind is an object or a new complex of the agency's own.
        activity.find<BottomSheetSelectorFragment>()!!.requireView().recycler()!!.getChildAt(0).performClick()
        // Success means the current child of the bottom tabs is tagged with the ESTATES tab's
        // name. The cast is unchecked, so a different shown screen throws instead of returning
        // false.
        waitUntil(what = "the objects tab") {
            (activity.shown as BottomTabsFragment).getCurrentTabFragment()?.tag == BottomTabs.ESTATES.name
        }
    }

    @Test
    fun aShowOfAnotherAgencysObjectForAClientsTicketJoinsTheList() {
        val activity = openShows()
        activity.find<DetailedShowsFragment>()!!.click(R.id.rightContainer)
        // The label comes from resources, so the match follows the app's current strings.
        val other = activity.getString(R.string.shows_type_other_agency)
        waitUntil(what = "the kinds of show") { other in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(other)
        waitUntil(what = "the client's open ticket") { "Lebedev Oleg" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Lebedev Oleg")
        val form = { activity.find<CreateAgencyShowFragment>()?.view }
        waitUntil(what = "the other agency's show form") { form() != null }
        later()
        // agencySelect opens a selector, and pickInSelector chooses the agency by its label. The
        // next wait confirms that the choice reached the form.
        form()!!.findViewById<View>(R.id.agencySelect).performClick()
        pickInSelector(activity, "Nevsky Realty")
        waitUntil(what = "the agency picked") { "Nevsky Realty" in form()!!.texts() }
        // A phone that no realtor of the city's agencies has: the realtor is added with the show.
        form()!!.findViewById<TextFieldView>(R.id.agent).setText("Kozlov Ivan")
        form()!!.findViewById<TextFieldView>(R.id.phone).setText("+79004445566")
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        waitUntil(what = "the client's new show in the list") {
            // Both parts must hold: the form is gone and the new row is found. Each call to
            // scrollShows moves the list one row when the texts are missing, so repeated polls
            // reach a row below the screen.
            form() == null && activity.scrollShows("Lebedev Oleg", "Nevsky Realty").texts().containsAll(listOf("Lebedev Oleg", "Nevsky Realty"))
        }
    }

    @Test
    fun cancellingASelectedShowTakesItOffThePlannedShows() {
        val activity = openShows()
        // leftContainer puts the list into selection, after which a card offers its
        // cardShowingControl.
        activity.find<DetailedShowsFragment>()!!.click(R.id.leftContainer)
        val card = { activity.find<DetailedShowsFragment>()!!.requireView().findText("Forest Park")?.parentCard() }
        waitUntil(what = "the show to select") { card()?.findViewById<View>(R.id.cardShowingControl)?.isShown == true }
        card()!!.findViewById<View>(R.id.cardShowingControl).performClick()
        waitUntil(what = "the selection") { activity.find<DetailedShowsFragment>()!!.requireView().findViewById<View>(R.id.selectShowsView).isShown }
        // The click goes to the view returned by button() inside the selection bar, not to the bar
        // itself.
        activity.find<DetailedShowsFragment>()!!.requireView().findViewById<View>(R.id.selectShowsView).button()!!.performClick()
        val cancel = activity.getString(R.string.shared_to_cancel)
        waitUntil(what = "the actions") { cancel in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(cancel)
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        // mainButton answers the confirmation dialog that the cancel action raised.
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        waitUntil(what = "the planned shows without it") {
            // The other show must still be listed. That way an empty or reloading list does not
            // pass as the cancelled show being removed.
            activity.find<DetailedShowsFragment>()!!.requireView().texts().let { "Park Residence" in it && "Forest Park" !in it }
        }
    }

    @Test
    fun aShowWithoutAClientTakesTheClientOfThePickedTicket() {
        val activity = openShows()
        // Every call may scroll the list, so the same poll both moves toward the card and then
        // reads its contacts button.
        val contacts = { activity.scrollShows("Garden Court").findText("Garden Court")?.parentCard()?.findViewById<View>(R.id.cardShowingContactsBtn) }
        waitUntil(what = "the show without a client") { contacts()?.isShown == true }
        later()
        contacts()!!.performClick()
        waitUntil(what = "the client's open ticket") { "Lebedev Oleg" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Lebedev Oleg")
        // The contacts button hiding on that same card is the sign that the show now has a client.
        // The ticket dialog must also be gone.
        waitUntil(what = "the show with its client") { activity.find<TicketSelectDialogFragment>() == null && contacts()?.isShown == false }
    }

    /**
     * The shows list, scrolled one row further (from the top again after the last) unless it shows all of [texts]: waiting
     * on it finds a row below the screen, which the list does not lay out.
     */
    private fun RootActivity.scrollShows(vararg texts: String): RecyclerView {
        val list = find<DetailedShowsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // containsAll compares whole strings, so each of texts must equal one of the list's texts
        // exactly. A partial match does not stop the scrolling.
        if (list.texts().containsAll(texts.toList())) return list
        // The cast assumes a LinearLayoutManager. When nothing is laid out,
        // findLastVisibleItemPosition gives -1, so the next position is 0.
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // With 5 items and position 4 the last visible, 4 + 1 = 5 ≥ 5, so the list goes back to 0.
        // With position 2 the last visible, it goes to 3. A null adapter counts as 0 items and
        // always selects 0.
        list.scrollToPosition(if (last + 1 >= (list.adapter?.itemCount ?: 0)) 0 else last + 1)
        return list
    }

    /**
     * Climbs the parents until it reaches a CardShowingView. If the climb runs out of View parents
     * before finding a card, the cast throws.
     */
    private fun View.parentCard(): View = if (this is CardShowingView) this else (parent as View).parentCard()

    /**
     * Opens the card of the show at [place] and waits until its status page's card shows the show's object, on [street]
     * (the object of the other side's ticket).
     */
    private fun RootActivity.openShow(place: String, street: String) {
        waitUntil(what = "the show at $place") { place in find<DetailedShowsFragment>()!!.requireView().texts() }
        // clickText selects the row by its title once the wait above has seen that title among the
        // list's texts.
        find<DetailedShowsFragment>()!!.clickText(place)
        waitUntil(what = "the show") { tabScreen is ShowDetailHomeFragment }
        waitUntil(what = "the show's object") {
            // The card must be shown, and any of its texts containing street as a substring
            // matches, so a longer address line still passes.
            find<ShowDetailStatusFragment>()?.view?.findViewById<View>(R.id.card)?.takeIf { it.isShown }?.texts().orEmpty().any { street in it }
        }
        // The pager makes its contacts page beside the status page only where that leaves it room: let it load then.
        waitUntil(what = "the show's contacts") {
            // With no contacts fragment, the elvis gives true, so this wait holds only while a
            // contacts page exists and its loader is not GONE.
            find<ShowsContactsFragment>()?.let { it.view?.findViewById<View>(R.id.loader)?.visibility == View.GONE } ?: true
        }
    }

    @Test
    fun aShowsCardOpensTheShowOnTheClientsTicketWithItsObject() {
        val activity = openShows()
        activity.openShow("Park Residence", "Parkovaya")
        // After openShow, the whole current tab screen is searched for the on-ticket title string.
        // tabScreen!! throws if no tab screen is set.
        val title = activity.getString(R.string.shows_on_ticket)
        waitUntil(what = "the show's title") { title in activity.tabScreen!!.requireView().texts() }
    }

    /** Waits until the open show's status page offers [button], clicks it and waits for the finish screen's button. */
    private fun RootActivity.finishShowWith(button: Int) {
        waitUntil(what = "the show's status") {
            find<ShowDetailStatusFragment>()?.view?.findViewById<View>(button)?.isShown == true
        }
        // The same id is both waited on and clicked, so any button of the status page that leads
        // to the finish screen can be passed in.
        find<ShowDetailStatusFragment>()!!.click(button)
        // The finish screen counts as open once its close button is shown.
        waitUntil(what = "the finish screen") { find<FinishShowFragment>()?.view?.findViewById<View>(R.id.closeBtn)?.isShown == true }
    }

    /** Waits until the status page's own mark tells [status] (after the show has been reloaded). */
    private fun RootActivity.waitForMark(status: Int) {
        val text = getString(status)
        waitUntil(what = "the mark '$text'") {
            // The finish screen must be gone first, so the mark that is read belongs to the
            // reloaded status page. The text only has to start with the status string.
            find<FinishShowFragment>() == null &&
                find<ShowDetailStatusFragment>()?.view?.findViewById<View>(R.id.myMark)?.texts().orEmpty().any { it.startsWith(text) }
        }
    }

    @Test
    fun cancellingAShowWithAReasonTellsThatItIsCanceled() {
        val activity = openShows()
        activity.openShow("Lake View", "Ozernaya")
        activity.finishShowWith(R.id.canceledBtn)
        val reason = "The client changed his mind"
        // The reason is matched as a literal text among the finish screen's choices, and it is
        // clicked before closing.
        waitUntil(what = "the reasons to cancel") { reason in activity.find<FinishShowFragment>()!!.requireView().texts() }
        activity.find<FinishShowFragment>()!!.clickText(reason)
        activity.find<FinishShowFragment>()!!.click(R.id.closeBtn)
        activity.waitForMark(R.string.shows_canceled)
    }

    @Test
    fun finishingAShowThatTheClientLikedTellsItIsDone() {
        val activity = openShows()
        activity.openShow("Sea Tower", "Morskaya")
        // This follows the cancel test's path with executedBtn, but with no reason step: the close
        // button is pressed straight away.
        activity.finishShowWith(R.id.executedBtn)
        activity.find<FinishShowFragment>()!!.click(R.id.closeBtn)
        activity.waitForMark(R.string.shows_success)
    }

    /**
     * A depth-first search that returns the first RecyclerView, including the view itself.
     * Non-group views and groups without one give null.
     */
    private fun View.recycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).recycler() }
        else -> null
    }

    /**
     * JUnit runs this after every test, including failed ones.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // @JvmStatic gives JUnit the static method that @BeforeClass needs, so the backend starts
        // once before the first test.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        // Static for the same reason, and it runs once after the last test of the class.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
