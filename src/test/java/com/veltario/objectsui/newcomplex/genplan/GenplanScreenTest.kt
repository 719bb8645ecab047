package com.veltario.objectsui.newcomplex.genplan

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.newcomplex.genplan.training.GenplanTrainingFragment
import com.veltario.uikit.interactivegp.InteractiveGpView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The genplan of a new complex, opened in the objects tab as the old new complex card opens it (x86 only: the start
 * opens ObjectBox): the complex's houses from the backend drawn over the scheme; a house tapped on the scheme shows
 * its name and flats, and its button opens the house's flats; the first genplan shown opens its training.
 */
@RunWith(RobolectricTestRunner::class)
class GenplanScreenTest {

    private fun openGenplan() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the objects tab") { tabScreen is HasInjector }
        (tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.GenplanScreen(SCHEME, 10, false, 2))
    }

    @Test
    fun aHouseTappedOnTheSchemeShowsItsFlatsButtonThatOpensItsFlats() {
        val activity = openGenplan()

        var map: InteractiveGpView? = null
        waitUntil(what = "the houses on the scheme") {
            map = (activity.tabScreen as? GenplanFragment)?.view?.findViewById(R.id.interactiveMap)
            map?.getFirstPointX()?.let { it > 0f } == true
        }
        // The scheme is 200 x 100 px and house 1's outline spans 10-40 % by 10-60 %, so 50, 35 is inside it.
        tap(map!!, 50f, 35f)
        val view = activity.tabScreen!!.requireView()
        waitUntil(what = "the house's info") { view.findViewById<View>(R.id.infoBanner).texts().contains("House 1") }
        val button = view.findViewById<View>(R.id.buttonSelect)
        assertTrue(button.texts().toString(), button.texts().any { "7" in it })

        button.performClick()
        waitUntil(what = "the house's flats") { activity.tabScreen is FlatListFragment }
    }

    @Test
    fun theFirstShownGenplanOpensItsTrainingWhoseButtonClosesIt() {
        val activity = openGenplan()

        var training: GenplanTrainingFragment? = null
        waitUntil(what = "the genplan's training") {
            training = activity.supportFragmentManager.all().filterIsInstance<GenplanTrainingFragment>().firstOrNull { it.view != null }
            training != null
        }
        later()
        training!!.requireView().findViewById<View>(R.id.trainingSubmit).performClick()
        waitUntil(what = "the training closed") { activity.supportFragmentManager.all().none { it is GenplanTrainingFragment } }
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        /** The complex's scheme as the card hands it on: an image of 200 x 100 px. */
        private const val SCHEME = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMgAAABkCAIAAABM5OhcAAAAxklEQVR42u3SMQ0AAAzDsPIn3aKYtMOGECWFA5EAY2EsjAXGwlgYC4yFsTAWGAtjYSwwFsbCWGAsjIWxwFgYC2OBsTAWxgJjYSyMBcbCWBgLjIWxMBYYC2NhLDAWxsJYYCyMhbHAWBgLY4GxMBbGAmNhLIwFxsJYGAuMhbEwFhgLY2EsMBbGwlhgLIyFscBYGAtjgbEwFsYCY2EsjAXGwlgYC4yFsTAWGAtjYSwwFsbCWBgLjIWxMBYYC2NhLDAWxsJYYCx+GyYcg0iDFNMFAAAAAElFTkSuQmCC"

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
