/*
 * Presenter-to-screen commands: one flat for the header, and the group's flats for the list.
 */
package com.veltario.objectsui.groupflat

import com.arellomobile.mvp.MvpView
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.flat.FlatMiniPreviewUI

interface BaseGroupDetailedFlatView : MvpView {
    fun showFlat(flat: DetailedFlatsUi)
    fun showFlats(flats: List<FlatMiniPreviewUI>)
}
