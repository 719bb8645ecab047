/*
 * Connects CreateLawyerTicketFragment to the MVP library's presenter binding. getPresenterFields
 * reports a single field, and presenterBinder creates the presenter through the fragment's
 * providePresenter and stores it in the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateLawyerTicketFragment$$PresentersBinder` : PresenterBinder<CreateLawyerTicketFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<CreateLawyerTicketFragment>> {
		val bindings = ArrayList<PresenterField<CreateLawyerTicketFragment>>(1)
		bindings.add(presenterBinder())
		return bindings
	}

	/**
	 * Tells the library the name of the fragment's presenter property and its type,
	 * CreateLawyerTicketPresenter.
	 */
	inner class presenterBinder : PresenterField<CreateLawyerTicketFragment>(
		"presenter", PresenterType.LOCAL, null, CreateLawyerTicketPresenter::class.java) {

		override fun bind(target: CreateLawyerTicketFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as CreateLawyerTicketPresenter
		}

		override fun providePresenter(target: CreateLawyerTicketFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}
}
