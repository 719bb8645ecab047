/*
 * Tells the MVP library which fragment field holds the presenter and how to create it. It declares
 * one LOCAL field named presenter, whose instance comes from the fragment's providePresenter and
 * is assigned back to the fragment by a cast.
 */
package com.quararo.ticketsries.documentsold.inform

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AddCommentForNotificationFragment$$PresentersBinder` : PresenterBinder<AddCommentForNotificationFragment>() {

    @Suppress("ClassName")
    class presenterBinder :
        PresenterField<AddCommentForNotificationFragment>("presenter", PresenterType.LOCAL, null, AddCommentForNotificationPresenter::class.java) {
        override fun bind(target: AddCommentForNotificationFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over a presenter of any
            // other class.
            target.presenter = presenter as AddCommentForNotificationPresenter
        }

        override fun providePresenter(target: AddCommentForNotificationFragment) = target.providePresenter()
    }

    /**
     * Each call builds a new list holding the single field descriptor.
     */
    override fun getPresenterFields() = ArrayList<PresenterField<AddCommentForNotificationFragment>>().apply {
        add(presenterBinder())
    }
}
