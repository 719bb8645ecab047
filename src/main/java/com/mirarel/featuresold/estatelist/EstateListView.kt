/*
 * Declares what a presenter can ask the estate list screen to do: show data, show empty, refresh
 * and page-loading states with their errors, show banners, manage selection mode, sorting and the
 * subtitle, and open long-click menus. Calls reach real views through EstateListView$$State, which
 * queues each call so it can be replayed to a view that attaches later.
 */
package com.mirarel.featuresold.estatelist

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions

interface EstateListView : MvpView {
    fun showData(data: List<EstateObjectPreviewRies>)

    fun showBanner()

    fun showEmptyProgress()

    fun showEmptyView()

    fun showEmptyError(error: Throwable)

    fun showRefreshProgress()

    fun hideRefreshProgress()

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showRefreshError(error: Throwable)

    fun showPageLoadingError(error: Throwable)

    /**
     * Each show/hide pair is two independent calls. The state class replays both in the order they
     * were called, so the later call decides what a reattached view shows.
     */
    fun hidePageLoadingError()

    fun setApplicationBanner(banner: ApplicationBannerItemData?)

    /**
     * The state class queues this as a one-shot command, so it runs once and is not repeated when
     * a view reattaches.
     */
    fun copyToClipBoard(text: String?)

    fun hideSelectObjects()

    fun showSelectObjects()

    fun setSelectedObjectsText(text : String)

    fun setSelectedViewListener(count: Int, estateClass: EstateClass, isCottageVillage: Boolean)

    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    fun showSortOptionsDialog(selected: SearchSortingOptions, options: List<SearchSortingOptions>)

    fun changeCountFilledFields(count : Int)

    fun showCallDialog()

    fun updateSubtitle(searchSubtitle: SearchSubtitle?)

    fun updateIconIsVisible(isVisible: Boolean, position: Int)

    fun showEstateLongClickActions(actions: List<EstateLongClickActions>, estateId: Long)

    fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>, newComplexId: Long)
}
