package com.mirarel.featuresold.realtorobjects

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.featuresold.OldTabs.street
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

/** A colleague's objects, which the old colleague card opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class RealtorObjectsTest {

    @Test
    fun aColleaguesObjectsListOnlyTheirObjects() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The colleague card's objects cell opens them so (SpecialistPresenter.onShowObjectsClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.RealtorObjectsScreen(102))
        waitUntil(what = "the colleague's objects") { activity.tabScreen is RealtorObjectsFragment }
        waitUntil(what = "the colleague's flat") { activity.tabScreen!!.street() != null }
        // Only user 102's flats (5003 on Nevsky, 9003 that his sell show names): the flats of the other users stay out.
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(2, list.adapter!!.itemCount)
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
