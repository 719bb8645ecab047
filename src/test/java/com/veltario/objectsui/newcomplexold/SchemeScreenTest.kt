package com.veltario.objectsui.newcomplexold

import android.os.SystemClock
import android.view.MotionEvent
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.NewComplexFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.newcomplex.genplan.GenplanFragment
import com.veltario.uikit.interactivegp.InteractiveGpView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The scheme of a new complex on its old card, for a user whose city is not a space city (x86 only: the start opens
 * ObjectBox): the card draws the complex's houses over the scheme picture (the stand-in's blank 100 x 100), and a tap
 * on the scheme opens the complex's genplan.
 */
@RunWith(RobolectricTestRunner::class)
class SchemeScreenTest {

    @Test
    fun theOldCardsSchemeShowsTheHousesAndOpensTheGenplan() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.NewComplexScreen(10))
        var scheme: InteractiveGpView? = null
        waitUntil(what = "the houses on the card's scheme") {
            scheme = (activity.tabScreen as? NewComplexFragment)?.view?.findViewById(R.id.interactiveMap)
            scheme?.getFirstPointX()?.let { it > 0f } == true
        }
        // House 1's outline spans 10-40 % by 10-60 % of the scheme, so 25, 35 is inside it.
        val down = SystemClock.uptimeMillis()
        scheme!!.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 25f, 35f, 0))
        scheme!!.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 25f, 35f, 0))
        waitUntil(what = "the complex's genplan") { activity.tabScreen is GenplanFragment }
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
