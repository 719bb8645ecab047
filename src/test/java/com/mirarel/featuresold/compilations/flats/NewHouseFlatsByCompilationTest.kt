package com.mirarel.featuresold.compilations.flats

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-house flats of a compilation sent to a client, which an old ticket's compilations open for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class NewHouseFlatsByCompilationTest {

    @Test
    fun aCompilationOfNewHouseFlatsListsItsFlats() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's compilations list opens one so (CompilationsListPresenter.onNewHouseCompilationClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewHouseFlatsByCompilationScreen(listOf(6001L), "Compilation from 01.12", "Client"))
        waitUntil(what = "the compilation's flats") { activity.tabScreen is NewHouseFlatsByCompilationFragment }
        waitUntil(what = "the compilation's flat") { "7,300,000 ₽" in activity.tabScreen!!.requireView().texts() }
        // Only the flat sent (6001), not the other flat of its complex (6002).
        assertEquals(1, activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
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
