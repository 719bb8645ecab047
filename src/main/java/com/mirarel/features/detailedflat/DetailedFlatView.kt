/*
 * Declares the UI operations a detailed-flat screen offers its presenter: showing a flat with its
 * walls, selection state, progress and errors, plus link actions such as menu, share and
 * clipboard. Presenters call these through DetailedFlatView$$State, which queues each call for
 * attached and later views.
 */
package com.mirarel.features.detailedflat

import com.arellomobile.mvp.MvpView
import com.core.models.space.data.newcomplex.NewComplex
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.newcomplex.flat.DetailedFlatsUi
import com.veltario.models.data.walls.Wall

interface DetailedFlatView : MvpView {
    fun showFlat(flat: DetailedFlatsUi, walls: List<Wall>)
    fun updateSelectState(isSelected: Boolean, objectId: Long)
    fun showFlatNewComplexBlock(newComplex: NewComplex)
    fun showProgress()
    fun showLoadingError(error: Throwable)
    fun showMenuDialog(link: String)
    fun goToShare(link: String)
    fun copyToClipboard(link: String)
    fun setSelectedFlats(isVisible: Boolean, title: String)
    fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>)
}
