/*
 * Tells the MVP library that TransferTicketFragment has one LOCAL presenter field named
 * "presenter" of type TransferTicketPresenter. providePresenter hands creation to the fragment's
 * own providePresenter, and bind stores the given presenter in the fragment's lateinit field.
 */
package com.quararo.ticketsries.detailed.transfer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TransferTicketFragment$$PresentersBinder` : PresenterBinder<TransferTicketFragment>() {

	override fun getPresenterFields(): List<PresenterField<TransferTicketFragment>> {
		val presenterFields: MutableList<PresenterField<TransferTicketFragment>> = mutableListOf()
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	inner class presenterBinder : PresenterField<TransferTicketFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			TransferTicketPresenter::class.java
	) {

		override fun providePresenter(delegateView: TransferTicketFragment): MvpPresenter<*> {
			return delegateView.providePresenter()
		}

		override fun bind(delegateView: TransferTicketFragment, presenter: MvpPresenter<*>) {
			// A presenter of any other type fails here with ClassCastException.
			delegateView.presenter = presenter as TransferTicketPresenter
		}
	}
}
