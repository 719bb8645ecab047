/*
 * Lets the MVP library bind AdSettingsFragment's single presenter field. The library gets the
 * presenter from the fragment's providePresenter and then writes it into the fragment's lateinit
 * presenter.
 */
package com.mirarel.features.ads.adsettings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdSettingsFragment$$PresentersBinder` : PresenterBinder<AdSettingsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<AdSettingsFragment>> {
		return mutableListOf(presenterBinder())
	}
	inner class presenterBinder : PresenterField<AdSettingsFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		AdSettingsPresenter::class.java
	) {
		override fun bind(target: AdSettingsFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter resolves AdSettingsPresenter.
			target.presenter = presenter as AdSettingsPresenter
		}

		override fun providePresenter(delegate: AdSettingsFragment): MvpPresenter<*> {
			return delegate.providePresenter()
		}
	}
}
