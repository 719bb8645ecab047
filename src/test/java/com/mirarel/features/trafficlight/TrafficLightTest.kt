package com.mirarel.features.trafficlight

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.trafficlight.my.MyTrafficLightFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The traffic light: opened from the menu, the user's own page asks for last month, which the backend has not counted. */
@RunWith(RobolectricTestRunner::class)
class TrafficLightTest {

    @Test
    fun aMonthWithNoRatingShowsNotCounted() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.trafficLight)
        waitUntil(what = "the traffic light") { activity.tabScreen is TrafficLightFragment }
        waitUntil(what = "the not-counted notice") {
            activity.find<MyTrafficLightFragment>()?.view?.findViewById<View>(R.id.myTrafficLightNotCounted)
                ?.visibility == View.VISIBLE
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
