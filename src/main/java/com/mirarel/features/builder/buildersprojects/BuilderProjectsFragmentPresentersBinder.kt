/*
 * Connects the fragment's presenter field to the MVP library. It lists a single LOCAL presenter
 * field, creates the presenter through the fragment's providePresenter, and writes the result back
 * into the fragment's presenter property.
 */
package com.mirarel.features.builder.buildersprojects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `BuilderProjectsFragment$$PresentersBinder` : PresenterBinder<BuilderProjectsFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<BuilderProjectsFragment>> = mutableListOf(
			presenterBinder()
	)

	inner class presenterBinder : PresenterField<BuilderProjectsFragment>(
		"presenter",
		PresenterType.LOCAL,
		null,
		BuilderProjectsPresenter::class.java
	) {
		override fun bind(target:BuilderProjectsFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter returns a BuilderProjectsPresenter.
			target.presenter = presenter as BuilderProjectsPresenter
		}

		override fun providePresenter(target: BuilderProjectsFragment): MvpPresenter<*>  = target.providePresenter()
	}
}
