/*
 * providePresenter takes the instance from the fragment's own providePresenter. bind then casts it
 * to ObjectForSharingPresenter and assigns the fragment's lateinit presenter property.
 */
package com.mirarel.featuresold.share.objectforsharing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Exposes the fragment's single presenter field, a LOCAL presenter with no tag taken from the fragment's DI scope.
 */
class `ObjectForSharingFragment$$PresentersBinder` : PresenterBinder<ObjectForSharingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ObjectForSharingFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<ObjectForSharingFragment>("presenter", PresenterType.LOCAL, null, ObjectForSharingPresenter::class.java) {
        override fun bind(target: ObjectForSharingFragment, presenter: MvpPresenter<*>) {
            // Until this assignment runs, reading presenter in the fragment throws, because the
            // property is lateinit.
            target.presenter = presenter as ObjectForSharingPresenter
        }

        override fun providePresenter(delegate: ObjectForSharingFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
