/*
 * Connects EditPhotosFragment's presenter field to the MVP library. getPresenterFields returns a
 * single LOCAL field named "presenter". That field gets its instance from the fragment's own
 * providePresenter and assigns it back to the fragment's field in bind.
 */
package com.mirarel.featuresold.estate.photos

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `EditPhotosFragment$$PresentersBinder` : PresenterBinder<EditPhotosFragment>() {

    override fun getPresenterFields(): List<PresenterField<EditPhotosFragment>> {
        val fields: MutableList<PresenterField<EditPhotosFragment>> = ArrayList()
        fields.add(presenterBinder())
        return fields
    }

    inner class presenterBinder : PresenterField<EditPhotosFragment>(
        "presenter", PresenterType.LOCAL, null, EditPhotosPresenter::class.java
    ) {
        override fun bind(target: EditPhotosFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library passes a presenter of another type.
            target.presenter = presenter as EditPhotosPresenter
        }

        override fun providePresenter(delegateTag: EditPhotosFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }

    }
}
