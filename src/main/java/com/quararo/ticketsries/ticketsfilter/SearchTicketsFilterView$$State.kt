/*
 * Buffers and forwards every SearchTicketsFilterView call for the Moxy view-state layer, so a
 * presenter can call view methods whether or not a view is attached. Each override wraps its
 * arguments in a command and records it in mViewCommands through beforeApply. It returns early
 * when no view is attached; otherwise it calls the same method on every attached view and then
 * afterApply. The inner command classes hold the arguments and repeat the call through apply when
 * a view attaches later. Loader, button, data, placeholder and count commands use
 * AddToEndSingleStrategy, while the date picker and selector commands use
 * OneExecutionStateStrategy.
 */
package com.quararo.ticketsries.ticketsfilter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.filter.TicketClientType
import com.core.models.space.mnemonics.ticket.filter.TicketSource
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

class `SearchTicketsFilterView$$State` : MvpViewState<SearchTicketsFilterView>(), SearchTicketsFilterView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply has to run before the view check, because it is what queues the command for
        // a view that attaches later.
        mViewCommands.beforeApply(command)

        // With no attached view the method ends here, so afterApply is skipped and the command
        // waits in the queue to be replayed on attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }
        // afterApply runs only after every attached view has been called. Under
        // AddToEndSingleStrategy the command stays queued, so a reattached view still gets the
        // loader.
        mViewCommands.afterApply(command)
    }

    override fun showLoadingButton() {
        val command = ShowLoadingButtonCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoadingButton()
        }
        mViewCommands.afterApply(command)
    }

    override fun setData(fields: List<ScreenElement>) {
        // The field list is stored in the command, so a view that attaches later is rebuilt from
        // the last list sent.
        val command = SetDataCommand(fields)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(fields)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillPlaceholder(uiData: PlaceholderUiData) {
        val command = FillPlaceholderCommand(uiData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillPlaceholder(uiData)
        }
        mViewCommands.afterApply(command)
    }

    override fun showCount(count: Int, isEnable: Boolean) {
        // Count and flag travel together in one command, so a replay restores both; a newer
        // showCount replaces the queued one.
        val command = ShowCountCommand(count, isEnable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCount(count, isEnable)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(date: Date, minDate: Date?, maxDate: Date?) {
        // The nullable bounds are captured as passed, so a replayed picker gets the same limits,
        // including none.
        val command = ShowDatePickerCommand(date, minDate, maxDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(date, minDate, maxDate)
        }
        // Under OneExecutionStateStrategy this afterApply drops the command, so a recreated view
        // does not open the picker again. If no view was attached, this step was skipped, and the
        // picker opens on the next attach instead.
        mViewCommands.afterApply(command)
    }

    override fun showTicketStageSelector(
        items: List<String>,
        selected: List<String>
    ) {
        // Both the full option list and the current selection go into the command, so a delayed
        // apply shows the same selection.
        val command = ShowTicketStageSelectorCommand(items, selected)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketStageSelector(items, selected)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTicketClientTypeSelector(clientTypes: List<TicketClientType>) {
        val command = ShowTicketClientTypeSelectorCommand(clientTypes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketClientTypeSelector(clientTypes)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTicketObjectTypeSelector(objetTypes: List<ObjectClass>) {
        val command = ShowTicketObjectTypeSelectorCommand(objetTypes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketObjectTypeSelector(objetTypes)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTicketSourceSelector(sources: List<TicketSource>) {
        val command = ShowTicketSourceSelectorCommand(sources)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketSourceSelector(sources)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy keeps only the latest command of this kind in the queue and replays
     * it on every attach.
     */
    inner class ShowLoaderCommand : ViewCommand<SearchTicketsFilterView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showLoader()
        }
    }

    inner class ShowLoadingButtonCommand :
        ViewCommand<SearchTicketsFilterView>("showLoadingButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showLoadingButton()
        }
    }

    inner class SetDataCommand(val fields: List<ScreenElement>) :
        ViewCommand<SearchTicketsFilterView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchTicketsFilterView) {
            view.setData(fields)
        }
    }

    inner class FillPlaceholderCommand(val uiData: PlaceholderUiData) :
        ViewCommand<SearchTicketsFilterView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchTicketsFilterView) {
            view.fillPlaceholder(uiData)
        }
    }

    inner class ShowCountCommand(val count: Int, val isEnable: Boolean) :
        ViewCommand<SearchTicketsFilterView>("showCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showCount(count, isEnable)
        }
    }

    /**
     * OneExecutionStateStrategy makes this a one-shot command: it is delivered once, then removed
     * from the queue.
     */
    inner class ShowDatePickerCommand(val date: Date, val minDate:
        Date?, val maxDate: Date?) :
        ViewCommand<SearchTicketsFilterView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showDatePicker(date, minDate, maxDate)
        }
    }

    /**
     * Like the date picker, this selector is one-shot and is not shown again on reattach once it
     * has been applied.
     */
    inner class ShowTicketStageSelectorCommand(val items: List<String>, val selected: List<String>) :
        ViewCommand<SearchTicketsFilterView>(
            "showTicketStageSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showTicketStageSelector(items, selected)
        }
    }

    inner class ShowTicketClientTypeSelectorCommand(val clientTypes: List<TicketClientType>) :
        ViewCommand<SearchTicketsFilterView>(
            "showTicketClientTypeSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showTicketClientTypeSelector(clientTypes)
        }
    }

    inner class ShowTicketObjectTypeSelectorCommand(val objetTypes: List<ObjectClass>) :
        ViewCommand<SearchTicketsFilterView>(
            "showTicketObjectTypeSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showTicketObjectTypeSelector(objetTypes)
        }
    }

    /**
     * Same one-shot strategy as the other selector commands.
     */
    inner class ShowTicketSourceSelectorCommand(val sources: List<TicketSource>) :
        ViewCommand<SearchTicketsFilterView>(
            "showTicketSourceSelector",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SearchTicketsFilterView) {
            view.showTicketSourceSelector(sources)
        }
    }

}
