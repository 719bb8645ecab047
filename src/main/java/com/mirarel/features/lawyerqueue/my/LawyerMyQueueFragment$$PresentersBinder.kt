/*
 * Tells the MVP library how to attach a presenter to LawyerMyQueueFragment. One LOCAL field
 * binder, tied to the fragment's presenter property, builds the presenter through the fragment's
 * own providePresenter and then writes it into that property. getPresenterFields returns that
 * single binder in a new list.
 */
package com.mirarel.features.lawyerqueue.my

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerMyQueueFragment$$PresentersBinder` :
    PresenterBinder<LawyerMyQueueFragment>() {

    inner class presenterBinder : PresenterField<LawyerMyQueueFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LawyerMyQueuePresenter::class.java
    ) {
        override fun bind(
            target: LawyerMyQueueFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is declared with the LawyerMyQueuePresenter class.
            target.presenter = presenter as LawyerMyQueuePresenter
        }

        override fun providePresenter(delegateProvider: LawyerMyQueueFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<LawyerMyQueueFragment>> {
        val presenters = mutableListOf<PresenterField<LawyerMyQueueFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
