/*
 * Gives an AdsFragment its presenter for the MVP library. The one entry asks the fragment's
 * providePresenter for an AdsPresenter, and bind assigns the result to the fragment's presenter
 * property.
 */
package com.mirarel.features.ads.generalads

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdsFragment$$PresentersBinder` : PresenterBinder<AdsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<AdsFragment>> {
		return mutableListOf(presenterBinder())
	}
	inner class presenterBinder : PresenterField<AdsFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		AdsPresenter::class.java
	) {
		override fun bind(target: AdsFragment, presenter: MvpPresenter<*>) {
			// A presenter of another class fails this cast with ClassCastException.
			target.presenter = presenter as AdsPresenter
		}

		override fun providePresenter(delegate: AdsFragment): MvpPresenter<*> {
			return delegate.providePresenter()
		}
	}
}
