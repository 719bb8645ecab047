/*
 * Buffers calls to EditTicketView so they can be made whether or not a screen is attached, and
 * replays them to a screen that attaches later. Each override wraps its arguments in a command
 * object and passes it to the queue's beforeApply, which applies the command's strategy. It then
 * forwards the call to every attached view and, only if at least one view was attached, calls
 * afterApply. Commands on AddToEndSingleStrategy stay queued, one per command class, so a later
 * view gets the latest state. Commands on OneExecutionStateStrategy are removed after they have
 * been delivered once.
 */
package com.quararo.ticketsries.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.uikit.alert.AlertUi

/**
 * Implements the same interface as the real screen, so callers treat this object as the view;
 * mViews and mViewCommands come from MvpViewState and are shared by every override below.
 */
open class `EditTicketView$$State` : MvpViewState<EditTicketView>(), EditTicketView {

    override fun showContent() {
        val command = ShowContentCommand()
        // beforeApply runs before any view is touched, so the queue is updated even with no view
        // attached; under AddToEndSingleStrategy an older ShowContentCommand is removed first and
        // this one appended.
        mViewCommands.beforeApply(command)

        val views = mViews
        // A null or empty set of views means the call is only queued and will reach the screen
        // through replay when a view attaches.
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showContent()
            }
            // afterApply sits inside the check, so it is skipped when nothing was delivered;
            // strategies that drop a command in afterApply therefore keep it queued until a view
            // receives it.
            mViewCommands.afterApply(command)
        }
    }

    override fun setTopbarItem() {
        val command = SetTopbarItemCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.setTopbarItem()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses its own command class, separate from SetDataCommand, so one pending command of each
     * kind can coexist; whichever was called last sits at the end of the queue and is replayed
     * last.
     */
    override fun setDataWithBind(list: List<ScreenElement>, currentStage: EditTicketStage) {
        val command = SetDataWithBindCommand(list, currentStage)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.setDataWithBind(list, currentStage)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The flag is stored in the command, so a reattached view is configured with the value from
     * the most recent call.
     */
    override fun configureMainComponents(isCreatedTicket: Boolean) {
        val command = ConfigureMainComponentsCommand(isCreatedTicket)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.configureMainComponents(isCreatedTicket)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest visibility survives in the queue: calling with false and then true leaves a
     * single command holding visible = true.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.changeButtonVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: OneExecutionStateStrategy appends the command in beforeApply and removes it in
     * afterApply, so a scroll already delivered is not repeated when a view reattaches, while one
     * issued with no view waits in the queue.
     */
    override fun scrollToPosition(position: Int, currentStage: EditTicketStage) {
        val command = ScrollToPositionCommand(position, currentStage)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.scrollToPosition(position, currentStage)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Like the other selector, contact, call and link requests below, one-shot, so a sheet that
     * was already shown is not opened again on reattach.
     */
    override fun showOperationTypeSelector(selected: TicketType) {
        val command = ShowOperationTypeSelectorCommand(selected)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showOperationTypeSelector(selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the references it receives, with no copy made here, so a list changed
     * after this call is seen changed if the command is replayed.
     */
    override fun showSingleSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedId: Int) {
        val command = ShowSingleSimpleSelectorByTypeCommand(type, key, selectedId)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showSingleSimpleSelectorByType(type, key, selectedId)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMultiSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedIds: List<Long>) {
        val command = ShowMultiSimpleSelectorByTypeCommand(type, key, selectedIds)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showMultiSimpleSelectorByType(type, key, selectedIds)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same flow as the single and multi variants; the current choice is passed as a name rather
     * than an id.
     */
    override fun showBooleanSimpleSelectorByType(type: Pair<String, List<SheetSelectorParamsItem>>, key: ScreenElementKey, selectedName: String) {
        val command = ShowBooleanSimpleSelectorByTypeCommand(type, key, selectedName)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showBooleanSimpleSelectorByType(type, key, selectedName)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEstateClassSelector(selected: ObjectClass) {
        val command = ShowEstateClassSelectorCommand(selected)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showEstateClassSelector(selected)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both the loader and error commands persist under AddToEndSingleStrategy, so replay runs them
     * in queue order: loader, error, loader leaves the queue as error then loader, and a new view
     * ends with the loader call.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The error command is not removed by showContent or showLoader, so a view that attaches later
     * receives the latest error again together with those commands.
     */
    override fun showTicketError(error: Throwable) {
        val command = ShowTicketErrorCommand(error)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showTicketError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun openContacts(items: List<ClientContactsItem>) {
        val command = OpenContactsCommand(items)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.openContacts(items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, so a call attempt is started once and not again when the screen is recreated.
     */
    override fun tryToCall(phone: String) {
        val command = TryToCallCommand(phone)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.tryToCall(phone)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun tryOpenLink(link: String) {
        val command = TryOpenLinkCommand(link)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.tryOpenLink(link)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept with AddToEndSingleStrategy, so the last clearFocus request is repeated for a newly
     * attached view.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.clearFocus()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The selected value and the full member list both travel in the command until it is
     * delivered.
     */
    override fun showDealMemberSelector(selected: String, items: List<DealsMembers>) {
        val command = ShowDealMemberSelectorCommand(selected, items)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showDealMemberSelector(selected, items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * First and second stage use different command classes, so calling one does not remove the
     * other; both stay queued and replay in the order they were last called.
     */
    override fun showCreateFirstStage(isNext: Boolean, toolbarText: String) {
        val command = ShowCreateFirstStageCommand(isNext, toolbarText)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showCreateFirstStage(isNext, toolbarText)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCreateSecondStage(toolbarText: String) {
        val command = ShowCreateSecondStageCommand(toolbarText)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.showCreateSecondStage(toolbarText)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Also kept as the latest call only; a second setData replaces the pending SetDataCommand, not
     * a pending SetDataWithBindCommand.
     */
    override fun setData(list: List<ScreenElement>, currentStage: EditTicketStage) {
        val command = SetDataCommand(list, currentStage)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (!views.isNullOrEmpty()) {
            for (view in views) {
                view.setData(list, currentStage)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument is the tag and equals the method name; AddToEndSingleStrategy
     * replaces commands by class, so each inner class here holds at most one pending instance.
     */
    inner class ShowCreateFirstStageCommand(val isNext: Boolean, val toolbarText: String) : ViewCommand<EditTicketView>("showCreateFirstStage", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the queue runs when replaying to a newly attached view; it repeats the
         * direct call made in the matching override.
         */
        override fun apply(view: EditTicketView) {
            view.showCreateFirstStage(isNext, toolbarText)
        }
    }

    inner class ShowCreateSecondStageCommand(val toolbarText: String) : ViewCommand<EditTicketView>("showCreateSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showCreateSecondStage(toolbarText)
        }
    }

    inner class SetDataCommand(val list: List<ScreenElement>, val currentStage: EditTicketStage) : ViewCommand<EditTicketView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.setData(list, currentStage)
        }
    }

    inner class ShowContentCommand : ViewCommand<EditTicketView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showContent()
        }
    }

    inner class SetTopbarItemCommand : ViewCommand<EditTicketView>("setTopbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.setTopbarItem()
        }
    }

    inner class SetDataWithBindCommand(val list: List<ScreenElement>, val currentStage: EditTicketStage) : ViewCommand<EditTicketView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.setDataWithBind(list, currentStage)
        }
    }

    inner class ConfigureMainComponentsCommand(val isCreatedTicket: Boolean) : ViewCommand<EditTicketView>("configureMainComponents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.configureMainComponents(isCreatedTicket)
        }
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) : ViewCommand<EditTicketView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.changeButtonVisibility(visible)
        }
    }

    /**
     * Under OneExecutionStateStrategy this command leaves the queue after its first delivery;
     * before that it is kept even across several beforeApply calls.
     */
    inner class ScrollToPositionCommand(val position: Int, val currentStage: EditTicketStage) : ViewCommand<EditTicketView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.scrollToPosition(position, currentStage)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<EditTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowOperationTypeSelectorCommand(val selected: TicketType) : ViewCommand<EditTicketView>("showOperationTypeSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showOperationTypeSelector(selected)
        }
    }

    /**
     * Fields keep the exact arguments, so replay shows the sheet with the selection as it was at
     * call time.
     */
    inner class ShowSingleSimpleSelectorByTypeCommand(val type: Pair<String, List<SheetSelectorParamsItem>>, val key: ScreenElementKey, val selectedId: Int) : ViewCommand<EditTicketView>("showSingleSimpleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showSingleSimpleSelectorByType(type, key, selectedId)
        }
    }

    inner class ShowMultiSimpleSelectorByTypeCommand(val type: Pair<String, List<SheetSelectorParamsItem>>, val key: ScreenElementKey, val selectedIds: List<Long>) : ViewCommand<EditTicketView>("showMultiSimpleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showMultiSimpleSelectorByType(type, key, selectedIds)
        }
    }

    inner class ShowBooleanSimpleSelectorByTypeCommand(val type: Pair<String, List<SheetSelectorParamsItem>>, val key: ScreenElementKey, val selectedName: String) : ViewCommand<EditTicketView>("showBooleanSimpleSelectorByType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showBooleanSimpleSelectorByType(type, key, selectedName)
        }
    }

    inner class ShowEstateClassSelectorCommand(val selected: ObjectClass) : ViewCommand<EditTicketView>("showEstateClassSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showEstateClassSelector(selected)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<EditTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showLoader()
        }
    }

    /**
     * Holds the Throwable itself, so the error object stays referenced for as long as the command
     * is queued.
     */
    inner class ShowTicketErrorCommand(val error: Throwable) : ViewCommand<EditTicketView>("showTicketError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showTicketError(error)
        }
    }

    /**
     * The contact list is held until delivery; after afterApply the command and its list leave the
     * queue.
     */
    inner class OpenContactsCommand(val items: List<ClientContactsItem>) : ViewCommand<EditTicketView>("openContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.openContacts(items)
        }
    }

    inner class TryToCallCommand(val phone: String) : ViewCommand<EditTicketView>("tryToCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.tryToCall(phone)
        }
    }

    inner class TryOpenLinkCommand(val link: String) : ViewCommand<EditTicketView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.tryOpenLink(link)
        }
    }

    inner class ClearFocusCommand : ViewCommand<EditTicketView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.clearFocus()
        }
    }

    /**
     * One-shot like the other selectors; selected is a String here, unlike the id-based selectors
     * above.
     */
    inner class ShowDealMemberSelectorCommand(val selected: String, val items: List<DealsMembers>) : ViewCommand<EditTicketView>("showDealMemberSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showDealMemberSelector(selected, items)
        }
    }
}
