/*
 * Tells Moxy how to fill the fragment's presenter field. A single PresenterField declares it as a
 * local presenter of the call presenter type, creates it through the fragment's providePresenter,
 * and writes the instance back into the fragment.
 */
package com.quararo.calendar.createold.call

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CreateCallEventFragment$$PresentersBinder` : PresenterBinder<CreateCallEventFragment>() {

  inner class presenterBinder : PresenterField<CreateCallEventFragment>(
          "presenter", PresenterType.LOCAL, null, CreateCallEventPresenter::class.java) {

    /**
     * The cast relies on providePresenter returning a CreateCallEventPresenter, and any other
     * presenter type would throw a ClassCastException here.
     */
    override fun bind(target: CreateCallEventFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as CreateCallEventPresenter
    }

    override fun providePresenter(delegateProvider: CreateCallEventFragment): MvpPresenter<*> {
      return delegateProvider.providePresenter()
    }
  }

  override fun getPresenterFields(): List<PresenterField<CreateCallEventFragment>> {
    val presenterFields = ArrayList<PresenterField<CreateCallEventFragment>>()
    presenterFields.add(presenterBinder())
    return presenterFields
  }
}
