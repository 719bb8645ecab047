/*
 * Records each call made on the builder screen's view so it can be replayed to views that attach
 * later, and forwards the call at once to any views already attached. Each interface method wraps
 * its arguments in a command object and hands it to the command queue with beforeApply. It then
 * calls the same method on every attached view and reports completion with afterApply. The
 * strategy given to each command decides what the queue keeps. AddToEndSingleStrategy commands
 * leave only the latest command of their class for replay, while OneExecutionStateStrategy
 * commands run once and are then dropped.
 */
package com.mirarel.features.builder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.quararo.map.view.YandexMapPoint

/**
 * Stands in for the real view on the presenter side; mViews holds the attached views and
 * mViewCommands the replay queue, both inherited from MvpViewState.
 */
open class `BuilderView$$State` : MvpViewState<BuilderView>(), BuilderView {
    /**
     * mockMap runs once per call. If no view is attached, the command stays queued until one
     * attaches, because afterApply, which removes it, is only reached inside the branch.
     */
    override fun mockMap() {
        val _command = MockMapCommand()
        // Queuing before delivery keeps the command even when the views list is null or empty at
        // this moment.
        mViewCommands.beforeApply(_command)
        // Both the null check and the emptiness check guard the loop, and afterApply is skipped
        // when nothing was delivered.
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.mockMap()
            }
            // Runs only after every attached view has executed the method, so the strategy can
            // drop or keep the command knowing it was delivered.
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * The queue replays this onto a view that attaches later; the name string identifies the
     * command, and the strategy class sets how long it stays queued.
     */
    inner class MockMapCommand : ViewCommand<BuilderView>("mockMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.mockMap()
        }
    }

    override fun showBuilder(builder: Builder) {
        val _command = ShowBuilderCommand(builder = builder)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showBuilder(builder = builder)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * Each new showBuilder call replaces the earlier queued one, so a reattached view receives
     * only the most recent builder.
     */
    inner class ShowBuilderCommand(val builder: Builder) : ViewCommand<BuilderView>("showBuilder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showBuilder(builder = builder)
        }
    }

    override fun showBuilderContacts(builder: Builder) {
        val _command = ShowBuilderContactsCommand(builder = builder)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showBuilderContacts(builder = builder)
            }
            mViewCommands.afterApply(_command)
        }
    }

    inner class ShowBuilderContactsCommand(val builder: Builder) : ViewCommand<BuilderView>("showBuilderContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showBuilderContacts(builder = builder)
        }
    }

    override fun showMap(list: List<YandexMapPoint>) {
        val _command = ShowMapCommand(list = list)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showMap(list)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * Holds the points given to showMap for replay; a later showMap call replaces this command in
     * the queue.
     */
    inner class ShowMapCommand(val list: List<YandexMapPoint>) : ViewCommand<BuilderView>("showMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showMap(list)
        }
    }

    override fun fitBounds(value: Int) {
        val _command = FitBoundsCommand(value = value)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.fitBounds(value)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * Fitting the bounds is one-shot: a view attached later gets it only if the call came while no
     * view was attached.
     */
    inner class FitBoundsCommand(val value: Int) : ViewCommand<BuilderView>("fitBounds", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.fitBounds(value)
        }
    }

    override fun showNewComplexes(list: List<NewComplexesInBuilder>, total: Int) {
        val _command = ShowNewComplexesCommand(list = list, total = total)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showNewComplexes(list, total)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * Stores list and total together, so replay restores both values from the same call.
     */
    inner class ShowNewComplexesCommand(val list: List<NewComplexesInBuilder>, val total: Int) : ViewCommand<BuilderView>("showNewComplexes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showNewComplexes(list, total)
        }
    }

    override fun hideMap() {
        val _command = HideMapCommand()
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.hideMap()
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * hideMap and showMap are separate command classes, so the queue can hold both at once. On
     * replay they run in the order they were added, and the later one decides whether the map ends
     * up shown.
     */
    inner class HideMapCommand : ViewCommand<BuilderView>("hideMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.hideMap()
        }
    }

    override fun hideNewComplexList() {
        val _command = HideNewComplexListCommand()
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.hideNewComplexList()
            }
            mViewCommands.afterApply(_command)
        }
    }

    inner class HideNewComplexListCommand : ViewCommand<BuilderView>("hideNewComplexList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.hideNewComplexList()
        }
    }

    override fun showLoader() {
        val _command = ShowLoaderCommand()
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showLoader()
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * A queued loader command is not removed by later showBuilder or showError commands, since
     * each command class is replaced only by its own kind.
     */
    inner class ShowLoaderCommand : ViewCommand<BuilderView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showLoader()
        }
    }

    override fun showTitleToolbar(title: String) {
        val _command = ShowTitleToolbarCommand(title = title)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showTitleToolbar(title = title)
            }
            mViewCommands.afterApply(_command)
        }
    }

    inner class ShowTitleToolbarCommand(val title: String) : ViewCommand<BuilderView>("showTitleToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showTitleToolbar(title = title)
        }
    }

    override fun showError(throwable: Throwable) {
        val _command = ShowErrorCommand(throwable = throwable)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showError(throwable)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * The latest throwable is kept and shown again to any view that attaches later.
     */
    inner class ShowErrorCommand(val throwable: Throwable) : ViewCommand<BuilderView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showError(throwable)
        }
    }

    override fun showEmptyView() {
        val _command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showEmptyView()
            }
            mViewCommands.afterApply(_command)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<BuilderView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.showEmptyView()
        }
    }

    override fun copyToClipboard(text: String) {
        val _command = CopyToClipboardCommand(text = text)
        mViewCommands.beforeApply(_command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.copyToClipboard(text = text)
            }
            mViewCommands.afterApply(_command)
        }
    }

    /**
     * Copying to the clipboard is one-shot, so a reattached view does not copy the text again.
     */
    inner class CopyToClipboardCommand(val text: String) : ViewCommand<BuilderView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuilderView) {
            view.copyToClipboard(text = text)
        }
    }
}
