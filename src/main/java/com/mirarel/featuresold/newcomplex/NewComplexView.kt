/*
 * Adds story, map, selected-flats, video-picker and clipboard calls to the inherited
 * BaseNewComplexView contract. Every method returns Unit, so a caller gets nothing back, and
 * NewComplexView$$State can store each call and replay it to views that attach later.
 */
package com.mirarel.featuresold.newcomplex

import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.newcomplexold.BaseNewComplexView

interface NewComplexView : BaseNewComplexView {
    fun showButtonMaps()
    fun showStories(objectStories: List<ObjectStoriesUi>, showStoryLoadButton: Boolean)
    fun hideStories()
    fun showMapDialog()
    fun setSelectedFlats(isVisible: Boolean, title: String)
    fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>)
    fun openMap(mapHelper: OpenMapHelper)
    fun showStoriesTip()
    fun disableScrollListener()

    fun showSingleVideoPicker()

    fun copyToClipboard(text: String)
}
