package com.mirarel.features.compilations

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.compilations.allObjects.AllObjectsByCompilationFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.objectsuiries.estate.EstatePreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects sent to a client in the compilations of the client's ticket, for a user in a space city. */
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

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
