package com.mirarel.features.demand.objects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.detailed.openDemand
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects that a ticket's demand finds, opened from the demand's card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class DemandObjectsTest {

    @Test
    fun theDemandsShowObjectsButtonListsTheObjectsItsFilterFinds() {
        val (activity, demand) = openDemand(5002)
        later()
        demand.requireView().findViewById<View>(R.id.bottomButton).performClick()
        // The demand asks for two-room flats from 5 to 8 million: of the stand-in's objects only 7001.
        waitUntil(what = "the demand's objects") {
            (activity.tabScreen as? DemandObjectsFragment)?.view?.findViewById<RecyclerView>(R.id.list)
                ?.let { (it.adapter as PaginationAdapter).getItems().filterIsInstance<EstateObjectPreview>().map { flat -> flat.id } } == listOf(7001L)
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
