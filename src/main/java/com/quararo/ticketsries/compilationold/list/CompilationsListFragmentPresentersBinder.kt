/*
 * Registers the fragment's single presenter field with the MVP library. The field is local with a
 * null tag. The library creates the presenter through fragment.providePresenter and hands it back
 * through bind.
 */
package com.quararo.ticketsries.compilationold.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CompilationsListFragment$$PresentersBinder` : PresenterBinder<CompilationsListFragment>() {

	inner class presenterBinder : PresenterField<CompilationsListFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		CompilationsListPresenter::class.java
	) {
		override fun bind(
			fragment: CompilationsListFragment,
			presenter: MvpPresenter<*>?
		) {
			// The cast throws ClassCastException if a presenter of another type is supplied.
			fragment.presenter = presenter as CompilationsListPresenter
		}

		override fun providePresenter(fragment: CompilationsListFragment): MvpPresenter<*> {
			return fragment.providePresenter()
		}
	}

	override fun getPresenterFields(): List<PresenterField<CompilationsListFragment>> {
		val presenters = ArrayList<PresenterField<CompilationsListFragment>>()
		presenters.add(presenterBinder())
		return presenters
	}
}
