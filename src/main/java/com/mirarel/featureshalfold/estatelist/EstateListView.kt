/*
 * Declares the screen operations a presenter can ask of the estate list: the list content with its
 * empty, refresh and page-loading states and errors, selection mode, banner, subtitle, sort and
 * call dialogs, long-press action menus and clipboard copy. Because it extends MvpView, every call
 * goes through the state class in EstateListViewState.kt, which queues it and forwards it to
 * attached views.
 */
package com.mirarel.featureshalfold.estatelist

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions

interface EstateListView : MvpView {

    fun updateIconIsVisible(isVisible: Boolean, position: Int)

    fun setApplicationBanner(data: ApplicationBannerItemData?)

    fun hideSelectObjects()

    fun showSelectObjects()

    fun setSelectedObjectsText(str: String?)

    /**
     * The three values travel in one call, so the state class stores them as one unit and a
     * reattached view gets only the latest combination.
     */
    fun setSelectedViewListener(counter: Int, objClass: ObjectClass?, isCottageVillage: Boolean)

    fun showSelectedObjectsBottomSheet(data: List<SheetSelectorParamsItem>?)

    fun showData(data: List<EstateObjectPreviewRies>?)

    fun showEmptyProgress()

    fun showEmptyView()

    /**
     * Empty, refresh and page-loading each have their own error call, and each takes a nullable
     * Throwable that is passed on unchanged.
     */
    fun showEmptyError(throwable: Throwable?)

    fun showRefreshProgress()

    fun hideRefreshProgress()

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showRefreshError(throwable: Throwable?)

    fun showPageLoadingError(throwable: Throwable?)

    fun hidePageLoadingError()

    fun changeCountFilledFields(count: Int)

    fun showSortOptionsDialog(savedValue: SearchSortingOptions?, filters: List<SearchSortingOptions>?)

    fun showCallDialog()

    /**
     * Both long-click menus pair a nullable action list with the id of the pressed item; the state
     * class delivers these once instead of replaying them.
     */
    fun showEstateLongClickActions(actions: List<EstateLongClickActions>?, objectId: Long)

    fun showNewComplexLongClickActions(actions: List<NewComplexLongClickActions>?, itemId: Long)

    fun copyToClipBoard(text: String?)

    fun updateSubtitle(searchSubtitle: SearchSubtitle?)
}
