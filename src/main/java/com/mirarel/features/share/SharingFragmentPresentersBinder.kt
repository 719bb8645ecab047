/*
 * Links SharingFragment's presenter field to the MVP library's binding. It declares one LOCAL
 * field named "presenter", creates the presenter through the fragment's providePresenter, and
 * assigns it back.
 */
package com.mirarel.features.share

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SharingFragment$$PresentersBinder` : PresenterBinder<SharingFragment>() {

    inner class presenterBinder : PresenterField<SharingFragment>("presenter", PresenterType.LOCAL, null , SharingPresenter::class.java) {

        override fun bind(instance: SharingFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if the library hands over anything other than a SharingPresenter.
            instance.presenter = presenter as SharingPresenter

        }

        override fun providePresenter(delegateInstance: SharingFragment): MvpPresenter<*> {
            return delegateInstance.providePresenter()
        }
    }

    /**
     * A new list with the single field is built on every call.
     */
    override fun getPresenterFields(): List<PresenterField<SharingFragment>> {
        val result = ArrayList<PresenterField<SharingFragment>>()
        result.add(presenterBinder())
        return result
    }

}
