/*
 * Records every BuilderView call as a Moxy command and forwards it to the views attached at that
 * moment. Each override builds a command, hands it to mViewCommands.beforeApply so its strategy
 * can queue or drop it, calls the same method on every attached view, then calls afterApply. The
 * command classes at the bottom hold the arguments and replay the call on a view. Their strategy
 * decides what stays queued for a view that attaches later: AddToEndSingle keeps only the latest
 * command of each kind, and OneExecution keeps a command only until it has been delivered.
 */
package com.mirarel.featuresold.builder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.builder.Builder
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.quararo.map.view.YandexMapPoint

/**
 * The presenter talks to this class instead of the real views; mViews and mViewCommands come from
 * MvpViewState.
 */
class `BuilderView$$State` : MvpViewState<BuilderView>(), BuilderView {
    /**
     * Every override follows this pattern. The command is queued before delivery so a view that
     * attaches later can replay it. With no view attached, only the queue changes and afterApply
     * is skipped, so a one-shot command like this one stays queued until a view receives it.
     */
    override fun mockMap() {
        val command = MockMapCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.mockMap()
            }
            // afterApply runs only after at least one view got the call, and it is the step that
            // drops a OneExecution command from the queue.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingle keeps only the newest showBuilder in the queue, so a reattached view is shown
     * the latest builder and not every earlier one.
     */
    override fun showBuilder(builder: Builder) {
        val command = ShowBuilderCommand(builder)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showBuilder(builder)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showBuilderContacts(builder: Builder) {
        val command = ShowBuilderContactsCommand(builder)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showBuilderContacts(builder)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMap(mapItems: List<YandexMapPoint>) {
        val command = ShowMapCommand(mapItems)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showMap(mapItems)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: once a view has fitted the map to its points, the command is not replayed when a
     * view reattaches.
     */
    override fun fitBounds(timeForceUpdateLocationSec: Int) {
        val command = FitBoundsCommand(timeForceUpdateLocationSec)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.fitBounds(timeForceUpdateLocationSec)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showNewComplexes(newComplexesInBuilders: List<NewComplexesInBuilder>, countComplexes: Int) {
        val command = ShowNewComplexesCommand(newComplexesInBuilders, countComplexes)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showNewComplexes(newComplexesInBuilders, countComplexes)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideMap() {
        val command = HideMapCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.hideMap()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideNewComplexList() {
        val command = HideNewComplexListCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.hideNewComplexList()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: with showLoader, showError and showLoader called while no view is attached, the
     * queue ends as showError then showLoader, because the second showLoader removes the first. A
     * view that attaches then sees the loader last.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTitleToolbar(title: String) {
        val command = ShowTitleToolbarCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showTitleToolbar(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(throwable: Throwable) {
        val command = ShowErrorCommand(throwable)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showError(throwable)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so the text is copied once per call and not again when a view reattaches.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.copyToClipboard(text)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The string passed to ViewCommand is the command's tag, and the strategy class decides how
     * the queue handles the command.
     */
    inner class MockMapCommand :
        ViewCommand<BuilderView>("mockMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.mockMap()
        }
    }

    inner class ShowBuilderCommand(val builder: Builder) :
        ViewCommand<BuilderView>("showBuilder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showBuilder(builder)
        }
    }

    inner class ShowBuilderContactsCommand(val builder: Builder) :
        ViewCommand<BuilderView>("showBuilderContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showBuilderContacts(builder)
        }
    }

    inner class ShowMapCommand(val mapItems: List<YandexMapPoint>) :
        ViewCommand<BuilderView>("showMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showMap(mapItems)
        }
    }

    inner class FitBoundsCommand(val timeForceUpdateLocationSec: Int) :
        ViewCommand<BuilderView>("fitBounds", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.fitBounds(timeForceUpdateLocationSec)
        }
    }

    /**
     * Both values are stored together, so a replay shows the list with the count it was sent with.
     */
    inner class ShowNewComplexesCommand(
        val newComplexesInBuilders: List<NewComplexesInBuilder>,
        val countComplexes: Int
    ) :
        ViewCommand<BuilderView>("showNewComplexes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showNewComplexes(newComplexesInBuilders, countComplexes)
        }
    }

    inner class HideMapCommand :
        ViewCommand<BuilderView>("hideMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.hideMap()
        }
    }

    inner class HideNewComplexListCommand :
        ViewCommand<BuilderView>("hideNewComplexList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.hideNewComplexList()
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<BuilderView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showLoader()
        }
    }

    inner class ShowTitleToolbarCommand(val title: String) :
        ViewCommand<BuilderView>("showTitleToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showTitleToolbar(title)
        }
    }

    /**
     * Because this stays queued under AddToEndSingle, every later attach shows the last error
     * again until another showError replaces it.
     */
    inner class ShowErrorCommand(val throwable: Throwable) :
        ViewCommand<BuilderView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showError(throwable)
        }
    }

    inner class CopyToClipboardCommand(val text: String) :
        ViewCommand<BuilderView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.copyToClipboard(text)
        }
    }
}
