/*
 * Lets the MVP library find and fill the fragment's presenter field. getPresenterFields returns
 * one field descriptor. Through that descriptor the library gets the instance from the fragment's
 * providePresenter() and assigns it to the lateinit presenter property.
 */
package com.mirarel.featuresold.profile.calldetection

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// GENERATED
class `CallDetectionFragment$$PresentersBinder` : PresenterBinder<CallDetectionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CallDetectionFragment>> {
        val presenters = ArrayList<PresenterField<CallDetectionFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Describes the field named "presenter" as a LOCAL presenter of type CallDetectionPresenter,
     * with no tag.
     */
    inner class presenterBinder : PresenterField<CallDetectionFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CallDetectionPresenter::class.java
    ) {
        override fun bind(presenterHolder: CallDetectionFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter returned; any other type throws
            // ClassCastException.
            presenterHolder.presenter = presenter as CallDetectionPresenter
        }

        override fun providePresenter(delegateHolder: CallDetectionFragment): MvpPresenter<*> {
            return delegateHolder.providePresenter()
        }
    }
}
