package com.mirarel.features.builder

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.builder.buildersprojects.BuilderProjectsFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** All the projects of a developer, opened from the developer's card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class BuilderProjectsTest {

    @Test
    fun aDevelopersProjectsListItsComplexes() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexScreen(newcomplexId = 11))
        waitUntil(what = "the complex's developer") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.clickText("Zeta Homes")
        waitUntil(what = "the developer") { (activity.tabScreen as? BuilderFragment)?.view?.texts().orEmpty().contains("Builds in the city since 2005") }
        // As the developer's card opens it (BuilderPresenter.onViewAllClick, offered above five complexes): the
        // projects screen lists the complexes that the developer's card loaded.
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.BuilderProjectsScreen(1))
        // The stand-in's developer 1 builds complexes 11 and 12 in the user's city.
        waitUntil(what = "the developer's complexes") {
            (activity.tabScreen as? BuilderProjectsFragment)?.takeIf { it.view != null }
                ?.newComplexesAdapter?.items?.filterIsInstance<NewComplexesInBuilder>()?.map { it.id } == listOf(11L, 12L)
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
