/*
 * Registers the fragment's single presenter field with the MVP library so it can create the
 * presenter and put it into the fragment. getPresenterFields returns a one-element list holding a
 * presenterBinder, which describes a LOCAL BookingNewComplexPresenter stored under the name
 * "presenter", obtains instances from the fragment's providePresenter and binds them into
 * fragment.presenter.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `BookingNewComplexFragment$$PresentersBinder` : PresenterBinder<BookingNewComplexFragment>() {
    override fun getPresenterFields(): List<PresenterField<BookingNewComplexFragment>> {
        val presenterFields: MutableList<PresenterField<BookingNewComplexFragment>> = ArrayList()
        val presenterBinderField: PresenterField<BookingNewComplexFragment> =
            presenterBinder()
        presenterFields.add(presenterBinderField)
        return presenterFields
    }

    open inner class presenterBinder : PresenterField<BookingNewComplexFragment>(
        "presenter",
        PresenterType.LOCAL, null,
        BookingNewComplexPresenter::class.java
    ) {
        override fun bind(
            fragment: BookingNewComplexFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the library hands over a presenter of another
            // type.
            fragment.presenter = presenter as BookingNewComplexPresenter
        }

        override fun providePresenter(fragment: BookingNewComplexFragment): MvpPresenter<*> =
            fragment.providePresenter()
    }
}
