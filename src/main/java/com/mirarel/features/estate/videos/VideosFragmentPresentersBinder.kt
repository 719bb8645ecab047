/*
 * Tells the MVP library how to supply the fragment's presenter. It registers one LOCAL field named
 * presenter, takes its instance from the fragment's providePresenter, and bind writes that
 * instance into the fragment's lateinit field.
 */
package com.mirarel.features.estate.videos

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `VideosFragment$$PresentersBinder` : PresenterBinder<VideosFragment>() {

    override fun getPresenterFields(): List<PresenterField<VideosFragment>> {
        val presenterFields = ArrayList<PresenterField<VideosFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<VideosFragment>("presenter", PresenterType.LOCAL, null, VideosPresenter::class.java) {
        override fun bind(delegated: VideosFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for VideosPresenter.
            delegated.presenter = presenter as VideosPresenter
        }

        override fun providePresenter(delegated: VideosFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
