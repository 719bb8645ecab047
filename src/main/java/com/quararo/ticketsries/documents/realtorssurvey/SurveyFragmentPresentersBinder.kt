/*
 * Connects SurveyFragment's presenter field to Moxy as a single LOCAL field with no tag, for
 * SurveyPresenter. The instance comes from the fragment's providePresenter and is assigned back
 * into its presenter property.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SurveyFragment$$PresentersBinder` : PresenterBinder<SurveyFragment>() {

    inner class presenterBinder : PresenterField<SurveyFragment>("presenter", PresenterType.LOCAL, null, SurveyPresenter::class.java) {

        override fun bind(fragment: SurveyFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the field having been declared for SurveyPresenter.
            fragment.presenter = presenter as SurveyPresenter
        }

        override fun providePresenter(fragment: SurveyFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<SurveyFragment>> {
        val presenters = ArrayList<PresenterField<SurveyFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
