/*
 * Tells Moxy how to supply MediaContentFragment's presenter. It registers one LOCAL presenter
 * field with no tag. Moxy creates that presenter through the fragment's providePresenter and
 * assigns it to the fragment's presenter property.
 */
package com.mirarel.featuresold.mediacontent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `MediaContentFragment$$PresentersBinder`: PresenterBinder<MediaContentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MediaContentFragment>> {

        val presenterFields = mutableListOf<PresenterField<MediaContentFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<MediaContentFragment>(
            "presenter",
            /* type = */ PresenterType.LOCAL,
            /* tag = */ null,
            /* presenterClass = */ MediaContentPresenter::class.java)
    {
        /**
         * The cast to MediaContentPresenter matches the presenterClass declared for this field.
         */
        override fun bind(target: MediaContentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MediaContentPresenter
        }

        override fun providePresenter(delegated: MediaContentFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
