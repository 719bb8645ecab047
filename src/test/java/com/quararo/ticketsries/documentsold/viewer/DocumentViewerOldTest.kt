package com.quararo.ticketsries.documentsold.viewer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.documentsold.TicketDocumentsFragment
import com.quararo.ticketsries.documentsold.adapter.DocumentAdapter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old document viewer (a user whose city is not a space city), opened from a ticket's documents: its menu deletes
 * the document or gives it another type, and the backend holds the change.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentViewerOldTest {

    /** Opens the documents of ticket [id] from its old card, the viewer of its one document, and the viewer's action [action]. */
    private fun chooseInViewer(activity: RootActivity, id: Long, client: String, action: Int): TicketDocumentsFragment {
        val card = openOldCard(activity, id, client)
        later()
        card.requireView().findViewById<View>(R.id.documents).performClick()
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().contains("pdf")
        }
        val documents = activity.tabScreen as TicketDocumentsFragment
        later()
        views(documents.requireView()).last { it.hasOnClickListeners() && "pdf" in it.texts() }.performClick()
        waitUntil(what = "the document viewer") { viewer(activity) != null }
        // The menu shows once the document's file has come.
        val menu = { viewer(activity)?.let(::views)?.filterIsInstance<TopBarView>()?.single()?.getItemView(0) }
        waitUntil(what = "the viewer's menu") { menu()?.hasOnClickListeners() == true }
        later()
        menu()!!.performClick()
        val text = activity.getString(action)
        val rows = { activity.shownFragments().filterIsInstance<BottomSheetSelectorFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the viewer's actions") { rows().any { it.parent is RecyclerView && text in it.texts() } }
        later()
        rows().first { it.parent is RecyclerView && text in it.texts() }.performClick()
        return documents
    }

    private fun viewer(activity: RootActivity) =
        activity.shownFragments().filterIsInstance<DocumentViewerFragment>().lastOrNull()?.view

    @Test
    fun theViewersDeleteMovesTheDocumentToTheDeletedOnes() {
        val activity = AppStart.signIn("oldagent")
        val documents = chooseInViewer(activity, 5001, "Ivanov Ivan", R.string.shared_delete)
        val delete = activity.getString(R.string.shared_delete)
        waitUntil(what = "the delete question") { activity.shownFragments().any { it is DialogFragment } }
        later()
        activity.shownFragments().filterIsInstance<DialogFragment>().last().requireView().clickText(delete)
        // The screen, loaded again, lists the document among the deleted ones.
        val deleted = activity.getString(R.string.estate_status_deleted)
        waitUntil(what = "the document among the deleted ones") {
            viewer(activity) == null && views(documents.requireView()).any { it is ViewGroup && it.texts().firstOrNull() == deleted && "pdf" in it.texts() }
        }
    }

    @Test
    fun theViewersChangeOfTypeGivesTheDocumentTheChosenType() {
        val activity = AppStart.signIn("oldagent")
        val documents = chooseInViewer(activity, 5006, "Kozlov Ilya", R.string.documents_change_type)
        val another = activity.getString(R.string.shared_another)
        pickInSelector(activity, another)
        // The screen, loaded again, holds the document under its new type ("another" is type 0).
        waitUntil(what = "the document of the new type") {
            viewer(activity) == null && views(documents.requireView()).filterIsInstance<RecyclerView>()
                .flatMap { (it.adapter as? DocumentAdapter)?.items.orEmpty() }.any { it.typeId == 0 }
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
