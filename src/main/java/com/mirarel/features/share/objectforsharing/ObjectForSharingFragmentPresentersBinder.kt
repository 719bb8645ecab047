/*
 * Moxy binder for ObjectForSharingFragment with a single presenter field. Moxy calls
 * providePresenter to create the presenter and bind to assign it to the fragment's presenter
 * property.
 */
package com.mirarel.features.share.objectforsharing

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ObjectForSharingFragment$$PresentersBinder` : PresenterBinder<ObjectForSharingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ObjectForSharingFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<ObjectForSharingFragment>("presenter", PresenterType.LOCAL, null, ObjectForSharingPresenter::class.java) {

        override fun bind(target: ObjectForSharingFragment, presenter: MvpPresenter<*>) {
            // Any presenter that is not an ObjectForSharingPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as ObjectForSharingPresenter
        }

        // Creation is left to the fragment's own providePresenter.
        override fun providePresenter(delegateTarget: ObjectForSharingFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
