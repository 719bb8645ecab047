/*
 * Tells Moxy how to fill the single presenter field of ObjectStoriesChoosePreviewFragment.
 * getPresenterFields returns one PresenterField. Its providePresenter calls the fragment's own
 * providePresenter, and its bind stores the resulting presenter in fragment.presenter.
 */
package com.veltario.objectsui.objectstoriesold.create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ObjectStoriesChoosePreviewFragment$$PresentersBinder` :
    PresenterBinder<ObjectStoriesChoosePreviewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ObjectStoriesChoosePreviewFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    /**
     * Describes the field named "presenter" as LOCAL, with a null tag and the type
     * ObjectStoriesChoosePreviewPresenter.
     */
    inner class presenterBinder :
        PresenterField<ObjectStoriesChoosePreviewFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ObjectStoriesChoosePreviewPresenter::class.java
        ) {
        override fun bind(
            fragment: ObjectStoriesChoosePreviewFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            fragment.presenter = presenter as ObjectStoriesChoosePreviewPresenter
        }

        override fun providePresenter(fragment: ObjectStoriesChoosePreviewFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
