/*
 * Moxy presenter binder for CompareObjectsFragment. It declares one local presenter field with no
 * tag, and it both creates the presenter and injects it into the fragment.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CompareObjectsFragment$$PresentersBinder` :
	PresenterBinder<CompareObjectsFragment>() {
	
	override fun getPresenterFields(): MutableList<PresenterField<CompareObjectsFragment>> {
		return ArrayList<PresenterField<CompareObjectsFragment>>().apply { add(presenterBinder()) }
	}
	
	inner class presenterBinder :
		PresenterField<CompareObjectsFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			CompareObjectsPresenter::class.java
		) {
		
		override fun bind(
			target: CompareObjectsFragment, presenter: MvpPresenter<*>
		) {
			// The unchecked cast relies on Moxy passing the presenter this field created.
			target.presenter = presenter as CompareObjectsPresenter
		}
		
		override fun providePresenter(delegateTag: CompareObjectsFragment): MvpPresenter<*> {
			// Creation is delegated to the fragment's providePresenter.
			return delegateTag.providePresenter()
		}
	}
}
