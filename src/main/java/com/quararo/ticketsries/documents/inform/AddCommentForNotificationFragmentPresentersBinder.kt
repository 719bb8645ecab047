/*
 * Links the fragment's presenter field to the MVP library. getPresenterFields returns a single
 * PresenterField, which names the field "presenter" and marks it LOCAL with no tag. It gets the
 * instance from the fragment's providePresenter and assigns it back to the fragment.
 */
package com.quararo.ticketsries.documents.inform

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AddCommentForNotificationFragment$$PresentersBinder` :
    PresenterBinder<AddCommentForNotificationFragment>() {
    inner class presenterBinder :
        PresenterField<AddCommentForNotificationFragment>("presenter",
            PresenterType.LOCAL, null, AddCommentForNotificationPresenter::class.java) {

        override fun bind(target: AddCommentForNotificationFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over a presenter of any other type.
            target.presenter = presenter as AddCommentForNotificationPresenter
        }

        override fun providePresenter(delegated: AddCommentForNotificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * A new list is built on each call, holding just the one field binder.
     */
    override fun getPresenterFields(): MutableList<PresenterField<AddCommentForNotificationFragment>> {
        val presenterFields: MutableList<PresenterField<AddCommentForNotificationFragment>> =
            ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
