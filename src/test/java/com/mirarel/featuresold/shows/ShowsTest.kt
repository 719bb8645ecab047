package com.mirarel.featuresold.shows

import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.shows.detail.ShowDetailHomeFragment
import com.mirarel.featuresold.shows.detail.status.ShowDetailStatusFragment
import com.mirarel.featuresold.shows.finish.FinishShowFragment
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old shows tab of a user whose city is not a space city: the planned shows of the agent's buyers, a show's detail, its finish dialogs. */
@RunWith(RobolectricTestRunner::class)
class ShowsTest {

    private fun openShows() = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.SHOWS)
        waitUntil(what = "the old shows") { tabScreen is ShowsFragment }
        waitUntil(what = "the planned show's buyer") { "Ivan Buyer" in tabScreen!!.requireView().texts() }
    }

    @Test
    fun theShowsTabListsTheAgentsPlannedShowsWithBuyers() {
        val activity = openShows()
        assertFalse("Olga Past" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun aShowCardOpensTheShowsDetailWithItsTicketAndObject() {
        val activity = openShows()
        activity.tabScreen!!.requireView().clickText("ул. Lenina, 10")
        waitUntil(what = "the show's detail") { activity.tabScreen is ShowDetailHomeFragment }
        // The subtitle names the buyer's ticket, which the detail loads from the backend by the show's event.
        waitUntil(what = "the show's ticket") { "Sale #5001" in activity.tabScreen!!.requireView().texts() }
        // Its status page's card shows the show's object, which the detail loads from the backend by its id.
        waitUntil(what = "the show's object") {
            activity.supportFragmentManager.all().filterIsInstance<ShowDetailStatusFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.card)?.takeIf { it.isShown }?.texts().orEmpty().any { "Lenina" in it }
        }
        // The status page leaves its loader for its content, once it has read the show-close criteria of the object's class.
        waitUntil(what = "the status page's content") {
            activity.supportFragmentManager.all().filterIsInstance<ShowDetailStatusFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.content)?.isShown == true
        }
    }

    @Test
    fun theShowsObjectCardOpensTheOldCardOfAnObjectWithNoSuspendDate() {
        val activity = openShows()
        activity.tabScreen!!.requireView().clickText("ул. Lenina, 10")
        val card = {
            activity.supportFragmentManager.all().filterIsInstance<ShowDetailStatusFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.card)?.takeIf { it.isShown && it.texts().any { text -> "Lenina" in text } }
        }
        waitUntil(what = "the show's object") { card() != null }
        later()
        card()!!.performClick()
        // Flat 9001 has no suspend date: its card shows the flat and its realtor, not the service error.
        waitUntil(what = "the old card of the show's flat") { activity.tabScreen is EstateFragment && "Petrov Sergey" in activity.tabScreen!!.view?.texts().orEmpty() }
    }

    @Test
    fun aShowCardsDoneButtonOpensTheOldFinishDialogWithItsCriteria() {
        val activity = openShows()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.cardShowingDoneBtn).performClick()
        waitUntil(what = "the finish dialog's criteria") {
            activity.supportFragmentManager.all().filterIsInstance<FinishShowByObjectFragment>()
                .any { "Show liked" in it.requireView().texts() && "Show disliked" in it.requireView().texts() }
        }
    }

    @Test
    fun aNewHouseShowsDoneButtonFinishesItInTheOldNewHousesDialog() {
        val activity = openShows()
        waitUntil(what = "the new-house show") { activity.tabScreen!!.requireView().showCard("River Towers") != null }
        later()
        activity.tabScreen!!.requireView().showCard("River Towers")!!.findViewById<View>(R.id.cardShowingDoneBtn).performClick()
        val dialog = { activity.supportFragmentManager.all().filterIsInstance<FinishShowFragment>().firstOrNull()?.view }
        waitUntil(what = "the old finish dialog for new houses") { dialog() != null }
        later()
        dialog()!!.findViewById<View>(R.id.closeBtn).performClick()
        // The show held leaves the planned ones.
        waitUntil(what = "the show finished") { dialog() == null && activity.tabScreen!!.requireView().showCard("River Towers") == null }
    }

    @Test
    fun aShowOfTheUsersObjectNamesItsTicketInTheDetail() {
        val activity = openShows()
        activity.tabScreen!!.requireView().clickText(activity.getString(R.string.shows_my_objects))
        // The show of the user's flat on Sadovaya: its ticket (5003) is another agent's.
        waitUntil(what = "the show of the user's flat") { activity.tabScreen!!.requireView().showCard("21 Dec, 15:00") != null }
        later()
        generateSequence(activity.tabScreen!!.requireView().showCard("21 Dec, 15:00")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil(what = "the show's ticket") { (activity.tabScreen as? ShowDetailHomeFragment)?.view?.texts().orEmpty().contains("Sale #5003") }
    }

    /** The innermost view that shows [text] with a show card's done button: that show's card. */
    private fun View.showCard(text: String): View? = (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).showCard(text) }
            ?: group.takeIf { text in it.texts() && it.findViewById<View>(R.id.cardShowingDoneBtn) != null }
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
