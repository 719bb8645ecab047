/*
 * Lists a single presenter field for ObjectSearchFragment so the MVP library can create its
 * presenter and attach it.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ObjectSearchFragment$$PresentersBinder` : PresenterBinder<ObjectSearchFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ObjectSearchFragment>> {
        val presenterFields = ArrayList<PresenterField<ObjectSearchFragment>>()

        presenterFields.add(presenterBinder())

        return presenterFields
    }

    /**
     * Describes the field named presenter as LOCAL with no tag. providePresenter defers to the
     * fragment, which takes the presenter from its Toothpick scope, and bind casts the result and
     * stores it in the fragment's lateinit field.
     */
    inner class presenterBinder : PresenterField<ObjectSearchFragment>(
            "presenter", PresenterType.LOCAL, null,  ObjectSearchPresenter::class.java
        ) {
        public override fun bind(target: ObjectSearchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ObjectSearchPresenter
        }

        public override fun providePresenter(delegated: ObjectSearchFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
