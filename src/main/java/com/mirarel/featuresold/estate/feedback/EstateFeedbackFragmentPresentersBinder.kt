/*
 * Connects EstateFeedbackFragment to Moxy: the delegate takes the one field from the list, creates
 * a presenter through providePresenter only if none is stored for it, and assigns it through bind.
 */
package com.mirarel.featuresold.estate.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `EstateFeedbackFragment$$PresentersBinder` : PresenterBinder<EstateFeedbackFragment>() {

    /**
     * Each call builds a new list and a new field object; the list holds exactly one field, so the
     * fragment has one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<EstateFeedbackFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<EstateFeedbackFragment>("presenter", PresenterType.LOCAL, null, EstateFeedbackPresenter::class.java) {

        override fun bind(target: EstateFeedbackFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EstateFeedbackPresenter
        }

        override fun providePresenter(delegateTarget: EstateFeedbackFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
