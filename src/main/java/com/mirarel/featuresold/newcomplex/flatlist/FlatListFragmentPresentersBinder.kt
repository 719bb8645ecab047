/*
 * Connects FlatListFragment to its presenter for the MVP library. It declares one local presenter
 * field, builds the presenter through the fragment's providePresenter, and assigns the result back
 * to the fragment's presenter property.
 */
package com.mirarel.featuresold.newcomplex.flatlist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

open class `FlatListFragment$$PresentersBinder` : PresenterBinder<FlatListFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<FlatListFragment>> {
		val presenterFields = ArrayList<PresenterField<FlatListFragment>>()
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	open inner class presenterBinder : PresenterField<FlatListFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			FlatListPresenter::class.java
	) {
		override fun bind(target: FlatListFragment, presenter: MvpPresenter<*>) {
			// The cast holds because the fragment's providePresenter only returns
			// FlatListPresenter.
			target.presenter = presenter as FlatListPresenter
		}

		override fun providePresenter(delegateTarget: FlatListFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}
}
