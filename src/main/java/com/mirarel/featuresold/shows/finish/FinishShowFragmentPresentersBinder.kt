/*
 * Moxy presenter binder for FinishShowFragment that reports the fragment's single presenter field.
 * When the presenter is needed, it obtains it from the fragment's providePresenter and then writes
 * it back into the field.
 */
package com.mirarel.featuresold.shows.finish

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishShowFragment$$PresentersBinder` : PresenterBinder<FinishShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<FinishShowFragment>> {
        val results = mutableListOf<PresenterField<FinishShowFragment>>()
        results.add(presenterBinder())
        return results
    }

    inner class presenterBinder: PresenterField<FinishShowFragment>("presenter", PresenterType.LOCAL, null, FinishShowPresenter::class.java) {
        override fun bind(target: FinishShowFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning a FinishShowPresenter.
            target.presenter = presenter as FinishShowPresenter
        }

        override fun providePresenter(delegateProvidesFrom: FinishShowFragment): MvpPresenter<*> {
            return delegateProvidesFrom.providePresenter()
        }
    }
}
