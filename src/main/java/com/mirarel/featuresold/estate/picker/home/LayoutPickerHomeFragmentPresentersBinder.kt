/*
 * Tells Moxy how to create and set the fragment's presenter. The single field entry names the
 * "presenter" property as LOCAL with a null tag. Moxy calls providePresenter, which defers to the
 * fragment's own factory, and then bind stores the result in that lateinit property.
 */
package com.mirarel.featuresold.estate.picker.home

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LayoutPickerHomeFragment$$PresentersBinder` : PresenterBinder<LayoutPickerHomeFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<LayoutPickerHomeFragment>> {
		return mutableListOf<PresenterField<LayoutPickerHomeFragment>>().apply {
			add(presenterBinder())
		}
	}

	inner class presenterBinder : PresenterField<LayoutPickerHomeFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		LayoutPickerHomePresenter::class.java
	) {

		override fun providePresenter(delegateTarget: LayoutPickerHomeFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}

		override fun bind(target: LayoutPickerHomeFragment, presenter: MvpPresenter<*>) {
			// The cast holds because Moxy passes the instance created by providePresenter above.
			target.presenter = presenter as LayoutPickerHomePresenter
		}
	}
}
