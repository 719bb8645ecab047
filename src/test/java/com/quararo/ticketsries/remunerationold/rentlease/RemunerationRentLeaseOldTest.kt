package com.quararo.ticketsries.remunerationold.rentlease

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressFragment
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchFragment
import com.mirarel.features.root.RootActivity
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward of an old rent ticket (a user whose city is not a space city), opened from its card: the rent form as the
 * backend holds it and the documents the deal needs, the rent's object found by its code, another agency's object address.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class RemunerationRentLeaseOldTest {

    /** The rent form shown on the tab, if it is. */
    private fun form(activity: RootActivity) = (activity.tabScreen as? RemunerationRentLeaseFragment)?.view

    /** Opens the reward of Belova Nina's rent (5008) from its old card and waits for the rental the backend holds. */
    private fun openRentForm(): RootActivity {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5008, "Belova Nina")
        val reward = activity.getString(R.string.shared_reward)
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        waitUntil(what = "the rent form") { form(activity)?.texts().orEmpty().any { it.filter(Char::isDigit) == "40000" } }
        return activity
    }

    /** Taps the form's row labelled [label], found again after the interval between two clicks. */
    private fun tapRow(activity: RootActivity, label: String) {
        val row = { form(activity)?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { it.hasOnClickListeners() && it.texts().any { text -> label in text } } }
        waitUntil(what = "the form's row $label") { row() != null }
        later()
        row()!!.performClick()
    }

    @Test
    fun theRentCardsRewardShowsTheRentFormAndItsDocuments() {
        val activity = openRentForm()
        // At the form's end, the document the deal needs.
        val list = form(activity)!!.findViewById<RecyclerView>(R.id.recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil(what = "the deal's documents") { form(activity)!!.texts().contains("Lease agreement") }
    }

    @Test
    fun theRentsObjectCodeFindsTheLandlordsObjectAndFillsTheForm() {
        val activity = openRentForm()
        tapRow(activity, activity.getString(R.string.shared_object_code))
        val search = { activity.shownFragments().filterIsInstance<ObjectSearchFragment>().singleOrNull()?.takeIf { it.isResumed }?.view }
        waitUntil(what = "the object search") { search()?.texts().orEmpty().contains(activity.getString(R.string.shared_enter_object_code)) }
        later()
        search()!!.findViewById<TopBarView>(R.id.topBar).search.setText("18013")
        // The landlord's object of that code (Egorova Vera's lease), picked and confirmed.
        val found = { search()?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { "Nevsky, 7" in it.texts() } }
        waitUntil(what = "the object found") { found() != null }
        later()
        found()!!.performClick()
        waitUntil(what = "the object picked") { search()!!.findViewById<View>(R.id.confirmButton).isEnabled }
        later()
        search()!!.findViewById<View>(R.id.confirmButton).performClick()
        waitUntil(what = "the object's code in the form") { search() == null && form(activity)?.texts().orEmpty().contains("18013") }
    }

    @Test
    fun anotherAgencysRentAsksTheObjectsAddressInTheTicketsCity() {
        val activity = openRentForm()
        later()
        val otherAgency = activity.getString(R.string.shared_other_agency)
        views(form(activity)!!).first { it is TextView && it.hasOnClickListeners() && it.text.toString() == otherAgency }.performClick()
        tapRow(activity, activity.getString(R.string.remuneration_object_address))
        // The address form starts in the ticket's city.
        waitUntil(what = "the object's address form") {
            activity.shownFragments().filterIsInstance<ObjectAddressFragment>().singleOrNull()?.view
                ?.let { it.findViewById<View>(R.id.content).isShown && "City 2" in it.findViewById<View>(R.id.city).texts() } == true
        }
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
