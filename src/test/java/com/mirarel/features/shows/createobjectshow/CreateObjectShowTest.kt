package com.mirarel.features.shows.createobjectshow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.simpleselector.SimpleSelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.shows.createagencyshow.objectcharacteristics.ObjectCharacteristicsFragment
import com.mirarel.features.shows.detailedshows.DetailedShowsFragment
import com.mirarel.features.shows.showsbyid.ShowsByIdFragment
import com.mirarel.features.similarobjects.shows.SimilarObjectsFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.quararo.ticketsries.detailed.openCard
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.range.RangeViewV2
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A show of one of the agency's objects for a buyer: the ticket's shows schedule another agency's show, the address
 * given is that of a flat the agency holds, and the flat is picked for the show, which the shows tab then lists.
 */
@RunWith(RobolectricTestRunner::class)
class CreateObjectShowTest {

    @Test
    fun theAgencysFlatAtTheAddressGivenMakesTheBuyersShow() {
        val (activity, card) = openCard(5020)
        card.click(R.id.activitiesList)
        waitUntil(what = "the ticket's shows") { activity.find<ShowsByIdFragment>()?.view != null }
        val shows = activity.find<ShowsByIdFragment>()!!.requireView()
        // The create button once the shows have loaded: alone (in its create mode; the layout shows it before), or
        // beside the selection's while there are shows to come.
        val create = {
            shows.findViewById<View>(R.id.showsButton).takeIf { it.isShown }?.findViewById(R.id.rightContainer)
                ?: shows.findViewById<View>(R.id.createOrBackButton).takeIf { it.isShown && activity.getString(R.string.shared_create) in it.texts() }
        }
        waitUntil(what = "the shows' create button") { create() != null }
        later()
        create()!!.performClick()
        waitUntil(what = "the show types") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_type_other_agency))
        // The form once it holds the ticket (its number in the top bar).
        waitUntil(what = "the object's characteristics") { activity.find<ObjectCharacteristicsFragment>()?.view?.texts().orEmpty().any { it.endsWith(" 5020") } }
        val form = activity.find<ObjectCharacteristicsFragment>()!!
        form.click(R.id.type)
        pickInSelector(activity, activity.getString(R.string.shared_flat))
        waitUntil(what = "the flat's fields") { form.requireView().findViewById<View>(R.id.roomsCount).isShown }
        form.click(R.id.address)
        var row: View? = null
        waitUntil(what = "the office's streets") {
            val list = activity.shownFragments().filterIsInstance<SimpleSelectorFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(com.fenritro.R.id.recycler)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Mira" in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        activity.shownFragments().filterIsInstance<SimpleSelectorFragment>().last().requireView().findViewById<View>(com.fenritro.R.id.doneButton).performClick()
        waitUntil(what = "the street chosen") { activity.shownFragments().none { it is SimpleSelectorFragment } && "Mira" in form.requireView().findViewById<View>(R.id.address).texts() }
        with(form.requireView()) {
            findViewById<RangeViewV2>(R.id.addressNumber).apply { textFieldStart.setText("12"); textFieldEnd.setText("40") }
            mapOf(R.id.area to "38", R.id.roomsCount to "1", R.id.floor to "5").forEach { (id, value) -> findViewById<TextFieldView>(id).setText(value) }
        }
        form.click(R.id.continueBtn)
        var flat: View? = null
        waitUntil(what = "the agency's flat at that address") {
            flat = activity.find<SimilarObjectsFragment>()?.view?.textHolding("Mira, 12")
            flat != null
        }
        later()
        while (!flat!!.hasOnClickListeners()) flat = flat!!.parent as View
        flat!!.performClick()
        waitUntil(what = "the show's form") { activity.find<CreateObjectShowFragment>()?.view?.findViewById<View>(R.id.scheduleBtn)?.isShown == true }
        activity.find<CreateObjectShowFragment>()!!.click(R.id.scheduleBtn)
        waitUntil(what = "the forms closed") { activity.find<CreateObjectShowFragment>() == null && activity.find<SimilarObjectsFragment>() == null }
        activity.clickTab(BottomTabs.SHOWS)
        waitUntil(what = "the buyer's show of the flat in the shows tab") { activity.showsListHolding("Lebedev Oleg", "Mira") }
    }

    /**
     * Whether the shows tab's list shows all [texts] (the client's name over the show's card, whose title is the object's
     * address); else it scrolls one row further (from the top again after the last), so that waiting finds a row below.
     */
    private fun RootActivity.showsListHolding(vararg texts: String): Boolean {
        val list = find<DetailedShowsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler) ?: return false
        if (list.texts().let { shown -> texts.all { text -> shown.any { text in it } } }) return true
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        list.scrollToPosition(if (last + 1 >= (list.adapter?.itemCount ?: 0)) 0 else last + 1)
        return false
    }

    private fun View.textHolding(text: String): View? = when (this) {
        is TextView -> takeIf { text in it.text.toString() }
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textHolding(text) }
        else -> null
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
