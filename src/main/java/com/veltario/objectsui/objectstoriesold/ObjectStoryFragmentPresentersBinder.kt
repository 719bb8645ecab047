/*
 * Lets the MVP library fill ObjectStoryFragment's presenter field: getPresenterFields returns one
 * field descriptor, whose providePresenter has the fragment build the presenter and whose bind
 * stores the library's instance on the fragment.
 */
package com.veltario.objectsui.objectstoriesold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ObjectStoryFragment$$PresentersBinder` : PresenterBinder<ObjectStoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ObjectStoryFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<ObjectStoryFragment>("presenter", PresenterType.LOCAL, null, ObjectStoryPresenter::class.java) {

        override fun bind(target: ObjectStoryFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the descriptor declares ObjectStoryPresenter and the instance
            // comes from the fragment's providePresenter.
            target.presenter = presenter as ObjectStoryPresenter
        }

        override fun providePresenter(delegateTarget: ObjectStoryFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
