/*
 * Stands between the contacts filter presenter and its views. Each view call is wrapped in a
 * command, recorded in the command queue and then applied to every attached view. Moxy replays the
 * commands queued while no view is attached once a view attaches, so a recreated view gets back
 * its filter list, loader, count, search button and focus state. The strategy of each command
 * decides what stays in the queue: the specialist type sheet uses OneExecutionStateStrategy and
 * every other command uses AddToEndSingleStrategySafe.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.moxy.AddToEndSingleStrategySafe
import com.veltario.filter.filteradapter.FilterElement

class `ContactsFilterView$$State` : MvpViewState<ContactsFilterView>(), ContactsFilterView {
    override fun updateFilterWithBind(list: List<FilterElement>) {
        val command = UpdateFilterWithBindCommand(list)
        // The command is recorded before the null and empty checks, so the call is kept even with
        // no view attached and is replayed on the next attach.
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        // With a null or empty view list, the views are skipped and afterApply is not called, so
        // the command waits in the queue.
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.updateFilterWithBind(list)
                }
                // afterApply lets the strategy drop or keep the command once every view has
                // applied it.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun updateFilter(list: List<FilterElement>) {
        val command = UpdateFilterCommand(list)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.updateFilter(list)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.showLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hideLoader() {
        val command = HideLoaderCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.hideLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showCount(count: Int) {
        val command = ShowCountCommand(count)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.showCount(count)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * This is a one-off. Under OneExecutionStateStrategy the command stays queued until a view
     * applies it, and then afterApply removes it, so a recreated view does not open the sheet
     * again. For example, if it is called while detached, the sheet opens on the next attach and
     * never after that.
     */
    override fun showSpecialistTypeSheet(specialistType: SpecialistType) {
        val command = ShowSpecialistTypeSheetCommand(specialistType)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.showSpecialistTypeSheet(specialistType)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun changeSearchButtonVisibility(visible: Boolean) {
        val command =
            ChangeSearchButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.changeSearchButtonVisibility(visible)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Clearing focus is queued and reapplied on attach like the other calls.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews != null) {
            if (currentViews.isNotEmpty()) {
                for (view in mViews) {
                    view.clearFocus()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Each command keeps its arguments, so a replay to a later view uses the same values; the
     * string is the command's tag.
     */
    inner class ClearFocusCommand :
        ViewCommand<ContactsFilterView>("clearFocus", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: ContactsFilterView) {
            view.clearFocus()
        }
    }

    inner class ChangeSearchButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<ContactsFilterView>(
            "changeSearchButtonVisibility",
            AddToEndSingleStrategySafe::class.java
        ) {
        override fun apply(view: ContactsFilterView) {
            view.changeSearchButtonVisibility(visible)
        }
    }

    inner class ShowSpecialistTypeSheetCommand(val specialistType: SpecialistType) :
        ViewCommand<ContactsFilterView>(
            "showSpecialistTypeSheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ContactsFilterView) {
            view.showSpecialistTypeSheet(specialistType)
        }
    }

    /**
     * Holds the count given to showCount, for example 5, and passes it unchanged to each view it
     * is replayed on.
     */
    inner class ShowCountCommand(val count: Int) :
        ViewCommand<ContactsFilterView>("showCount", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: ContactsFilterView) {
            view.showCount(count)
        }
    }

    inner class HideLoaderCommand :
        ViewCommand<ContactsFilterView>("hideLoader", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: ContactsFilterView) {
            view.hideLoader()
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<ContactsFilterView>("showLoader", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: ContactsFilterView) {
            view.showLoader()
        }
    }

    /**
     * updateFilter and updateFilterWithBind are separate command types with separate tags, so one
     * is never replayed as the other.
     */
    inner class UpdateFilterCommand(val list: List<FilterElement>) :
        ViewCommand<ContactsFilterView>("updateFilter", AddToEndSingleStrategySafe::class.java) {
        override fun apply(view: ContactsFilterView) {
            view.updateFilter(list)
        }
    }

    inner class UpdateFilterWithBindCommand(val list: List<FilterElement>) :
        ViewCommand<ContactsFilterView>(
            "updateFilterWithBind",
            AddToEndSingleStrategySafe::class.java
        ) {
        override fun apply(view: ContactsFilterView) {
            view.updateFilterWithBind(list)
        }
    }
}
