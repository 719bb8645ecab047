/*
 * Each view method builds a command through the command helper and passes it to run. Content and
 * menu calls take the shared tags from EditVideosView. Every other call is tagged with its own
 * method name. The bottom sheet and the clearing of the link field use the one-execution strategy,
 * and the rest use add-to-end-single.
 */
package com.mirarel.features.estate.editvideos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.estate.editvideos.EditVideosView.Companion.CONTENT_TAG
import com.mirarel.features.estate.editvideos.EditVideosView.Companion.MENU_TAG
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi

/**
 * Proxy view: each call is recorded under its strategy and forwarded to the attached views.
 * Commands of one tag replace each other (content: loader, error, videos, upload form; menu).
 */
class `EditVideosView$$State` : MvpViewState<EditVideosView>(), EditVideosView {

    /**
     * beforeApply records the command before any view sees it; with no view attached the method
     * returns early, so afterApply runs only after at least one view has received the command.
     */
    private fun run(command: ViewCommand<EditVideosView>) {
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * The anonymous command keeps the call's arguments captured in action and applies them to
     * whichever view it is given; the tag is what the strategy matches commands by.
     */
    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (EditVideosView) -> Unit
    ) = object : ViewCommand<EditVideosView>(tag, strategy) {
        override fun apply(mvpView: EditVideosView) = action(mvpView)
    }

    override fun showLoader() =
        run(command(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showLoader() })

    override fun showError(error: Throwable) =
        run(command(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showError(error) })

    override fun showVideos(items: List<Any>) =
        run(command(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showVideos(items) })

    override fun showUploading() =
        run(command(CONTENT_TAG, AddToEndSingleStrategyByTag::class.java) { it.showUploading() })

    override fun setSelectMode(isSelectMode: Boolean, videosCount: Int) =
        run(command(MENU_TAG, AddToEndSingleStrategyByTag::class.java) { it.setSelectMode(isSelectMode, videosCount) })

    override fun hideMenu() =
        run(command(MENU_TAG, AddToEndSingleStrategyByTag::class.java) { it.hideMenu() })

    /**
     * Tagged by its method name, so a new count replaces only the previous setSelectedCount.
     */
    override fun setSelectedCount(count: Int) =
        run(command("setSelectedCount", AddToEndSingleStrategy::class.java) { it.setSelectedCount(count) })

    override fun fillAlert(ui: AlertUi) =
        run(command("fillAlert", AddToEndSingleStrategy::class.java) { it.fillAlert(ui) })

    /**
     * One-execution: shown on the views attached now and not kept to be shown again later.
     */
    override fun showBottomSheet(options: List<SheetSelectorParamsItem>) =
        run(command("showBottomSheet", OneExecutionStateStrategy::class.java) { it.showBottomSheet(options) })

    override fun clearYoutubeLinkField() =
        run(command("clearYoutubeLinkField", OneExecutionStateStrategy::class.java) { it.clearYoutubeLinkField() })

    override fun setUploadButtonVisibility(isVisible: Boolean) =
        run(command("setUploadButtonVisibility", AddToEndSingleStrategy::class.java) { it.setUploadButtonVisibility(isVisible) })
}
