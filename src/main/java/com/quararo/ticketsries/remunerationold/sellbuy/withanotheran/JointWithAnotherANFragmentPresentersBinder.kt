/*
 * Tells the MVP library how to supply and attach this fragment's presenter. It declares one LOCAL
 * presenter field named "presenter" that gets its instance from the fragment's providePresenter
 * and writes it into the fragment's presenter property.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `JointWithAnotherANFragment$$PresentersBinder`: PresenterBinder<JointWithAnotherANFragment>() {
    inner class presenterBinder :
            PresenterField<JointWithAnotherANFragment>(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    JointWithAnotherANPresenter::class.java
            ) {

        /**
         * The cast throws if the library passes null or a presenter of another type.
         */
        override fun bind(target: JointWithAnotherANFragment, presenter: MvpPresenter<*>?) {
            (target as JointWithAnotherANFragment).presenter =
                    presenter as JointWithAnotherANPresenter
        }

        override fun providePresenter(delegated: JointWithAnotherANFragment): MvpPresenter<*> =
                delegated.providePresenter()
    }

    /**
     * A new binder object is created on every call, and the list always holds exactly that one
     * field.
     */
    override fun getPresenterFields(): List<PresenterField<JointWithAnotherANFragment>> {
        val list = ArrayList<PresenterField<JointWithAnotherANFragment>>()
        list.add(presenterBinder())
        return list
    }
}
