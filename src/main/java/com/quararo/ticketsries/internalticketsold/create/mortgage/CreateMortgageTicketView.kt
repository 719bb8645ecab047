/*
 * Declares the screen contract that a presenter drives to create a mortgage ticket: loading and
 * content states, full state rendering, alerts, the create button's visibility, and three pickers
 * shown as bottom sheets.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.mortgage.CommunicationMethod
import com.core.models.mnemonics.ticket.TicketAssertion
import com.veltario.uikit.alert.AlertUi

import java.util.ArrayList

/**
 * Moxy keeps the latest call to each method in the view state and replays it when a view
 * reattaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CreateMortgageTicketView : MvpView {

	fun showLoader()

	fun showContent()

	fun render(state: CreateMortgageTicketState)

	fun showAssertionError()

	fun fillAlert(ui: AlertUi)

	fun changeCreateButtonVisibility(visible: Boolean)

	/**
	 * Each bottom sheet runs once and is not replayed, so a recreated view does not reopen it.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showCommunicationMethodBottomSheet(
		options: ArrayList<CommunicationMethod>,
		currentMethods: List<CommunicationMethod>
	)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showPickTypeBottomSheet(items: PickTypeItems, currentItem: String)

	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showTicketAssertionBottomSheet(items: List<TicketAssertion>, currentItem: TicketAssertion)

}
