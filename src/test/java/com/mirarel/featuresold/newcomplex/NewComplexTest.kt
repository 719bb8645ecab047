/*
 * Opens the old card of one housing complex and checks its media, room rows and share action.
 * openCard chains the steps every test needs: wait for the filter, select the new-building class,
 * search, then tap the complex by its visible name in the list. Its last wait checks both the
 * screen type and the address, so each test starts on a loaded card. The backend is started once
 * for the class, and each activity is finished after its test.
 */
package com.mirarel.featuresold.newcomplex

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.mediacontent.MediaContentFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import java.text.NumberFormat
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The old card of a housing complex, which the old list of new houses opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class NewComplexTest {

    /** Opens the old card of the complex Green Park from the old list of new houses. */
    private fun openCard() = AppStart.signIn("oldagent").also { activity ->
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        // The class cards load after the filter screen, so the button's existence is awaited
        // before requireView is used to click it.
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // Both conditions sit in one wait, since the list screen can be current before its rows
        // have arrived.
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "Green Park" in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.requireView().clickText("Green Park")
        // Its address names the complex after its city.
        waitUntil(what = "the complex's old card") { activity.tabScreen is NewComplexFragment && "City 2, Green Park" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun aComplexOfTheOldListOpensItsOldCard() {
        // openCard's own final wait is the whole check.
        openCard()
    }

    @Test
    fun theCardsMediaListsTheComplexsPhotosByType() {
        val activity = openCard()
        val media = activity.getString(R.string.shared_media)
        waitUntil(what = "the card's media button") { media in activity.tabScreen!!.requireView().texts() }
        later()
        // The media button is found by its localized label, read from the same resource the card
        // uses.
        activity.tabScreen!!.requireView().clickText(media)
        // The photos' categories (the complex's facade photo): the list's adapter is read, as its layout may not draw rows.
        waitUntil(what = "the complex's media by type") {
            (activity.tabScreen as? MediaContentFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount?.let { it > 0 } == true
        }
    }

    @Test
    fun aRoomsRowOfTheCardListsTheComplexsFlatsOfThoseRooms() {
        val activity = openCard()
        // The stand-in's two 2-room flats of Green Park: 6,100,000 at 54.5 and 8,200,000 at 80.
        val rooms = activity.getString(R.string.shared_room_flats, "2")
        // The expected text is built from the app's own template: the lowest price formatted by
        // the default NumberFormat, an empty second slot, and the area. In an English locale,
        // 6_100_000F formats as 6,100,000, so the check follows the locale and the template's
        // wording.
        val range = activity.getString(R.string.objects_new_complex_flats_range, NumberFormat.getInstance().format(6_100_000F), "", "54.5")
        // containsAll requires both the row title and its range line to be among the visible
        // texts.
        waitUntil(what = "the 2-room row") { activity.tabScreen!!.requireView().texts().containsAll(listOf(rooms, range)) }
        activity.tabScreen!!.requireView().clickText(rooms)
        // Only attached children are counted, so the wait passes when exactly two
        // CardFlatSmallView rows are drawn; a third row keeps it waiting.
        waitUntil(what = "the complex's 2-room flats") {
            (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>().size == 2
        }
    }

    @Test
    fun theCardsShareSendsTheComplexsLink() {
        val activity = openCard()
        later()
        // The first child of the top bar's icon row is tapped as the share action, which starts a
        // chooser activity rather than a fragment.
        activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can take it.
        waitUntil(what = "the share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser carries the share intent in EXTRA_INTENT, read with the deprecated untyped
        // getParcelableExtra, hence the suppression.
        @Suppress("DEPRECATION")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must equal the link exactly, with nothing else around it.
        assertEquals("https://realty.example/newcomplex/10", shared.getStringExtra(Intent.EXTRA_TEXT))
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
