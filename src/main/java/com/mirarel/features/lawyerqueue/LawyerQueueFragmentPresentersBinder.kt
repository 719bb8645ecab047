/*
 * Tells the MVP library how LawyerQueueFragment gets its presenter: one LOCAL-type entry for the
 * field named presenter, with a null tag. The library creates the presenter through the fragment's
 * providePresenter and then assigns it with bind.
 */
package com.mirarel.features.lawyerqueue

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerQueueFragment$$PresentersBinder` : PresenterBinder<LawyerQueueFragment>() {
    override fun getPresenterFields(): List<PresenterField<LawyerQueueFragment>> {
        val allPresenterFields: MutableList<PresenterField<LawyerQueueFragment>> = ArrayList()
        allPresenterFields.add(presenterBinder())
        return allPresenterFields
    }

    inner class presenterBinder : PresenterField<LawyerQueueFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            LawyerQueuePresenter::class.java
    ) {
        override fun bind(target: LawyerQueueFragment, presenter: MvpPresenter<*>) {
            // The cast holds as long as providePresenter keeps returning a LawyerQueuePresenter.
            target.presenter = presenter as LawyerQueuePresenter
        }

        override fun providePresenter(delegated: LawyerQueueFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
