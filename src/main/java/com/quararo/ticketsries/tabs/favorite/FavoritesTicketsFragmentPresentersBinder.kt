/*
 * Lets the MVP library manage FavoritesTicketsFragment's presenter: getPresenterFields reports one
 * LOCAL field of class TicketsListPresenter, whose providePresenter creates the instance through
 * the fragment's own scope lookup and whose bind writes it into the fragment's lateinit presenter
 * field.
 */
package com.quararo.ticketsries.tabs.favorite

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.quararo.ticketsries.list.TicketsListPresenter

class `FavoritesTicketsFragment$$PresentersBinder` : PresenterBinder<FavoritesTicketsFragment>() {
            /**
             * Builds a fresh one-element list on each call.
             */
            override fun getPresenterFields() = mutableListOf<PresenterField<FavoritesTicketsFragment>>().apply {
                this.add(presenterBinder())
            }

            inner class presenterBinder : PresenterField<FavoritesTicketsFragment>("presenter", PresenterType.LOCAL, null, TicketsListPresenter::class.java) {

                override fun bind(target: FavoritesTicketsFragment?, presenter: MvpPresenter<*>?) {
                    // Throws if target is null or the presenter is not a TicketsListPresenter.
                    target!!.presenter = presenter as TicketsListPresenter
                }

                override fun providePresenter(delegateProvider: FavoritesTicketsFragment?): MvpPresenter<*> {
                    return delegateProvider!!.providePresenter()
                }
            }
        }
