/*
 * Tells the MVP library how to fill SurveyAnswersFragment's presenter field. There is a single
 * LOCAL presenter of class SurveyAnswersPresenter, without a tag. The fragment's own
 * providePresenter creates it from the injection scope, and bind stores it in the fragment.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SurveyAnswersFragment$$PresentersBinder` : PresenterBinder<SurveyAnswersFragment>() {

    override fun getPresenterFields(): List<PresenterField<SurveyAnswersFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SurveyAnswersFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SurveyAnswersPresenter::class.java
    ) {
        override fun providePresenter(delegate: SurveyAnswersFragment): MvpPresenter<*> = delegate.providePresenter()
        override fun bind(delegate: SurveyAnswersFragment, presenter: MvpPresenter<*>) {
            // The cast matches the SurveyAnswersPresenter class this field declares.
            delegate.presenter = presenter as SurveyAnswersPresenter
        }
    }
}
