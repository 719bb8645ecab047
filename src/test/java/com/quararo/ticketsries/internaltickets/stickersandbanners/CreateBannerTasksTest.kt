/*
 * Drives the banner task forms reached from ticket 5005's internal tickets, in a Robolectric run
 * against a backend that is started once for the class as "agent". Each test first calls
 * chooseType, which opens the card, waits for the internal tickets, taps create and then taps the
 * enabled type row. The helper returns the activity. The test then locates its own form through
 * shownFragments, fills it using the shared row, field, pickInSheet and selectInSlider helpers,
 * and polls waitUntil until the expected texts appear.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrderLayoutsFragment
import com.mirarel.AppStart.all
import com.mirarel.featuresold.OldTabs.findText
import com.veltario.coreandroid.loader.LoaderOverlayFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The banner tasks' forms for the object of a sale ticket of a space city (user agent), opened from its internal tickets:
 * the installation's pick of the ticket's banner order, the making's pick of a ready layout, a banner order sent.
 */
@RunWith(RobolectricTestRunner::class)
class CreateBannerTasksTest {

    /** Opens the internal tickets' types of ticket 5005 (its banner order made) and taps the type labelled [label]. */
    private fun chooseType(label: Int): RootActivity {
        // openCard gives the activity and the card fragment as a pair, and the card's
        // internalTickets view is the way into the internal tickets.
        val (activity, card) = openCard(5005)
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The types offered come with the ticket, loaded with its tasks.
        waitUntil(what = "the internal tickets' create button") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.takeIf { "Pechatnikov Lev" in it.texts() }
                ?.findViewById<View>(R.id.createTicketButton)?.visibility == View.VISIBLE
        }
        later()
        // The create button is tapped only after the wait has seen it visible on a list that
        // already names Pechatnikov Lev.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        val text = activity.getString(label)
        // row is set inside the wait's condition, so the row found there can be tapped once the
        // wait returns, and it stays null until a match appears.
        var row: View? = null
        waitUntil(what = "the type $text") {
            val types = activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().firstOrNull()?.view
            // Only the first RecyclerView's laid-out children are checked, and a matching row that
            // is disabled is passed over, so the wait keeps polling until the type is enabled.
            row = types?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull()
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { text in it.texts() && it.isEnabled }
            row != null
        }
        later()
        // The wait returned only after row became non-null, so the assertion holds here.
        row!!.performClick()
        // Returns the activity rather than a fragment because each test looks up the form it
        // expects.
        return activity
    }

    @Test
    fun theInstallationFormsMakingTaskPickerListsTheTicketsBannerOrderAndPutsThePickedOneInItsCell() {
        val activity = chooseType(R.string.internal_tickets_banner_installation)
        val making = activity.getString(R.string.banners_making_banner_ticket)
        // A lambda rather than a value, so each call reads the form shown at that moment and gives
        // null while it is absent.
        val form = { activity.shownFragments().filterIsInstance<CreateBannerInstallationTaskFragment>().firstOrNull()?.view }
        var cell: View? = null
        // row scrolls the list until the making cell is laid out, and the cell is kept for the tap
        // that follows.
        waitUntil(what = "the making task's cell") { cell = form()?.findViewById<RecyclerView>(R.id.recycler)?.row(making); cell != null }
        later()
        cell!!.performClick()
        // The ticket's banner order (internal ticket 161), made by Pechatnikov Lev.
        var task: View? = null
        waitUntil(what = "the ticket's banner order") {
            // The last view that listens for clicks and names the maker is taken as the order to
            // pick.
            task = activity.shownFragments().filterIsInstance<MakingBannerTasksFragment>().firstOrNull()?.view?.let(::views)
                ?.lastOrNull { it.hasOnClickListeners() && "Pechatnikov Lev" in it.texts() }
            task != null
        }
        later()
        task!!.performClick()
        // The pick is kept once its installation's price has come: the cell names the order, the price banner its cost.
        waitUntil(what = "the picked order in its cell") {
            // Done when the picker and the loader overlay are both gone, the cell names order 161,
            // and the form reads 3000 after non-digits are stripped, so "3 000" also matches.
            activity.supportFragmentManager.all().none { it is MakingBannerTasksFragment || it is LoaderOverlayFragment } &&
                form()?.findViewById<RecyclerView>(R.id.recycler)?.row(making)?.texts().orEmpty().any { "161" in it } &&
                form()!!.texts().any { "3000" in it.filter(Char::isDigit) }
        }
    }

    @Test
    fun theMakingFormsLayoutPickerListsTheLayoutsAndPutsTheSelectedOneInTheForm() {
        val activity = chooseType(R.string.stickers_making_banner)
        val layout = activity.getString(R.string.banners_layout)
        val form = { activity.shownFragments().filterIsInstance<CreateBannerOrderTaskFragment>().firstOrNull()?.view }
        var upload: View? = null
        waitUntil(what = "the layout's upload button") {
            // The layout row is searched only once the price banner shows the cost label, that is,
            // once the form has loaded.
            upload = form()?.takeIf { activity.getString(R.string.stickers_cost) in it.findViewById<View>(R.id.priceBanner).texts() }
                ?.findViewById<RecyclerView>(R.id.recycler)?.row(layout)
                ?.findText(activity.getString(R.string.shared_upload))
            upload != null
        }
        later()
        (generateSequence(upload) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
        activity.pickInSheet(activity.getString(R.string.stickers_choose_ready_layout))
        var photo: View? = null
        waitUntil(what = "the banners' layouts") {
            val list = activity.shownFragments().filterIsInstance<BannerOrderLayoutsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler)
            // The list must hold exactly two layouts, and the photo tapped is the last clickable
            // view of the second one.
            photo = list?.takeIf { it.childCount == 2 }?.getChildAt(1)?.let(::views)?.lastOrNull { it.hasOnClickListeners() }
            photo != null
        }
        later()
        photo!!.performClick()
        activity.selectInSlider()
        // The layout chosen is the form's: its button offers to load another.
        waitUntil(what = "the layout in the form") {
            // The pick has landed when the layouts picker is gone and the layout row offers reload
            // where it offered upload.
            activity.supportFragmentManager.all().none { it is BannerOrderLayoutsFragment } &&
                form()?.findViewById<RecyclerView>(R.id.recycler)?.row(layout)?.findText(activity.getString(R.string.shared_reload)) != null
        }
    }

    @Test
    fun theMakingFormSendsTheOrderAndTheInternalTicketsListIt() {
        val activity = chooseType(R.string.stickers_making_banner)
        val form = { activity.shownFragments().filterIsInstance<CreateBannerOrderTaskFragment>().firstOrNull()?.view }
        // A lambda as well, so each use reads the recycler of the form shown at that moment.
        val list = { form()!!.findViewById<RecyclerView>(R.id.recycler) }
        // The form shows its cost once the ticket, the office's country and the banner sizes have loaded.
        val cost = activity.getString(R.string.stickers_cost)
        // isShown stops a price banner that exists but is hidden from satisfying the wait.
        waitUntil(what = "the making form") { form()?.findViewById<View>(R.id.priceBanner)?.takeIf { it.isShown }?.texts().orEmpty().contains(cost) }
        later()
        // Hanging banners of fabric: their one size (300 x 200, 2500 a banner) is taken.
        list().row(activity.getString(R.string.banners_banner_type))!!.performClick()
        // pickInSheet returns only after the sheet has closed, so the next row tap cannot land on
        // an open sheet.
        activity.pickInSheet(activity.getString(R.string.shared_suspended))
        list().row(activity.getString(R.string.banners_banner_material))!!.performClick()
        activity.pickInSheet(activity.getString(R.string.banners_banner_fabric))
        // Two banners at 2500 each give the 5000 awaited below.
        list().field(activity.getString(R.string.banners_count))!!.setText("2")
        waitUntil(what = "the cost of two banners") {
            // Only the digits are compared, so "5 000" reads as 5000.
            form()!!.findViewById<View>(R.id.priceBanner).texts().any { "5000" in it.filter(Char::isDigit) } &&
                activity.supportFragmentManager.all().none { it is LoaderOverlayFragment }
        }
        list().field(activity.getString(R.string.banners_text))!!.setText("Garage for sale")
        list().field(activity.getString(R.string.banners_corporate_phone_number))!!.setText("+79000000015")
        later()
        // Create is tapped after the banner text and the corporate phone have been filled in.
        form()!!.findViewById<View>(R.id.createButton).performClick()
        // The form closes and the internal tickets, asked again, list the new order beside the one made, not yet assigned.
        waitUntil(what = "the new banner order") {
            // Both the form and the loader must be gone before the refreshed list is checked for
            // the maker and an unassigned task.
            activity.supportFragmentManager.all().none { it is CreateBannerOrderTaskFragment || it is LoaderOverlayFragment } &&
                (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty()
                    .containsAll(listOf("Pechatnikov Lev", activity.getString(R.string.shared_specialist_not_assigned)))
        }
    }

    /**
     * Runs after each test.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend starts once, before any test in the class, under the "agent" name.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        // Stopped after the class's last test.
        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
