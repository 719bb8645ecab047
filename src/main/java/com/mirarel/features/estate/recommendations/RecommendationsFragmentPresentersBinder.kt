/*
 * Lets the MVP framework fill the fragment's one presenter field. getPresenterFields returns a
 * single binder, through which the framework asks the fragment for the presenter and then writes
 * it into that field.
 */
package com.mirarel.features.estate.recommendations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RecommendationsFragment$$PresentersBinder` : PresenterBinder<RecommendationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RecommendationsFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<RecommendationsFragment>("presenter", PresenterType.LOCAL, null, RecommendationsPresenter::class.java) {

        override fun bind(target: RecommendationsFragment, presenter: MvpPresenter<*>) {
            // The cast expects a RecommendationsPresenter, the class declared for the field above.
            target.presenter = presenter as RecommendationsPresenter
        }

        override fun providePresenter(delegateTarget: RecommendationsFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
