/*
 * Binds a FeedbackPresenter to a FeedbackFragment for the MVP delegate through a single local
 * field under the tag "presenter", with a null presenter id. The fragment's providePresenter
 * creates the instance, which is then assigned to its presenter property.
 */
package com.mirarel.features.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `FeedbackFragment$$PresentersBinder` : PresenterBinder<FeedbackFragment>() {
    inner class presenterBinder : PresenterField<FeedbackFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FeedbackPresenter::class.java
    ) {
        override fun bind(target: FeedbackFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as FeedbackPresenter
        }

        override fun providePresenter(delegated: FeedbackFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<FeedbackFragment>> {
        // Builds a new list on each call, holding one new field object.
        val presenters = ArrayList<PresenterField<FeedbackFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
