package com.fenritro.selector

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.fenritro.R
import com.fenritro.screens.builder.BuildersParams
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.cell.CellViewV2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/**
 * The selector screen as the filter opens it through the app's dialog router, here over the sign-in screen that the
 * program's start reaches (x86 only: the start opens ObjectBox): it lists what its configuration loads from the
 * backend and hands the picked ids back under the result code.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorScreenTest {

    @Test
    fun theBuildersSelectorListsTheCitysActiveBuildersAndHandsBackThePickedOne() {
        val activity = AppStart.start()
        val handedBack = mutableListOf<Any>()
        val resultCode = ResultBroadcasters.getFreeCode()
        ResultBroadcasters.setResultListener(resultCode) { handedBack += it }
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(DialogRouter::class.java)
            .forward(SelectorScreen(BuildersParams(cityId = 1, selectedIds = emptyList(), resultCode = resultCode)))

        var selector: SelectorFragment? = null
        AppStart.waitUntil(what = "the builders listed") {
            selector = activity.supportFragmentManager.all().filterIsInstance<SelectorFragment>().firstOrNull()
            selector?.view?.let { rows(it) }.orEmpty().isNotEmpty()
        }
        val view = selector!!.requireView()
        // Ordered by name, as the request asks; the closed builder and the other city's are left out.
        assertEquals(listOf("Alpha Build", "Zeta Homes"), rows(view).map { row -> row.texts().first { it.isNotBlank() } })

        rows(view)[1].performClick()
        view.findViewById<View>(R.id.doneButton).performClick()
        AppStart.waitUntil(what = "the picked builder handed back") { handedBack.isNotEmpty() }
        assertEquals(listOf(listOf(1L)), handedBack)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun rows(view: View): List<CellViewV2> =
        view.findViewById<RecyclerView>(R.id.recycler).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filterIsInstance<CellViewV2>()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        // The next class's start builds its activity's scopes anew.
        @JvmStatic @AfterClass
        fun stopBackend() {
            AppStart.stopBackend()
            AppStart.finish()
        }
    }
}
