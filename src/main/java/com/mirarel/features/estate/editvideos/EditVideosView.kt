/*
 * Lists the commands the edit videos presenter sends to its screen, each with its strategy for
 * keeping it. The four content calls share CONTENT_TAG and the two menu calls share MENU_TAG, so a
 * screen that attaches later receives only the newest content state and the newest menu state.
 * Each of the other calls keeps at most its latest command, except the bottom sheet and the
 * link-field clearing, which are not kept at all.
 */
package com.mirarel.features.estate.editvideos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi

interface EditVideosView : MvpView {

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showVideos(items: List<Any>)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = CONTENT_TAG)
    fun showUploading()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = MENU_TAG)
    fun setSelectMode(isSelectMode: Boolean, videosCount: Int)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = MENU_TAG)
    fun hideMenu()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBottomSheet(options: List<SheetSelectorParamsItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearYoutubeLinkField()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUploadButtonVisibility(isVisible: Boolean)

    companion object {
        // The two tags must stay different, or content and menu commands would replace each other.
        const val CONTENT_TAG = "CONTENT"
        const val MENU_TAG = "MENU"
    }
}
