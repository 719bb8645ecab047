package com.mirarel.features.address

import android.view.View
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.quararo.map.ui.MapView
import com.quararo.ticketsries.createobject.CreateObjectFragment
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import kotlin.math.abs
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address map of the new object form (a space city's sale ticket, user agent), opened by the form's map button. */
@RunWith(RobolectricTestRunner::class)
class AddressSelectionMapTest {

    @Test
    fun theObjectFormsMapButtonOpensTheMapAtTheTicketsOffice() {
        val (activity, card) = openCard(5001)
        val add = card.requireView().findViewById<View>(com.quararo.ticketsries.R.id.createObject)
        waitUntil(what = "the card's add object") { add.visibility == View.VISIBLE }
        later()
        add.performClick()
        // The first stage of the form as the backend gives it holds the button that picks the address on the map.
        var button: View? = null
        waitUntil(what = "the form's map button") {
            button = activity.shownFragments().filterIsInstance<CreateObjectFragment>().firstOrNull()?.view
                ?.let { form -> views(form).firstOrNull { it.hasOnClickListeners() && it.isShown && "Select on the map" in it.texts() } }
            button != null
        }
        later()
        button!!.performClick()
        // No address is typed yet, so the map opens at the office; the ticket's office has no coordinates: the default city's.
        val map = { activity.shownFragments().filterIsInstance<AddressSelectionMapFragment>().firstOrNull()?.view }
        waitUntil(what = "the map at the office") {
            map()?.findViewById<MapView>(R.id.map)?.map?.cameraPosition?.target
                ?.let { abs(it.latitude - DEFAULT_CITY_LOCATION.latitude) < 1e-4 && abs(it.longitude - DEFAULT_CITY_LOCATION.longitude) < 1e-4 } == true
        }
        // The address under the camera is looked up; the stand-in's map search finds none there, and the sheet says so.
        waitUntil(what = "the sheet's answer") { activity.getString(R.string.errors_has_occurred) in map()!!.texts() }
        later()
        map()!!.findViewById<View>(R.id.topBarNavigationIcon).performClick()
        waitUntil(what = "the map closed") { map() == null }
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
