/*
 * Tells the MVP framework how to create GroupDetailedFlatFragment's presenter and how to store it
 * in the fragment's presenter field.
 */
package com.mirarel.features.groupflats

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GroupDetailedFlatFragment$$PresentersBinder` : PresenterBinder<GroupDetailedFlatFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<GroupDetailedFlatFragment>> {
		val allBinders: MutableList<PresenterField<GroupDetailedFlatFragment>> = mutableListOf<PresenterField<GroupDetailedFlatFragment>>()
		allBinders.add(presenterBinder())
		return allBinders
	}
	/**
	 * Describes the field named presenter as a LOCAL presenter with no tag, of type
	 * GroupDetailedFlatPresenter.
	 */
	inner class presenterBinder : PresenterField<GroupDetailedFlatFragment>("presenter", PresenterType.LOCAL, null, GroupDetailedFlatPresenter::class.java) {
		override fun bind(target: GroupDetailedFlatFragment?, presenter: MvpPresenter<*>?) {
			// If target is null, let yields null and !! throws, so binding never silently skips;
			// the cast also requires a GroupDetailedFlatPresenter.
			return target?.let{ it.presenter = presenter as GroupDetailedFlatPresenter }!!
		}
		override fun providePresenter(delegated: GroupDetailedFlatFragment?): MvpPresenter<*>? {
			// Creation is handed to the fragment's providePresenter, which takes the instance from
			// its DI scope; a null fragment throws here too.
			return delegated?.let{ it.providePresenter() }!!
		}
	}
}
