/*
 * Connects the fragment's presenter field to the MVP library. It declares one LOCAL presenter with
 * no tag, of type ObjectStoriesChoosePreviewPresenter, creates it through the fragment's
 * providePresenter and assigns it back into the fragment's presenter property.
 */
package com.veltario.objectsui.objectstories.create

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ObjectStoriesChoosePreviewFragment$$PresentersBinder`:
    PresenterBinder<ObjectStoriesChoosePreviewFragment>() {

    inner class presenterBinder: PresenterField<ObjectStoriesChoosePreviewFragment>
    (
        "presenter",
        PresenterType.LOCAL,
        null,
        ObjectStoriesChoosePreviewPresenter::class.java
    )
    {
        override fun bind(target: ObjectStoriesChoosePreviewFragment?, presenter: MvpPresenter<*>?) {
            // The cast matches the type that providePresenter below returns.
            target!!.presenter = presenter as ObjectStoriesChoosePreviewPresenter
        }

        override fun providePresenter(delegated: ObjectStoriesChoosePreviewFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<ObjectStoriesChoosePreviewFragment>> {
        val presenters = ArrayList<PresenterField<ObjectStoriesChoosePreviewFragment>>()
        // Each call builds a new list holding the single presenter field.
        presenters.add(presenterBinder())
        return presenters
    }
}
