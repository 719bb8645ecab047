/*
 * Declares the screen calls specific to this feature on top of BaseNewComplexView;
 * NewComplexView$$State records and forwards each one to the attached views.
 */
package com.mirarel.features.newcomplex

import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.newcomplex.BaseNewComplexView

interface NewComplexView : BaseNewComplexView {

    fun showButtonMaps()
    fun openMap(mapHelper: OpenMapHelper)
    fun showMapDialog()
    fun setSelectedFlats(isVisible: Boolean, title: String)
    fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>)
    /**
     * Takes a whole StoriesState, so one call switches among loading, content, failure and none.
     */
    fun renderStories(state: StoriesState)
    fun showSingleVideoPicker()
    fun showStoriesTip()
    fun disableScrollListener()

}
