/*
 * Registers LeaseTicketsFragment's single presenter field with the MVP library: providePresenter
 * delegates creation to the fragment's scope lookup, and bind stores the result in the fragment's
 * lateinit presenter, which must happen before the fragment reads it.
 */
package com.quararo.ticketsries.tabs.lease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `LeaseTicketsFragment$$PresentersBinder` : PresenterBinder<LeaseTicketsFragment>() {
            override fun getPresenterFields() = mutableListOf<PresenterField<LeaseTicketsFragment>>().apply {
                this.add(presenterBinder())
            }

            inner class presenterBinder : PresenterField<LeaseTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

                override fun bind(target: LeaseTicketsFragment?, presenter: MvpPresenter<*>?) {
                    // The non-null assertion and cast throw on a null target or a presenter of
                    // another class.
                    target!!.presenter = presenter as TicketsListPresenter
                }

                override fun providePresenter(delegateProvider: LeaseTicketsFragment?): MvpPresenter<*> {
                    return delegateProvider!!.providePresenter()
                }
            }
        }
