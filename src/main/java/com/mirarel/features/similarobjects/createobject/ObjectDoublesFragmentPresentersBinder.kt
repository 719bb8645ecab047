/*
 * Tells the MVP library how to fill the fragment's presenter field: one LOCAL field named
 * "presenter" of type ObjectDoublesPresenter. The library creates it through the fragment's
 * providePresenter and assigns it back through bind.
 */
package com.mirarel.features.similarobjects.createobject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ObjectDoublesFragment$$PresentersBinder` : PresenterBinder<ObjectDoublesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ObjectDoublesFragment>> =
        arrayListOf<PresenterField<ObjectDoublesFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<ObjectDoublesFragment>(
        "presenter", PresenterType.LOCAL, null,
        ObjectDoublesPresenter::class.java
    ) {
        override fun bind(target: ObjectDoublesFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having come from the fragment's providePresenter.
            target.presenter = presenter as ObjectDoublesPresenter
        }

        override fun providePresenter(delegateProvider: ObjectDoublesFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
