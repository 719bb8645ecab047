/*
 * Links CreateMortgageTicketFragment's presenter field to the Moxy binding mechanism.
 * getPresenterFields returns one LOCAL PresenterField whose presenter comes from the fragment's
 * providePresenter and is assigned back to target.presenter.
 */
package com.quararo.ticketsries.internalticketsold.create.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateMortgageTicketFragment$$PresentersBinder` : PresenterBinder<CreateMortgageTicketFragment>() {

	class presenterBinder : PresenterField<CreateMortgageTicketFragment>("presenter", PresenterType.LOCAL, null, CreateMortgageTicketPresenter::class.java) {
	  override fun bind(target: CreateMortgageTicketFragment, presenter: MvpPresenter<*>?) {
		// The cast assumes the presenter given here is the one providePresenter made.
		target.presenter = presenter as CreateMortgageTicketPresenter
	  }
	  /**
	   * Hands creation to the fragment, so the presenter comes from its Toothpick scope.
	   */
	  override fun providePresenter(delegateTarget: CreateMortgageTicketFragment) = delegateTarget.providePresenter()
	}

	override fun getPresenterFields() = ArrayList<PresenterField<CreateMortgageTicketFragment>>().apply {
	  add(presenterBinder())
	}
}
