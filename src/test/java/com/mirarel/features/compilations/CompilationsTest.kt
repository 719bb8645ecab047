package com.mirarel.features.compilations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.features.compilations.allObjects.AllObjectsByCompilationFragment
import com.mirarel.features.compilations.notsendedcompilation.NotSendedCompilationFragment
import com.mirarel.features.compilations.sendedcompilation.SendedCompilationFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.quararo.ticketsries.compilation.list.CompilationsListFragment
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketNavigator

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.objectsuiries.estate.EstatePreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compilations of a client's ticket and the objects they hold, sent to the client or not yet, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CompilationsTest {

    @Test
    fun aTicketsCompilationsListTheirObjects() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        // As the ticket's compilations list opens it (TicketNavigatorImpl.forwardToAllObjectsCompilationScreen).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.AlLObjectsByCompilationScreen(5001, "Compilations", "Ticket 5001"))
        waitUntil(what = "the compilations' objects") { activity.tabScreen is AllObjectsByCompilationFragment }
        // The stand-in's compilations of ticket 5001 hold flat 7002 only.
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil(what = "the compiled flat") {
            (list.adapter as PaginationAdapter).getItems().filterIsInstance<EstatePreviewUi>().map { it.id } == listOf(7002L)
        }
    }

    /** Opens the compilations page of purchase ticket 5002's shows and compilations, as the ticket's card opens them. */
    private fun openCompilations(): RootActivity {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(TicketNavigator::class.java)
            .forwardToShowsAndCompilationsScreen(R.string.shared_shows_and_compilations, 5002, ShowsBy.TICKET)
        waitUntil(what = "the shows and compilations") { activity.tabScreen is ShowsAndCompilationsFragment }
        val compilations = activity.getString(R.string.tickets_compilations)
        waitUntil(what = "the compilations' tab") { compilations in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as ShowsAndCompilationsFragment).clickText(compilations)
        return activity
    }

    /** The ids of the objects that the screen's list [listId] holds. */
    private fun RootActivity.listed(listId: Int): List<Long> = (tabScreen?.view?.findViewById<RecyclerView>(listId)?.adapter as? PaginationAdapter)
        ?.getItems().orEmpty().filterIsInstance<EstateObjectPreview>().map { it.id }

    /** Taps the row of the ticket's compilations whose title (its date and whom it went to) holds [target]. */
    private fun RootActivity.openCompilation(target: String) {
        var row: View? = null
        waitUntil(what = "the compilation $target") {
            val list = find<CompilationsListFragment>()?.view?.findViewById<RecyclerView>(R.id.compilations)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { row -> row.texts().any { target in it } }
            row != null
        }
        later()
        row!!.performClick()
    }

    @Test
    fun aSentCompilationOfATicketListsItsObjects() {
        val activity = openCompilations()
        // The stand-in's compilation of ticket 5002 sent by messenger holds flat 7002.
        activity.openCompilation(activity.getString(R.string.shared_en_messenger))
        waitUntil(what = "the sent compilation's flat") { activity.tabScreen is SendedCompilationFragment && activity.listed(R.id.list) == listOf(7002L) }
    }

    @Test
    fun aCompilationNotSentYetListsItsObjects() {
        val activity = openCompilations()
        // The stand-in's compilation of ticket 5002 not sent yet holds flat 7001.
        activity.openCompilation(activity.getString(R.string.shared_not_send_female))
        waitUntil(what = "the flat to send") { activity.tabScreen is NotSendedCompilationFragment && activity.listed(R.id.list) == listOf(7001L) }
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
