/*
 * Connects a ForbiddenPlatformsFragment to its presenter for the MVP library through one field
 * entry. The fragment builds the presenter in providePresenter, and bind then stores it in the
 * fragment's presenter property. LOCAL ties the presenter to this fragment's own delegate.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ForbiddenPlatformsFragment$$PresentersBinder` : PresenterBinder<ForbiddenPlatformsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<ForbiddenPlatformsFragment>> {
		return mutableListOf(presenterBinder())
	}
	inner class presenterBinder : PresenterField<ForbiddenPlatformsFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		ForbiddenPlatformsPresenter::class.java
	) {
		override fun bind(target: ForbiddenPlatformsFragment, presenter: MvpPresenter<*>) {
			// Any presenter that is not a ForbiddenPlatformsPresenter fails this cast with
			// ClassCastException.
			target.presenter = presenter as ForbiddenPlatformsPresenter
		}

		override fun providePresenter(delegate: ForbiddenPlatformsFragment): MvpPresenter<*> {
			return delegate.providePresenter()
		}
	}
}
