/*
 * Connects DetailedFlatFragment to its one MVP presenter. getPresenterFields returns a new list
 * with a single LOCAL PresenterField for the field named "presenter". That field gets its instance
 * from the fragment's providePresenter and then assigns it back into fragment.presenter.
 */
package com.mirarel.featuresold.detailedflat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedFlatFragment$$PresentersBinder` : PresenterBinder<DetailedFlatFragment>() 
{
	// presenter field binder
	inner class presenterBinder : PresenterField<DetailedFlatFragment>(
	"presenter", 
	PresenterType.LOCAL, 
	null, 
	com.mirarel.featuresold.detailedflat.DetailedFlatPresenter::class.java) {
		override fun bind(fragment: DetailedFlatFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if the library passes a presenter that is not a
			// DetailedFlatPresenter.
			fragment.presenter = presenter as com.mirarel.featuresold.detailedflat.DetailedFlatPresenter
		}

		override fun providePresenter(fragment: DetailedFlatFragment): MvpPresenter<*> {
			return fragment.providePresenter()
		}
	}

	// presenter fields binder
	override fun getPresenterFields(): MutableList<PresenterField<DetailedFlatFragment>> {
		val presenters = mutableListOf<PresenterField<DetailedFlatFragment>>()
		presenters.add(presenterBinder())
		return presenters
	}
}
