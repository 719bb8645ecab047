/*
 * Records and relays every SimpleSelectorView call so that a view attaching later still gets the
 * latest state. Each method wraps its arguments in a command and passes it to the shared command
 * queue through beforeApply. It then calls the same method directly on each attached view and
 * calls afterApply only after that direct delivery. On attach, the MVP library replays the queued
 * commands through each command's apply. Every command uses AddToEndSingleStrategy except
 * setQuery, which uses OneExecutionStateStrategy.
 */
package com.fenritro.selector.simpleselector

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

open class `SimpleSelectorView$$State` : MvpViewState<SimpleSelectorView>(), SimpleSelectorView {
    /**
     * The tag names the view method. AddToEndSingleStrategy drops any earlier ShowErrorCommand
     * from the queue and appends this one, so only the latest error is replayed.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<SimpleSelectorView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.showError(this.error)
        }
    }

    /**
     * beforeApply runs even when no view is attached, so the error is always queued for replay.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        // mViews may be null or empty before any view attaches; the call is then only queued and
        // afterApply is skipped.
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showError(error)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Each state is its own command class, so a new state never removes a different one:
     * showLoader, then showEmpty, then showLoader leaves ShowEmpty followed by ShowLoader queued,
     * replayed in that order.
     */
    inner class ShowLoaderCommand : ViewCommand<SimpleSelectorView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.showLoader()
        }
    }


    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showLoader()
            }
            this.mViewCommands.afterApply(command)
        }

    }

    inner class ShowEmptyCommand : ViewCommand<SimpleSelectorView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.showEmpty()
        }

    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showEmpty()
            }
            this.mViewCommands.afterApply(command)
        }

    }

    inner class ShowEnterTextCommand(val configuration: SimpleConfiguration<SimpleConfigurationParams>) :
        ViewCommand<SimpleSelectorView>("showEnterText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.showEnterText(this.configuration)
        }
    }

    override fun showEnterText(configuration: SimpleConfiguration<SimpleConfigurationParams>) {
        val command = ShowEnterTextCommand(configuration)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showEnterText(configuration)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * Example: changeTopBar(true) then changeTopBar(false) with no view attached leaves only
     * ChangeTopBarCommand(false) queued, so an attaching view sees just false.
     */
    inner class ChangeTopBarCommand(val isQueryEmpty: Boolean) :
        ViewCommand<SimpleSelectorView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.changeTopBar(this.isQueryEmpty)
        }
    }

    override fun changeTopBar(isQueryEmpty: Boolean) {
        val command = ChangeTopBarCommand(isQueryEmpty)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.changeTopBar(isQueryEmpty)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * OneExecutionStateStrategy appends the command and removes it once it has been applied, so a
     * query reaches a view once instead of being replayed on every re-attach.
     */
    inner class SetQueryCommand(val query: String) :
        ViewCommand<SimpleSelectorView>("setQuery", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.setQuery(this.query)
        }
    }

    /**
     * With no view attached, afterApply is skipped and the query stays queued until the next
     * attach delivers it once.
     */
    override fun setQuery(query: String) {
        val command = SetQueryCommand(query)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.setQuery(query)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    inner class ChangeEnabledButtonCommand(val isEnabled: Boolean) :
        ViewCommand<SimpleSelectorView>("changeEnabledButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.changeEnabledButton(this.isEnabled)
        }
    }

    override fun changeEnabledButton(isEnabled: Boolean) {
        val command = ChangeEnabledButtonCommand(isEnabled)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.changeEnabledButton(isEnabled)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    /**
     * The latest setData replaces any earlier queued list, and replay passes the view the same
     * list object that was given here.
     */
    inner class SetDataCommand(val data: List<Any>) :
        ViewCommand<SimpleSelectorView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.setData(this.data)
        }
    }

    override fun setData(data: List<Any>) {
        val command = SetDataCommand(data)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.setData(data)
            }
            this.mViewCommands.afterApply(command)
        }

    }

    inner class SetConfigurationCommand(val configuration: SimpleConfiguration<SimpleConfigurationParams>) :
        ViewCommand<SimpleSelectorView>("setConfiguration", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SimpleSelectorView) {
            view.setConfiguration(this.configuration)
        }
    }

    /**
     * SetConfiguration and ShowEnterText both carry a configuration but are separate classes, so
     * queuing one never removes the other.
     */
    override fun setConfiguration(configuration: SimpleConfiguration<SimpleConfigurationParams>) {
        val command = SetConfigurationCommand(configuration)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.setConfiguration(configuration)
            }
            this.mViewCommands.afterApply(command)
        }

    }
}
