/*
 * Binds the fragment's single presenter field for the MVP library: it supplies the presenter
 * through the fragment's providePresenter() and hands the result back into the fragment's
 * presenter property, registered as a LOCAL presenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `DealWithDeveloperFragment$$PresentersBinder` :
	PresenterBinder<DealWithDeveloperFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<DealWithDeveloperFragment>> {
		val presenters = ArrayList<PresenterField<DealWithDeveloperFragment>>()
		presenters += presenterBinder()
		return presenters
	}

	public inner class presenterBinder :
		PresenterField<DealWithDeveloperFragment>("presenter", PresenterType.LOCAL, null,
			DealWithDeveloperPresenter::class.java) {
		override fun bind(thiz: DealWithDeveloperFragment, presenter: MvpPresenter<*>) {
			// The cast throws ClassCastException if the library passes in a presenter of any other
			// type.
			thiz.presenter = presenter as DealWithDeveloperPresenter
		}

		override fun providePresenter(thiz: DealWithDeveloperFragment): MvpPresenter<*> = thiz.providePresenter()
	}
}
