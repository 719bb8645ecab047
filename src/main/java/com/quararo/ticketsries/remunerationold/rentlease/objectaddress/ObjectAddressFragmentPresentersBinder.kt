/*
 * Tells Moxy that ObjectAddressFragment has one LOCAL presenter field, named presenter and of type
 * ObjectAddressPresenter. The presenter is created through the fragment's providePresenter and
 * assigned back into that field.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ObjectAddressFragment$$PresentersBinder` : PresenterBinder<ObjectAddressFragment>() {

    override fun getPresenterFields(): List<PresenterField<ObjectAddressFragment>> {
        val result = ArrayList<PresenterField<ObjectAddressFragment>>()
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<ObjectAddressFragment>(
        "presenter", PresenterType.LOCAL, null, ObjectAddressPresenter::class.java
    ) {
        override fun bind(target: ObjectAddressFragment, presenter: MvpPresenter<*>?) {
            // The cast fails if Moxy hands over a presenter of any other type.
            target.presenter = presenter as ObjectAddressPresenter
        }

        /**
         * Delegates creation to the fragment, so the Toothpick scope supplies the instance.
         */
        override fun providePresenter(delegateTag: ObjectAddressFragment): MvpPresenter<*> =
            delegateTag.providePresenter()
    }
}
