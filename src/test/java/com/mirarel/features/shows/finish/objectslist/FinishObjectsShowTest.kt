package com.mirarel.features.shows.finish.objectslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A show of objects of the objects tab's search finished at once, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class FinishObjectsShowTest {

    /** Signs in, searches, and gives the first flat's row (the stand-in's 7001, of which the user is the responsible). */
    private fun firstFlat(): Pair<RootActivity, View> {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        return activity to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** Waits for the finish screen, finishes and waits until every form of the finish is closed. */
    private fun RootActivity.finishAndWaitClosed(vararg forms: Class<*>) {
        waitUntil(what = "the finish screen") {
            find<FinishShowByObjectFragment>()?.view?.findViewById<View>(R.id.btnClose)?.let { it.isShown && it.isEnabled } == true
        }
        later()
        find<FinishShowByObjectFragment>()!!.click(R.id.btnClose)
        waitUntil(what = "the finish's forms closed") {
            find<FinishShowByObjectFragment>() == null && supportFragmentManager.all().none { fragment -> forms.any { it.isInstance(fragment) } }
        }
    }

    @Test
    fun theSelectionMenusFinishEndsTheShowOfTheSelectedFlatForThePickedTicket() {
        val (activity, flat) = firstFlat()
        flat.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = activity.tabScreen!!.requireView().findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        // The bar's menu button ignores a press within 2 s of the last one.
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_finish))
        waitUntil(what = "the client's open ticket") { "Kuznetsova Maria" in activity.find<TicketSelectDialogFragment>()?.view?.texts().orEmpty() }
        activity.find<TicketSelectDialogFragment>()!!.clickText("Kuznetsova Maria")
        val form = { activity.find<FinishObjectsShowFragment>()?.view }
        waitUntil(what = "the finish's list with the flat") { form()?.findViewById<RecyclerView>(R.id.estateList)?.adapter?.itemCount == 1 }
        later()
        form()!!.findViewById<View>(R.id.continueBtn).performClick()
        activity.finishAndWaitClosed(FinishObjectsShowFragment::class.java, TicketSelectDialogFragment::class.java)
    }

    @Test
    fun finishingTheShowOfTheUsersOwnFlatWithAnotherAgencysRealtorFoundByPhone() {
        val (activity, flat) = firstFlat()
        later()
        flat.longClickable()!!.performLongClick()
        waitUntil(what = "the flat's actions") { activity.getString(R.string.shows_finish) in activity.find<BottomSheetSelectorFragment>()?.view?.texts().orEmpty() }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shows_finish))
        waitUntil(what = "the sides of the show") { activity.find<ChoosingSideFragment>()?.view != null }
        later()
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
        form()!!.findViewById<View>(R.id.continueBtn).performClick()
        activity.finishAndWaitClosed(FindAlienRealtorFragment::class.java, ChoosingSideFragment::class.java)
    }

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
