package com.veltario.uikit.interactivemap

import android.graphics.Bitmap
import android.view.MotionEvent
import com.mirarel.AppStart.themedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cottage village's scheme as its lands screen sets it: a tapped land is the one whose outline holds the tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InteractiveMapViewTest {

    @Test
    fun aTapOnALandIsReportedForItAlthoughAnEarlierNeighboursBoxHoldsItToo() {
        val activity = themedActivity()
        val selected = mutableListOf<Long>()
        val scheme = InteractiveMapView(activity, null)
        scheme.setImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), object : InteractiveMapActions {
            override fun onLandSelect(cottageId: Long, landId: Long) { selected += landId }
        })
        // Two triangles split the square 10..40 along a diagonal: each one's box is the whole square, and 35, 35 lies in land 802.
        scheme.setLands(listOf(
            InteractiveLand(8, 801, listOf(10L to 10L, 10L to 40L, 40L to 10L), false, InteractiveLandStatus.Active),
            InteractiveLand(8, 802, listOf(40L to 40L, 10L to 40L, 40L to 10L), false, InteractiveLandStatus.Sold)))
        scheme.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 35f, 35f, 0))
        assertEquals(listOf(802L), selected)
    }
}
