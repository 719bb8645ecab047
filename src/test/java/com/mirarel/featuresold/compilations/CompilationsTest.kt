package com.mirarel.featuresold.compilations

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.compilations.estates.EstatesByCompilationFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects of a compilation sent to a client, which an old ticket's compilations open for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class CompilationsTest {

    @Test
    fun aCompilationListsItsObjects() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's compilations list opens one so (CompilationsListPresenter.onEstateCompilationClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.EstatesByCompilationScreen(listOf(5003L), "Compilation from 01.12", "Client"))
        waitUntil(what = "the compilation's objects") { activity.tabScreen is EstatesByCompilationFragment }
        waitUntil(what = "the compilation's flat") { activity.tabScreen!!.requireView().texts().any { "Nevsky" in it } }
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
