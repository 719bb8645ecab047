/*
 * Buffers and forwards the cottage village view calls, so the presenter can call the view whether
 * or not a screen is attached. Each override wraps its arguments in a matching command object and
 * records it through mViewCommands. It then forwards the call to every attached view and notifies
 * mViewCommands again. The strategy on each command decides what stays queued:
 * AddToEndSingleStrategy keeps only the latest command with that name for replay, and
 * OneExecutionStateStrategy removes it once it has run.
 */
package com.mirarel.featuresold.cottagevillage

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.cottagevillage.CottageVillageLandPreviewUi
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.currency.Currency
import com.quararo.map.view.YandexMapPoint

class `CottageVillageView$$State` : MvpViewState<CottageVillageView>(),
    CottageVillageView {

    /**
     * Holds a stories state for replay. A newer renderStories call replaces it in the queue, so
     * Loading followed by Content leaves only Content for a view that attaches later.
     */
    inner class RenderStoriesCommand(
        val state: StoriesState
    ) : ViewCommand<CottageVillageView>("renderStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.renderStories(state)
        }
    }

    /**
     * Carries no data. Under OneExecutionStateStrategy it runs once, so the picker is not reopened
     * when a view is recreated.
     */
    inner class ShowSingleVideoPickerCommand :
        ViewCommand<CottageVillageView>("showSingleVideoPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showSingleVideoPicker()
        }
    }

    /**
     * Keeps the sharing text until a view consumes the command.
     */
    inner class GoToShareCommand(val sharingText: String) :
        ViewCommand<CottageVillageView>("goToShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.goToShare(sharingText)
        }
    }

    inner class ShowStoriesTipCommand :
        ViewCommand<CottageVillageView>("showStoriesTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showStoriesTip()
        }
    }

    inner class DisableScrollListenerCommand :
        ViewCommand<CottageVillageView>("disableScrollListener", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.disableScrollListener()
        }
    }


    /**
     * These commands mirror members inherited through BaseCottageVillageView. Their arg0 and arg1
     * fields hold the call's arguments in order.
     */
    inner class RenderCommand(
        val arg0: CottageVillageUi
    ) : ViewCommand<CottageVillageView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.render(arg0)
        }
    }

    inner class ShowLoaderCommand
        : ViewCommand<CottageVillageView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showLoader()
        }
    }

    inner class ShowQueuesCommand(
        val arg0: List<CottageVillageLandPreviewUi>,
        val arg1: Currency
    )
        : ViewCommand<CottageVillageView>("showQueues", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showQueues(arg0, arg1)
        }
    }

    inner class ShowMapCommand(
        val arg0: Long,
        val arg1: YandexMapPoint
    )
        : ViewCommand<CottageVillageView>("showMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showMap(arg0, arg1)
        }
    }

    /**
     * The link may be null and is passed on unchanged. Running once means a reattached view does
     * not share again.
     */
    inner class ShareLinkCommand(
        val arg0: String?
    ) : ViewCommand<CottageVillageView>("shareLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.shareLink(arg0)
        }
    }

    inner class ShowFeatureSheetCommand(val arg0: CottageVillageCharacteristic)
        : ViewCommand<CottageVillageView>("showFeatureSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.showFeatureSheet(arg0)
        }
    }

    /**
     * Unlike the one-shot events, this is kept for replay, so a view attached later still receives
     * it.
     */
    inner class OnImageLoadedCommand
        : ViewCommand<CottageVillageView>("onImageLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CottageVillageView) {
            view.onImageLoaded()
        }
    }

    /**
     * Every override follows the same order: record, forward to each view, then release.
     */
    override fun renderStories(state: StoriesState) {
        val command = RenderStoriesCommand(state)
        // This must run before the empty check, because the recorded command is what a view
        // receives when it attaches later.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until some view
        // attaches and runs it.
        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.renderStories(state)
        }

        // Runs only after all attached views were called. For one-execution commands, this is
        // where they leave the queue.
        mViewCommands.afterApply(command)
    }

    override fun showSingleVideoPicker() {
        val command = ShowSingleVideoPickerCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showSingleVideoPicker()
        }

        mViewCommands.afterApply(command)
    }

    override fun goToShare(sharingText: String) {
        val command = GoToShareCommand(sharingText)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.goToShare(sharingText)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStoriesTip() {
        val command = ShowStoriesTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showStoriesTip()
        }

        mViewCommands.afterApply(command)
    }

    override fun disableScrollListener() {
        val command = DisableScrollListenerCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.disableScrollListener()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest ui model stays queued, because a later render replaces this command by its
     * name.
     */
    override fun render(ui: CottageVillageUi) {
        val command = RenderCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.render(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A later render does not remove this queued command, since AddToEndSingleStrategy only
     * replaces commands with the same name.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The lands list and currency are stored together in one command and replayed as a pair.
     */
    override fun showQueues(lands: List<CottageVillageLandPreviewUi>, currency: Currency) {
        val command = ShowQueuesCommand(lands, currency)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showQueues(lands, currency)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMap(id: Long, point: YandexMapPoint) {
        val command = ShowMapCommand(id, point)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showMap(id, point)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the share request waits in the queue and fires once on the next
     * attach.
     */
    override fun shareLink(link: String?) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.shareLink(link)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFeatureSheet(characteristic: CottageVillageCharacteristic) {
        val command = ShowFeatureSheetCommand(characteristic)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.showFeatureSheet(characteristic)
        }

        mViewCommands.afterApply(command)
    }

    override fun onImageLoaded() {
        val command = OnImageLoadedCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty())
            return

        mViews.forEach {
            it.onImageLoaded()
        }

        mViewCommands.afterApply(command)
    }
}
