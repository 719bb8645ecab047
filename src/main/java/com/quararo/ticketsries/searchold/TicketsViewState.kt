/*
 * Records every TicketsView call as a Moxy ViewCommand in the view state's command queue and
 * forwards it to each attached view. Each override builds its command, passes it to
 * mViewCommands.beforeApply, calls the same method on every view in mViews, then passes it to
 * afterApply. Each inner command class holds the call's arguments and replays that one call
 * through apply. Each command's strategy class sets how long it stays in the queue:
 * AddToEndSingleStrategy, OneExecutionStateStrategy, or AddToEndSingleStrategyByTag under the
 * shared "TICKETS_TAG" tag.
 */
package com.quararo.ticketsries.searchold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.ticket.Status
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.tabs.TicketPageItem

/**
 * Doubles as a TicketsView, so a presenter can call it whether or not a real view is attached.
 */
class `TicketsView$$State` : MvpViewState<TicketsView>(), TicketsView {
	
	/**
	 * Every override below follows this same order, and the order matters: beforeApply must run
	 * before the early return so the command is queued even when no view is attached.
	 */
	override fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem) {
		val command = ShowTabsCommand(pageItems, selectedItem).apply {
			// Hands the command to its strategy, which decides where it sits in the queue before
			// any view sees it.
			mViewCommands.beforeApply(this)
		}
		
		// Returns when mViews is null (the safe call yields null, and null != false is true) or
		// empty (true != false); in both cases afterApply is skipped.
		if (mViews?.isNullOrEmpty() != false) return
		
		// Calls the view directly with the original arguments rather than through the command's
		// apply.
		for (view in mViews)
			view.showTabs(pageItems, selectedItem)
		
		command.apply {
			// Runs only after every view has been called, giving the strategy its chance to drop
			// or keep the command.
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Uses OneExecutionStateStrategy, so the dialog is treated as a one-time event rather than
	 * lasting state.
	 */
	override fun showSortOptionsDialog(
			options: List<TicketSortOption>,
			selectedOption: TicketSortOption
	) {
		val command = ShowSortOptionsDialogCommand(options, selectedOption).apply {
			mViewCommands.beforeApply(this)
		}
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showSortOptionsDialog(options, selectedOption)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	override fun showNotFoundView() {
		val command = ShowNotFoundViewCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showNotFoundView()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Same one-time strategy as the sort dialog, so the dialog is not treated as lasting screen
	 * state.
	 */
	override fun showCallDialog() {
		val command = ShowCallDialogCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showCallDialog()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Its command shares the "TICKETS_TAG" tag with the loader, error stub, not-found and tabs
	 * commands.
	 */
	override fun showData(data: List<BaseTicketPreviewUi>) {
		val command = ShowDataCommand(data).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showData(data)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * The Throwable is held inside the queued command for as long as the strategy keeps it.
	 */
	override fun showErrorStub(error: Throwable) {
		val command = ShowErrorStubCommand(error).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showErrorStub(error)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Its command uses the same tag-based strategy and "TICKETS_TAG" tag as the data and error
	 * commands.
	 */
	override fun showLoader() {
		val command = ShowLoaderCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showLoader()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(ui).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.fillAlert(ui)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	override fun showNoTicketsStub() {
		val command = ShowNoTicketsStubCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showNoTicketsStub()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	override fun showPageError(error: Throwable) {
		val command = ShowPageErrorCommand(error).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showPageError(error)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Show and hide page progress have separate commands with different names, each under
	 * AddToEndSingleStrategy.
	 */
	override fun showPageProgress() {
		val command = ShowPageProgressCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.showPageProgress()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	override fun hidePageProgress() {
		val command = HidePageProgressCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.hidePageProgress()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Scrolling uses OneExecutionStateStrategy, so it is handled as a one-time action.
	 */
	override fun scrollToTop() {
		val command = ScrollToTopCommand().apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.scrollToTop()
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * The count and status are captured in the command so a replay gets the same values.
	 */
	override fun setStatusSelector(count: TicketsCount.TicketTypeCount, status: Status) {
		val command = SetStatusSelectorCommand(count, status).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.setStatusSelector(count, status)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	
	override fun setApplicationBanner(banner: ApplicationBanner) {
		val command = SetApplicationBannerCommand(banner).apply {
			mViewCommands.beforeApply(this)
		}
		
		if (mViews?.isNullOrEmpty() != false) return
		
		for (view in mViews)
			view.setApplicationBanner(banner)
		
		command.apply {
			mViewCommands.afterApply(this)
		}
	}
	
	/**
	 * Inner classes give each command access to the enclosing state; the first constructor
	 * argument is the command's tag.
	 */
	inner class SetApplicationBannerCommand(val banner: ApplicationBanner) :
			ViewCommand<TicketsView>("setApplicationBanner", AddToEndSingleStrategy::class.java) {
		
		override fun apply(view: TicketsView) {
			view.setApplicationBanner(banner)
		}
	}
	
	/**
	 * The selected Status is stored under the name selectedItem and passed back unchanged in
	 * apply.
	 */
	inner class SetStatusSelectorCommand(
			val ticketsCount: TicketsCount.TicketTypeCount,
			val selectedItem: Status
	) :
			ViewCommand<TicketsView>("setStatusSelector", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.setStatusSelector(ticketsCount, selectedItem)
		}
	}
	
	/**
	 * Has no fields because the call takes no arguments.
	 */
	inner class ScrollToTopCommand :
			ViewCommand<TicketsView>("scrollToTop", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.scrollToTop()
		}
	}
	
	inner class HidePageProgressCommand :
			ViewCommand<TicketsView>("hidePageProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.hidePageProgress()
		}
	}
	
	inner class ShowPageProgressCommand :
			ViewCommand<TicketsView>("showPageProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showPageProgress()
		}
	}
	
	inner class ShowPageErrorCommand(val error: Throwable) :
			ViewCommand<TicketsView>("showPageError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showPageError(error)
		}
	}
	
	inner class ShowNoTicketsStubCommand :
			ViewCommand<TicketsView>("showNoTicketsStub", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showNoTicketsStub()
		}
	}
	
	inner class FillAlertCommand(val ui: AlertUi) :
			ViewCommand<TicketsView>("fillAlert", AddToEndSingleStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.fillAlert(ui)
		}
	}
	
	/**
	 * "TICKETS_TAG" is the tag here, not the method name, and AddToEndSingleStrategyByTag is its
	 * strategy.
	 */
	inner class ShowLoaderCommand :
			ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showLoader()
		}
	}
	
	/**
	 * Uses the same tag and strategy as ShowLoaderCommand.
	 */
	inner class ShowErrorStubCommand(val error: Throwable) :
			ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showErrorStub(error)
		}
	}
	
	/**
	 * Holds the list it was built with and passes that same list to the view in apply.
	 */
	inner class ShowDataCommand(val data: List<BaseTicketPreviewUi>) :
			ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showData(data)
		}
	}
	
	/**
	 * Its tag is the method name, and OneExecutionStateStrategy is its strategy.
	 */
	inner class ShowCallDialogCommand :
			ViewCommand<TicketsView>("showCallDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showCallDialog()
		}
	}
	
	/**
	 * Uses the shared "TICKETS_TAG" tag with the same tag-based strategy as the loader and data
	 * commands.
	 */
	inner class ShowNotFoundViewCommand :
			ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showNotFoundView()
		}
	}
	
	/**
	 * Stores both the option list and the selected option so that apply can pass them back to the
	 * view.
	 */
	inner class ShowSortOptionsDialogCommand(
			val options: List<TicketSortOption>,
			val selectedOption: TicketSortOption
	) :
			ViewCommand<TicketsView>("showSortOptionsDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: TicketsView) {
			view.showSortOptionsDialog(options, selectedOption)
		}
	}
	
	/**
	 * Tabs also use "TICKETS_TAG", which makes five commands in this class under that one tag.
	 */
	inner class ShowTabsCommand(
			val pageItems: List<TicketPageItem>,
			val selectedItem: TicketPageItem
	) :
			ViewCommand<TicketsView>("TICKETS_TAG", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: TicketsView) {
			view.showTabs(pageItems, selectedItem)
		}
	}
}
