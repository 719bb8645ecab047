package com.veltario.objectsui

import android.view.View
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.map.ui.MapView

/** Test helper for the small map blocks (StaticMapBlockView) of the object cards. */
object MapBlocks {

    /**
     * Waits until the map block [id] of the screen on top of the tab shows its pins (a card sets the block's tap
     * listener with them; the block is visible in the layout before that) and taps it as the user does.
     */
    fun RootActivity.tapMapBlock(id: Int) {
        var block: View? = null
        waitUntil(what = "the card's map block with its pins") {
            block = tabScreen?.view?.findViewById(id)
            block?.findViewById<MapView>(R.id.map)?.map?.mapObjects?.placemarks().orEmpty().isNotEmpty()
        }
        block!!.findViewById<View>(R.id.map).performClick()
    }
}
