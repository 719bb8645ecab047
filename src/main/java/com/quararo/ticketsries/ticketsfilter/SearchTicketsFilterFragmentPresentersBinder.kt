/*
 * Connects the fragment's presenter field to the MVP library. getPresenterFields reports one field
 * tagged "presenter", of local type and with a null third argument. Its providePresenter delegates
 * to the fragment's providePresenter, and bind casts the result and stores it in
 * fragment.presenter.
 */
package com.quararo.ticketsries.ticketsfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public open class `SearchTicketsFilterFragment$$PresentersBinder` : PresenterBinder<SearchTicketsFilterFragment>() {

  override fun getPresenterFields(): List<PresenterField<SearchTicketsFilterFragment>> {
    val presenterBinders = mutableListOf<PresenterField<SearchTicketsFilterFragment>>()
    presenterBinders.add(presenterBinder())
    return presenterBinders
  }

  open inner class presenterBinder : PresenterField<SearchTicketsFilterFragment>("presenter", PresenterType.LOCAL, null,
            SearchTicketsFilterPresenter::class.java) {
    override fun bind(fragment: SearchTicketsFilterFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if the library passes anything other than a
      // SearchTicketsFilterPresenter.
      fragment.presenter = presenter as SearchTicketsFilterPresenter
    }

    override fun providePresenter(fragment: SearchTicketsFilterFragment): MvpPresenter<*> =
        fragment.providePresenter()
  }
}
