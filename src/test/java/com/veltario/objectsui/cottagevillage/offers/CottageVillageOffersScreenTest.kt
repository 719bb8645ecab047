/*
 * Opens the cottage village promotions through the dialog router of the main activity scope after
 * sign-in. The fragment is then found among all fragments by its type. The test reads the list's
 * items straight from its ScreenAdapterV2. It checks one subhead per queue, clicks the first
 * queue's row, and waits for that queue's single promotion text. The promotion's small subhead
 * must carry the expected second text.
 */
package com.veltario.objectsui.cottagevillage.offers

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/**
 * The promotions of a cottage village, opened as its card opens them through the app's dialog router after sign-in
 * as a user of a space city (x86 only: the start opens ObjectBox): one row a queue with promotions from the backend,
 * and a queue's row opens to its promotions.
 */
@RunWith(RobolectricTestRunner::class)
class CottageVillageOffersScreenTest {

    @Test
    fun theVillagesQueuesAreListedAndAQueueOpensToItsPromotions() {
        val activity = AppStart.signIn()
        // The dialog router lives in the scope named MAIN_ACTIVITY_SCOPE, and this scope must
        // already be open after sign-in.
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(DialogRouter::class.java)
            .forward(Screens.CottageVillageOffers(5))

        // This is set inside the wait so that each poll looks up the list again until the dialog's
        // view exists.
        var list: RecyclerView? = null
        waitUntil(what = "the queues listed") {
            list = activity.supportFragmentManager.all().filterIsInstance<CottageVillageOffersFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler)
            // Any CellElement means the backend's queues have been bound into the adapter.
            list?.items().orEmpty().any { it is CellElement }
        }
        // Each queue is shown as a CellElement.Subhead whose first text is the queue's title.
        val headers = list!!.items().filterIsInstance<CellElement.Subhead>()
        assertEquals(
            listOf("Cottage village queue order 1", "Cottage village queue order 2"),
            headers.map { (it.firstText as TextValue.Text).text.toString() }
        )

        // The row is scrolled into view and its view holder is waited for before the click,
        // because a RecyclerView holds views only for rows it has laid out.
        val first = list!!.items().indexOf(headers[0])
        list!!.scrollToPosition(first)
        waitUntil(what = "the first queue's row") { list!!.findViewHolderForAdapterPosition(first) != null }
        list!!.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        // Comparing with a one-element list requires exactly one text element, the first queue's
        // promotion.
        waitUntil(what = "the first queue's promotion") {
            list!!.items().filterIsInstance<TextElement>().map { it.text.toString() } ==
                listOf("Plots of the first queue at the spring price")
        }
        // The promotion's TinySubhead must carry its label in secondText.
        assertEquals(
            listOf("Autumn price"),
            list!!.items().filterIsInstance<CellElement.TinySubhead>().map { (it.secondText as TextValue.Text).text.toString() }
        )
    }

    /**
     * Reads the adapter's items, which requires the list's adapter to be a ScreenAdapterV2; any
     * other adapter fails the cast.
     */
    private fun RecyclerView.items(): List<Any> = (adapter as ScreenAdapterV2).items

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
