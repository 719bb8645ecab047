/*
 * Tells the com.arellomobile.mvp library how to fill CreateEvaluationTicketFragment's presenter
 * field. It returns one PresenterField named "presenter", of LOCAL type with a null tag. Its
 * providePresenter delegates to the fragment's providePresenter, so the instance comes from the
 * Toothpick scope. Its bind assigns that instance to the fragment.
 */
package com.quararo.ticketsries.internaltickets.create.evaluation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CreateEvaluationTicketFragment$$PresentersBinder` : PresenterBinder<CreateEvaluationTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateEvaluationTicketFragment>> {
        val presentersList: MutableList<PresenterField<CreateEvaluationTicketFragment>> = ArrayList()

        run { // CreateEvaluationTicketFragment
            presentersList.add(object : PresenterField<CreateEvaluationTicketFragment>("presenter", PresenterType.LOCAL, null, CreateEvaluationTicketPresenter::class.java) {
                override fun bind(target: CreateEvaluationTicketFragment, presenter: MvpPresenter<*>) {
                    // The cast throws ClassCastException if the library passes a presenter of any
                    // other class.
                    target.presenter = presenter as CreateEvaluationTicketPresenter
                }

                override fun providePresenter(delegateProvider: CreateEvaluationTicketFragment) = delegateProvider.providePresenter()
            })
        }

        return presentersList
    }

}
