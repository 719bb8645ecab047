package com.quararo.ticketsries.detailedold

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.quararo.ticketsries.detailedold.transfer.TransferTicketFragment
import com.veltario.uikit.text.field.TextFieldView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.later
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.quararo.ticketsries.detailedold.cancel.CancelTicketFragment
import com.quararo.ticketsries.documentsold.TicketDocumentsFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.ticketstageold.TicketStageFragment
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every view under [view] and the view itself (shared by the old tickets screens' tests). */
internal fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

/**
 * Opens the old card of ticket [id] through the tab's router, as the tickets list's navigator does for a tapped ticket
 * (TicketListNavigatorImpl); waits until it shows the ticket of [client].
 */
internal fun openOldCard(activity: RootActivity, id: Long, client: String): DetailedTicketFragment {
    waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
    (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
        .forward(TicketScreens.DetailedTicketScreen(id))
    waitUntil(what = "the old ticket card") {
        (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { client in it }
    }
    return activity.tabScreen as DetailedTicketFragment
}

/** Taps the card's menu icon and the menu's row of [item] (the rows list the items in their order). */
internal fun chooseFromMenu(activity: RootActivity, card: DetailedTicketFragment, item: DetailedTicketMenuItem) {
    later()
    views(card.requireView().findViewById(R.id.ticketTopBar)).last { it.hasOnClickListeners() }.performClick()
    waitUntil(what = "the ticket menu") { activity.shownFragments().any { it is BottomSheetSelectorFragment } }
    later()
    val rows = views(activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().single().requireView())
        .filterIsInstance<RecyclerView>().first()
    rows.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
}

/**
 * The old ticket card of a user whose city is not a space city: its stages, documents, comments, deposit and its menu's Suspend
 * (and the card's In work), Transfer and Cancel (and the card's Restore); its client fixed in PIK; a visit fixed.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class DetailedTicketOldTest {

    /** Signs in as oldagent and opens the old card of ticket [id], the ticket of [client]. */
    private fun openCard(id: Long, client: String): Pair<RootActivity, DetailedTicketFragment> {
        val activity = AppStart.signIn("oldagent")
        return activity to openOldCard(activity, id, client)
    }

    @Test
    fun theDocumentsCellOpensTheTicketsDocuments() {
        val (activity, card) = openCard(5001, "Ivanov Ivan")
        later()
        card.requireView().findViewById<View>(R.id.documents).performClick()
        // The document the ticket holds in the backend is listed (its row shows the file's type).
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().contains("pdf")
        }
    }

    @Test
    fun theStagesOpenTheTicketsStageScreen() {
        val (activity, card) = openCard(5001, "Ivanov Ivan")
        waitUntil(what = "the ticket's stages") { card.requireView().texts().contains("Contract") }
        later()
        views(card.requireView().findViewById(R.id.stagesContainer)).first { it.hasOnClickListeners() && "Contract" in it.texts() }
            .performClick()
        waitUntil(what = "the stage screen") {
            activity.shownFragments().filterIsInstance<TicketStageFragment>().any { it.requireView().texts().contains("Deal") }
        }
    }

    @Test
    fun aTicketOnDepositShowsItsDepositAndWhetherItsDocumentsAreReady() {
        val (activity, card) = openCard(5002, "Petrova Anna")
        val deposit = activity.getString(R.string.shared_two_item, activity.getString(R.string.shared_status_on_deposit), activity.getString(R.string.documents_ready))
        waitUntil(what = "the deposit banner") { deposit in card.requireView().findViewById<View>(R.id.delayCancelDepositDate).texts() }
    }

    @Test
    fun theCommentsCellShowsTheTicketsNotesWithTheirAuthors() {
        val (activity, card) = openCard(5001, "Ivanov Ivan")
        later()
        card.requireView().findViewById<View>(R.id.comments).performClick()
        // The sheet's list gets no height here, so its row is made as the list makes it.
        waitUntil(what = "the ticket's comments") {
            activity.shownFragments().filterIsInstance<BaseTicketCommentsFragment>().any { comments ->
                val list = comments.requireView().findViewById<RecyclerView>(R.id.ticketCommentsList)
                @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                adapter.itemCount == 1 && adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
                    .itemView.texts().containsAll(listOf("Client asks for a call in the evening", "Old Agent"))
            }
        }
    }

    @Test
    fun theMenusSuspendDefersTheTicketToThePickedDateAndInWorkTakesItBack() {
        val (activity, card) = openCard(5005, "Smirnova Olga")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.SUSPEND)
        waitUntil(what = "the date picker") {
            activity.shownFragments().any { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) != null }
        }
        later()
        activity.shownFragments().first { it.view?.findViewById<View>(com.google.android.material.R.id.confirm_button) != null }
            .requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // The card reloads the deferred ticket and offers to take it back into work.
        waitUntil(what = "the in-work button") { card.requireView().texts().contains(card.getString(R.string.tickets_in_work)) }
        later()
        val banner = card.requireView().findViewById<View>(R.id.delayCancelDepositDate)
        views(banner).last { it.hasOnClickListeners() && card.getString(R.string.tickets_in_work) in it.texts() }.performClick()
        // The backend takes it back into work: the card, loaded again, drops the deferral's banner.
        waitUntil(what = "the deferral's banner gone") { banner.visibility == View.GONE }
    }

    @Test
    fun theFixInPikRegistersTheClientByThePhone() {
        val (activity, card) = openCard(5005, "Smirnova Olga")
        // The ticket is in the PIK integration and its client not yet registered there.
        waitUntil(what = "the fix in PIK") { card.requireView().findViewById<View>(R.id.fixClientInPikShort).visibility == View.VISIBLE }
        later()
        card.requireView().findViewById<View>(R.id.fixClientInPikShort).performClick()
        // The backend registers the client: the card shows the registration in place of the button, and tells it was sent.
        waitUntil(what = "the client fixed in PIK") {
            card.requireView().findViewById<View>(R.id.fixedInPikCellShort).visibility == View.VISIBLE &&
                card.requireView().findViewById<View>(R.id.fixClientInPikShort).visibility == View.GONE &&
                activity.window.decorView.texts().contains(activity.getString(R.string.request_for_fixation_was_sent))
        }
    }

    @Test
    fun theFixVisitFromAfarIsFixedWhenTheRealtorSaysTheyAreAtTheObject() {
        val (activity, card) = openCard(5012, "Lebedev Artem")
        // Location is allowed; with no location services the place the device gives is far from the object.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val onObject = activity.getString(R.string.i_am_on_object)
        later()
        card.requireView().findViewById<View>(R.id.fixVisit).performClick()
        waitUntil(what = "the distance question") { activity.shownFragments().any { it.view?.texts().orEmpty().contains(onObject) } }
        later()
        activity.shownFragments().last { it.view?.texts().orEmpty().contains(onObject) }.requireView().clickText(onObject)
        // The backend fixes the visit the realtor insists on: the card shows it in place of the button.
        waitUntil(what = "the visit fixed") {
            card.requireView().findViewById<View>(R.id.visitInfo).visibility == View.VISIBLE &&
                card.requireView().findViewById<View>(R.id.fixVisit).visibility == View.GONE
        }
    }

    @Test
    fun theMenusCancelClosesTheTicketWithTheChosenReasonAndRestoreReopensIt() {
        val (activity, card) = openCard(5004, "Orlov Pavel")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.CANCEL)
        waitUntil(what = "the cancel reasons") {
            activity.shownFragments().filterIsInstance<CancelTicketFragment>()
                .any { (it.requireView().findViewById<RecyclerView>(R.id.cancelTicketReasonsList).adapter?.itemCount ?: 0) > 0 }
        }
        later()
        activity.shownFragments().filterIsInstance<CancelTicketFragment>().single().requireView()
            .findViewById<View>(R.id.cancelTicketCancelButton).performClick()
        // The card closes; opened again, the cancelled ticket offers to be restored.
        waitUntil(what = "the card to close") { activity.tabScreen !is DetailedTicketFragment }
        val reopened = openOldCard(activity, 5004, "Orlov Pavel")
        waitUntil(what = "the restore button") { reopened.requireView().texts().contains(activity.getString(R.string.shared_restore)) }
        later()
        val banner = reopened.requireView().findViewById<View>(R.id.delayCancelDepositDate)
        views(banner).last { it.hasOnClickListeners() && activity.getString(R.string.shared_restore) in it.texts() }.performClick()
        // The backend reopens it: the card, loaded again, drops the cancel's banner.
        waitUntil(what = "the cancel's banner gone") { banner.visibility == View.GONE }
    }

    @Test
    fun theMenusTransferHandsTheTicketToTheChosenRealtor() {
        val (activity, card) = openCard(5006, "Kozlov Ilya")
        chooseFromMenu(activity, card, DetailedTicketMenuItem.TRANSFER)
        waitUntil(what = "the transfer dialog") { activity.shownFragments().any { it is TransferTicketFragment } }
        val dialog = activity.shownFragments().filterIsInstance<TransferTicketFragment>().single().requireView()
        later()
        // The reasons come from the catalogue, the realtors from the staff the backend lists.
        dialog.findViewById<View>(R.id.reasonView).performClick()
        pickInSelector(activity, "Agent is on leave")
        dialog.findViewById<View>(R.id.realtorView).performClick()
        pickInSelector(activity, "Petrov Sergey")
        waitUntil(what = "the choices shown") { dialog.texts().containsAll(listOf("Agent is on leave", "Petrov Sergey")) }
        dialog.findViewById<TextFieldView>(R.id.percentView).setText("50")
        dialog.findViewById<View>(R.id.transferButton).performClick()
        // The backend takes the transfer: the card closes and the program tells it went through.
        waitUntil(what = "the card to close and the notice") {
            activity.tabScreen !is DetailedTicketFragment &&
                activity.window.decorView.texts().contains(activity.getString(R.string.tickets_success_transfer))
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
