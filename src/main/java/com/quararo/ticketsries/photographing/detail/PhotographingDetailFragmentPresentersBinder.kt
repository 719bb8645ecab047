/*
 * Connects the fragment's presenter property to the MVP library. It declares one LOCAL presenter
 * field named "presenter" of type PhotographingDetailPresenter. The presenter is created through
 * the fragment's providePresenter and assigned back to the fragment.
 */
package com.quararo.ticketsries.photographing.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PhotographingDetailFragment$$PresentersBinder` : PresenterBinder<PhotographingDetailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PhotographingDetailFragment>> {
        val presenters = mutableListOf<PresenterField<PhotographingDetailFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<PhotographingDetailFragment>(
            "presenter", PresenterType.LOCAL, null, PhotographingDetailPresenter::class.java) {

        override fun bind(target: PhotographingDetailFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only a PhotographingDetailPresenter
            // from the scope.
            target.presenter = presenter as PhotographingDetailPresenter
        }

        override fun providePresenter(delegate: PhotographingDetailFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
