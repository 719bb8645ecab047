/*
 * Hooks the layout picker fragment to its presenter through one local presenter field, tagged
 * "presenter" and typed as the LayoutPickerPresenter of the featuresold package. The fragment
 * builds the instance and receives it in its presenter property.
 */
package com.mirarel.features.estate.picker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LayoutPickerFragment$$PresentersBinder` : PresenterBinder<LayoutPickerFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<LayoutPickerFragment>> {
		return mutableListOf(presenterBinder())
	}
	inner class presenterBinder : PresenterField<LayoutPickerFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		com.mirarel.featuresold.estate.picker.LayoutPickerPresenter::class.java
	) {
		override fun bind(target: LayoutPickerFragment, presenter: MvpPresenter<*>) {
			// The cast throws if the delegate hands over any other presenter class.
			target.presenter = presenter as com.mirarel.featuresold.estate.picker.LayoutPickerPresenter
		}

		override fun providePresenter(delegate: LayoutPickerFragment): MvpPresenter<*> {
			return delegate.providePresenter()
		}
	}
}
