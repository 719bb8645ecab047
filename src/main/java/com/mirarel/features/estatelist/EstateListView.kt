/*
 * Declares the calls a presenter can make on the estate list screen: showing results and their
 * empty, refresh and page-loading states, sorting and long-click menus, the selection bar, the
 * application banner, subtitle and top bar. Because it extends MvpView, these calls normally reach
 * the screen through EstateListView$$State, which queues each call under a strategy and replays it
 * or drops it when a view attaches.
 */
package com.mirarel.features.estatelist

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions

/**
 * A method whose command stays in the view state queue runs again with the same arguments on each
 * view that attaches later, so implementations should give the same result when called repeatedly.
 */
interface EstateListView : MvpView {

    fun showSortOptionsDialog(selected: SearchSortingOptions, options: List<SearchSortingOptions>)

    fun showCreateDemandsTip()

    fun changeCountFilledFields(count: Int)

    fun showData(data: List<EstateObjectPreviewRies>)

    fun showEmptyProgress()

    fun showEmptyView()

    fun showEmptyError(error: Throwable)

    fun showRefreshProgress()

    fun hideRefreshProgress()

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showRefreshError(error: Throwable)

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

    fun setApplicationBanner(banner: ApplicationBannerItemData)

    fun copyToClipBoard(text: String)

    fun hideSelectObjects()

    fun showSelectObjects()

    fun setSelectedObjectsText(text: String)

    fun setSelectedViewListener(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean)

    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    fun showCallDialog()

    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    fun updateIconIsVisible(isVisible: Boolean, position: Int)

    fun showEstateLongClickActions(actions: List<EstateLongClickActions>, estateId: Long)

    fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>, newComplexId: Long)

    fun setTopbar(needShowDemand: Boolean)

}
