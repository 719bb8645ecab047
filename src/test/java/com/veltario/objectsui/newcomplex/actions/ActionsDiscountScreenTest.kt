package com.veltario.objectsui.newcomplex.actions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.texts
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/**
 * The actions and discounts of a new complex, opened as its card opens them through the app's dialog router after
 * sign-in (x86 only: the start opens ObjectBox): one row a building with its action, loaded from the backend for that
 * complex.
 */
@RunWith(RobolectricTestRunner::class)
class ActionsDiscountScreenTest {

    @Test
    fun theActionsOfTheComplexShowOneRowABuildingWithItsAction() {
        val activity = AppStart.signIn()
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(DialogRouter::class.java)
            .forward(Screens.ActionsDiscountScreen(10))

        var rows = emptyList<View>()
        AppStart.waitUntil(what = "the actions listed") {
            val screen = activity.supportFragmentManager.all().filterIsInstance<ActionsDiscountFragment>().firstOrNull()
            rows = screen?.view?.findViewById<RecyclerView>(R.id.recycler)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
            rows.isNotEmpty()
        }
        assertEquals(2, rows.size)
        val first = rows[0].texts()
        assertTrue(first.toString(), first.containsAll(listOf("Building 1", "Spring discount", "5% off every flat of the building")))
        val second = rows[1].texts()
        assertTrue(second.toString(), second.containsAll(listOf("Building 2", "Parking as a gift")))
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
