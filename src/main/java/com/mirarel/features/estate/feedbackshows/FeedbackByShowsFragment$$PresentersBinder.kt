/*
 * Tells the MVP library which presenter field FeedbackByShowsFragment has. getPresenterFields
 * returns a one-entry list naming the field "presenter", marked LOCAL with no tag.
 * providePresenter asks the fragment to build the presenter, and bind writes that instance back
 * into the fragment.
 */
package com.mirarel.features.estate.feedbackshows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeedbackByShowsFragment$$PresentersBinder` : PresenterBinder<FeedbackByShowsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeedbackByShowsFragment>> {
        val arrayList = java.util.ArrayList<PresenterField<FeedbackByShowsFragment>>()
        arrayList.add(presenterBinder())
        return arrayList
    }

    inner class presenterBinder : PresenterField<FeedbackByShowsFragment>("presenter", PresenterType.LOCAL, null, FeedbackByShowsPresenter::class.java) {
        override fun bind(fragmentInstance: FeedbackByShowsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares FeedbackByShowsPresenter as its presenter
            // class.
            fragmentInstance.presenter = presenter as FeedbackByShowsPresenter
        }

        override fun providePresenter(fragmentInstance: FeedbackByShowsFragment): MvpPresenter<*> = fragmentInstance.providePresenter()
    }
}
