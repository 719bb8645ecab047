/*
 * Records each call made on the tickets screen's view as a command in a Moxy view-state queue and
 * forwards it to every attached view, so a view that attaches later has the saved state replayed.
 * Every override follows the same steps: build the command, pass it to mViewCommands.beforeApply,
 * call the same method on each view in mViews, then call afterApply. Each inner command class only
 * stores the arguments and repeats the call in apply. Its tag and strategy class decide which
 * earlier commands the queue keeps or drops.
 */
package com.quararo.ticketsries.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.tabs.TicketPageItem

class `TicketsView$$State` : MvpViewState<TicketsView>(), TicketsView {

	/**
	 * The command is built before any view is touched, so the queue holds it even when no view is
	 * attached; every override below copies this pattern.
	 */
	override fun showData(data: List<Any>, needShowFilterCreateButton: Boolean) {
		val command = ShowDataCommand(data, needShowFilterCreateButton)
		// beforeApply lets the command's strategy add it to the queue and drop earlier commands,
		// so it must run before the early return.
		mViewCommands.beforeApply(command)

		// With no attached view the method returns before afterApply, and the queued command is
		// applied later when a view attaches; this is how a one-execution command still reaches
		// the screen once.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showData(data, needShowFilterCreateButton)
		}

		// afterApply lets the strategy react to the command having run. For
		// OneExecutionStateStrategy this is where the command leaves the queue, so skipping it
		// would make a dialog reappear on every reattach.
		mViewCommands.afterApply(command)
	}
	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(ui)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.fillAlert(ui)
		}

		mViewCommands.afterApply(command)
	}
	override fun showNoTicketsStub(needShowFilterCreateButton: Boolean) {
		val command = ShowNoTicketsStubCommand(needShowFilterCreateButton)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showNoTicketsStub(needShowFilterCreateButton)
		}

		mViewCommands.afterApply(command)
	}
	override fun showPageError(error: Throwable) {
		val command = ShowPageErrorCommand(error)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showPageError(error)
		}

		mViewCommands.afterApply(command)
	}
	override fun showPageProgress() {
		val command = ShowPageProgressCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showPageProgress()
		}

		mViewCommands.afterApply(command)
	}
	override fun hidePageProgress() {
		val command = HidePageProgressCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.hidePageProgress()
		}

		mViewCommands.afterApply(command)
	}
	override fun showErrorStub(error: Throwable) {
		val command = ShowErrorStubCommand(error)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showErrorStub(error)
		}

		mViewCommands.afterApply(command)
	}
	override fun showLoader() {
		val command = ShowLoaderCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showLoader()
		}

		mViewCommands.afterApply(command)
	}
	override fun scrollToTop() {
		val command = ScrollToTopCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.scrollToTop()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The full page list and the selected item travel in one command, so a replay restores both
	 * together.
	 */
	override fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem) {
		val command = ShowTabsCommand(pageItems, selectedItem)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showTabs(pageItems, selectedItem)
		}

		mViewCommands.afterApply(command)
	}
	/**
	 * Uses a one-execution command. The dialog opens once, for the views attached now or, if none
	 * are attached, for the first view to attach, and it is not reopened afterwards.
	 */
	override fun showSortOptionsDialog(selectedOption: TicketSortOption, isMortgage: Boolean) {
		val command = ShowSortOptionsDialogCommand(selectedOption, isMortgage)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showSortOptionsDialog(selectedOption, isMortgage)
		}

		mViewCommands.afterApply(command)

	}
	override fun showNotFoundView() {
		val command = ShowNotFoundViewCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.showNotFoundView()
		}

		mViewCommands.afterApply(command)
	}
	override fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItems: List<TicketListStatus>) {
		val command = SetStatusSelectorCommand(ticketsCount, selectedItems)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews) {
			view.setStatusSelector(ticketsCount, selectedItems)
		}

		mViewCommands.afterApply(command)
	}
	override fun showCallDialog()
	{
		val command = ShowCallDialogCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews)
			view.showCallDialog()

		mViewCommands.afterApply(command)
	}

	/**
	 * This method and setApplicationBanner are not declared in TicketsView, so they come from
	 * BaseTicketsListView. They follow the same queue-then-forward flow.
	 */
	override fun setVisibleNotification(visibility: Boolean)
	{
		val command = SetVisibleNotificationCommand(visibility)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews)
			view.setVisibleNotification(visibility)

		mViewCommands.afterApply(command)
	}

	override fun setApplicationBanner(applicationBanner: ApplicationBanner)
	{
		val command = SetApplicationBannerCommand(applicationBanner)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews)
			view.setApplicationBanner(applicationBanner)

		mViewCommands.afterApply(command)
	}

	/**
	 * Five commands pass the same tag, TICKETS_TAG, with AddToEndSingleStrategyByTag: tabs, data,
	 * not-found, error stub and loader. That strategy therefore sees them under one shared tag
	 * rather than under one class each.
	 */
	inner class ShowTabsCommand(val pageItems: List<TicketPageItem>, val selectedItem: TicketPageItem) : ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showTabs(pageItems, selectedItem)
		}
	}

	/**
	 * OneExecutionStateStrategy keeps this command only until it has been applied once, so a
	 * recreated view does not reopen the sort dialog.
	 */
	inner class ShowSortOptionsDialogCommand(val selectedOption: TicketSortOption, val isMortgage: Boolean) : ViewCommand<TicketsView>("showSortOptionsDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showSortOptionsDialog(selectedOption, isMortgage)
		}
	}

	inner class ShowNotFoundViewCommand : ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showNotFoundView()
		}
	}

	inner class ShowCallDialogCommand : ViewCommand<TicketsView>("showCallDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showCallDialog()
		}
	}

	/**
	 * AddToEndSingleStrategy removes any earlier command of this class before appending, so replay
	 * gives only the latest counts and selection. For example, after three updates a newly
	 * attached view receives just the third.
	 */
	inner class SetStatusSelectorCommand(val ticketsCount: TicketsCount.TicketTypeCount, val selectedItems: List<TicketListStatus>) : ViewCommand<TicketsView>("setStatusSelector", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.setStatusSelector(ticketsCount, selectedItems)
		}
	}

	inner class ShowDataCommand(val data: List<Any>, val needShowFilterCreateButton: Boolean) : ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showData(data, needShowFilterCreateButton)
		}
	}

	inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<TicketsView>("fillAlert", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.fillAlert(ui)
		}
	}

	/**
	 * Unlike showData, this stub uses its own name as tag with AddToEndSingleStrategy, so it is
	 * not part of the TICKETS_TAG group.
	 */
	inner class ShowNoTicketsStubCommand(val needShowFilterCreateButton: Boolean) : ViewCommand<TicketsView>("showNoTicketsStub", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showNoTicketsStub(needShowFilterCreateButton)
		}
	}

	inner class ShowPageErrorCommand(val error: Throwable) : ViewCommand<TicketsView>("showPageError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showPageError(error)
		}
	}

	/**
	 * Show and hide are separate classes, so both can sit in the queue and their order decides the
	 * result. After showPageProgress then hidePageProgress, a new view receives show followed by
	 * hide and ends with the progress hidden.
	 */
	inner class ShowPageProgressCommand : ViewCommand<TicketsView>("showPageProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showPageProgress()
		}
	}

	inner class HidePageProgressCommand : ViewCommand<TicketsView>("hidePageProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.hidePageProgress()
		}
	}

	inner class ShowErrorStubCommand(val error: Throwable) : ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showErrorStub(error)
		}
	}

	inner class ShowLoaderCommand : ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showLoader()
		}
	}

	/**
	 * Scrolling is a one-off action, so it uses the one-execution strategy and is not repeated
	 * when a view reattaches.
	 */
	inner class ScrollToTopCommand : ViewCommand<TicketsView>("scrollToTop", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.scrollToTop()
		}
	}

	/**
	 * The value passed as visibility is stored here as isVisible. Only the latest value survives
	 * in the queue for replay.
	 */
	inner class SetVisibleNotificationCommand(val isVisible: Boolean) : ViewCommand<TicketsView>("setVisibleNotification", AddToEndSingleStrategy::class.java)
	{
		override fun apply(view: TicketsView)
		{
			view.setVisibleNotification(isVisible)
		}
	}
	/**
	 * As with the other AddToEndSingleStrategy commands, only the most recent banner is kept for a
	 * view that attaches later.
	 */
	inner class SetApplicationBannerCommand(val banner: ApplicationBanner) : ViewCommand<TicketsView>("setApplicationBanner", AddToEndSingleStrategy::class.java)
	{
		override fun apply(view: TicketsView)
		{
			view.setApplicationBanner(banner)
		}
	}
}
