/*
 * Keeps PhoneBookSearchView calls as commands that can be replayed. Each call first goes to the
 * command queue and then to every attached view, so a view that attaches later gets the latest
 * query and state.
 */
package com.mirarel.featuresold.phonebook.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `PhoneBookSearchView$$State` : MvpViewState<PhoneBookSearchView>(), PhoneBookSearchView {

	open inner class SetQueryCommand(@JvmField val query: String) : ViewCommand<PhoneBookSearchView>("setQuery", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PhoneBookSearchView) {
			view.setQuery(query)
		}
	}

	/**
	 * beforeApply queues the command under AddToEndSingleStrategy, which keeps only the newest
	 * setQuery. afterApply runs only when at least one view got the call, so with no view attached
	 * the command stays queued for replay.
	 */
	override fun setQuery(query: String) {
		val collectionCommand = SetQueryCommand(query)
		mViewCommands.beforeApply(collectionCommand)
		val stateChangeDispatch = if (mViews == null || mViews!!.isEmpty()) false else true

		if (stateChangeDispatch) {
			for (o in mViews!!) {
				val view = o as PhoneBookSearchView
				view.setQuery(query)
			}
			mViewCommands.afterApply(collectionCommand)
		}
	}

	open inner class RenderCommand(@JvmField val state: PhoneBookSearchState) : ViewCommand<PhoneBookSearchView>("render", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PhoneBookSearchView) {
			view.render(state)
		}
	}

	/**
	 * Follows the same steps as setQuery. A render with no attached view is kept and replayed when
	 * a view attaches, replacing any earlier render.
	 */
	override fun render(state: PhoneBookSearchState) {
		val collectionCommand = RenderCommand(state)
		mViewCommands.beforeApply(collectionCommand)
		val stateChangeDispatch = if (mViews == null || mViews!!.isEmpty()) false else true

		if (stateChangeDispatch) {
			for (o in mViews!!) {
				val view = o as PhoneBookSearchView
				view.render(state)
			}
			mViewCommands.afterApply(collectionCommand)
		}
	}

}
