/*
 * Drives the scheduling of another agency's show from a buyer's ticket, up to the list of similar
 * objects for sale. Ticket 5020's shows are opened, and the create button is found in whichever of
 * two forms it takes. The other-agency type is chosen, and the object's characteristics are filled
 * in: a flat, a street from the office's addresses, a house and flat range, area, rooms and floor.
 * After continue, the similar objects screen has to list the matching flat. Selectors are found
 * among the shown fragments on each poll, and the "agent" backend wraps the class.
 */
package com.mirarel.features.similarobjects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenritro.selector.simpleselector.SimpleSelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.shows.createagencyshow.objectcharacteristics.ObjectCharacteristicsFragment
import com.mirarel.features.shows.showsbyid.ShowsByIdFragment
import com.mirarel.features.similarobjects.shows.SimilarObjectsFragment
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

/** The objects for sale at the address of a show of another agency's object, which a buyer's ticket's shows schedule. */
@RunWith(RobolectricTestRunner::class)
class SimilarObjectsTest {

    @Test
    fun anotherAgencysShowAtTheAddressOfAHeldFlatListsThatFlat() {
        // openCard gives the activity and the card of ticket 5020, whose number the form's top bar
        // shows later.
        val (activity, card) = openCard(5020)
        card.click(R.id.activitiesList)
        waitUntil(what = "the ticket's shows") { activity.find<ShowsByIdFragment>()?.view != null }
        // The shows view is kept once; the create lambda below looks inside it on every poll.
        val shows = activity.find<ShowsByIdFragment>()!!.requireView()
        // The create button once the shows have loaded: alone (in its create mode; the layout shows it before), or
        // beside the selection's while the ticket has shows to come.
        val create = {
            shows.findViewById<View>(R.id.showsButton).takeIf { it.isShown }?.findViewById(R.id.rightContainer)
                ?: shows.findViewById<View>(R.id.createOrBackButton).takeIf { it.isShown && activity.getString(R.string.shared_create) in it.texts() }
        }
        waitUntil(what = "the shows' create button") { create() != null }
        later()
        // Clicks the button only once it is shown, as found by the create lambda.
        create()!!.performClick()
        waitUntil(what = "the show types") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        // Chooses the other-agency type by its localized text in the show types' sheet.
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_type_other_agency))
        // The form once it holds the ticket (its number in the top bar).
        waitUntil(what = "the object's characteristics") { activity.find<ObjectCharacteristicsFragment>()?.view?.texts().orEmpty().any { it.endsWith(" 5020") } }
        // The form fragment is kept, since it stays the same while its selectors come and go.
        val form = activity.find<ObjectCharacteristicsFragment>()!!
        form.click(R.id.type)
        pickInSelector(activity, activity.getString(R.string.shared_flat))
        // The flat's fields, rooms among them, appear only after the flat type is picked.
        waitUntil(what = "the flat's fields") { form.requireView().findViewById<View>(R.id.roomsCount).isShown }
        form.click(R.id.address)
        // The streets of the office's addresses (the stand-in's Lenina and Mira).
        var row: View? = null
        waitUntil(what = "the office's streets") {
            // Takes the newest shown simple selector, with its list found by the selector
            // library's id.
            val list = activity.shownFragments().filterIsInstance<SimpleSelectorFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(com.fenritro.R.id.recycler)
            // Only the attached rows are scanned, so the street has to be among the rows laid out.
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Mira" in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        // The done button confirms the street; clicking the row alone only marks it.
        activity.shownFragments().filterIsInstance<SimpleSelectorFragment>().last().requireView().findViewById<View>(com.fenritro.R.id.doneButton).performClick()
        // Passes once no simple selector is shown and the address field names the street.
        waitUntil(what = "the street chosen") { activity.shownFragments().none { it is SimpleSelectorFragment } && "Mira" in form.requireView().findViewById<View>(R.id.address).texts() }
        with(form.requireView()) {
            // Fills the address range's start with 12 and its end with 40.
            findViewById<RangeViewV2>(R.id.addressNumber).apply { textFieldStart.setText("12"); textFieldEnd.setText("40") }
            // Sets area 38, one room and floor 5, each into the text field with the given id.
            mapOf(R.id.area to "38", R.id.roomsCount to "1", R.id.floor to "5").forEach { (id, value) -> findViewById<TextFieldView>(id).setText(value) }
        }
        form.click(R.id.continueBtn)
        // The stand-in's flat for sale at Mira 12, flat 40 (7002).
        waitUntil(what = "the similar flat") { activity.find<SimilarObjectsFragment>()?.view?.texts().orEmpty().any { "Mira, 12" in it } }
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
