/*
 * Callbacks from the plan view for a tap on the plan and for a cleared selection.
 */
package com.veltario.uikit.interactivegp

import com.veltario.uikit.interactivegp.provider.NewHouseLand

interface InteractiveGpActions {
    fun onClickGenplan(newHouse: NewHouseLand?, scheme: String?, cityId: Long?)
    fun onMarkerCleared()
}
