package com.mirarel.features.cottagevillage

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card of a cottage village, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CottageVillageTest {

    @Test
    fun aCottageVillageOpensItsCardWithItsDescription() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        // As a cottage village of the objects list opens it (EstateListPresenter).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.CottageVillageScreen(5))
        waitUntil(what = "the village's card") {
            (activity.tabScreen as? CottageVillageFragment)?.view?.texts().orEmpty()
                .any { "Plots and cottages by a pine forest" in it }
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
