/*
 * Lets Moxy create and attach the presenter of RemunerationFragment. getPresenterFields lists one
 * field, and its binder asks the fragment for the presenter and assigns it to the fragment's
 * presenter property.
 */
package com.quararo.ticketsries.remuneration

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RemunerationFragment$$PresentersBinder` : PresenterBinder<RemunerationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RemunerationFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<RemunerationFragment>("presenter", PresenterType.LOCAL, null, RemunerationPresenter::class.java) {

        override fun bind(target: RemunerationFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class fails here with ClassCastException.
            target.presenter = presenter as RemunerationPresenter
        }

        override fun providePresenter(delegateTarget: RemunerationFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
