/*
 * Moxy view state for PhoneBookView. Each method wraps its call in a command, records it with
 * beforeApply, passes it to every attached view, then calls afterApply. With no view attached it
 * returns right after beforeApply. The command then stays queued according to its strategy, and
 * its apply delivers it later.
 */
package com.mirarel.featuresold.phonebook

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `PhoneBookView$$State` : MvpViewState<PhoneBookView>(),
	PhoneBookView {
	override fun render(model: PhoneBookState) {
		val command = RenderCommand(model)
		mViewCommands.beforeApply(command)

		// This early return skips afterApply. For OneExecutionStateStrategy, that keeps call
		// pending until a view attaches.
		if (mViews == null || mViews.isEmpty()) return

		for (view in mViews) {
			view.render(model)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Holds the state so it can be applied to a view that attaches later.
	 */
	open inner class RenderCommand internal constructor(@JvmField val model: PhoneBookState) :
		ViewCommand<PhoneBookView>("render", AddToEndSingleStrategy::class.java) {
		override fun apply(view: PhoneBookView) {
			view.render(model)
		}
	}

	override fun call() {
		val command = CallCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) return

		for (view in mViews) {
			view.call()
		}

		mViewCommands.afterApply(command)
	}

	open inner class CallCommand internal constructor() :
		ViewCommand<PhoneBookView>("call", OneExecutionStateStrategy::class.java) {
		override fun apply(view: PhoneBookView) {
			view.call()
		}
	}
}
