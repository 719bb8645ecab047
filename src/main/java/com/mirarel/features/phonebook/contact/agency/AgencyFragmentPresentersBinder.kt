/*
 * Tells the MVP library about the fragment's single presenter field, named "presenter", of LOCAL
 * type with a null tag and class AgencyPresenter. The library gets the instance through the
 * fragment's providePresenter, and bind writes it into the fragment's lateinit field.
 */
package com.mirarel.features.phonebook.contact.agency

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AgencyFragment$$PresentersBinder` : PresenterBinder<AgencyFragment>() {

	override fun getPresenterFields(): List<PresenterField<AgencyFragment>> {
		val presenterFields = ArrayList<PresenterField<AgencyFragment>>()
		presenterFields.add(presenterBinder())
		return presenterFields
	}

	inner class presenterBinder : PresenterField<AgencyFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			AgencyPresenter::class.java
	) {

		override fun bind(target: AgencyFragment, presenter: MvpPresenter<*>?) {
			// The cast throws if the presenter is null or is not an AgencyPresenter.
			target.presenter = presenter as AgencyPresenter
		}

		override fun providePresenter(delegateTarget: AgencyFragment): MvpPresenter<*> {
			return delegateTarget.providePresenter()
		}
	}

}
