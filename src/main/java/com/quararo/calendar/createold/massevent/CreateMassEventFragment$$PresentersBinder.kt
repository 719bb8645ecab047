/*
 * Lets the Moxy presenter machinery fill CreateMassEventFragment's presenter field.
 * getPresenterFields returns a single entry for a local presenter named "presenter" of type
 * CreateMassEventPresenter. Its providePresenter asks the fragment for the instance, and bind
 * writes that instance back onto the fragment's field.
 */
package com.quararo.calendar.createold.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `CreateMassEventFragment$$PresentersBinder` : PresenterBinder<CreateMassEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateMassEventFragment>> {
        val list = ArrayList<PresenterField<CreateMassEventFragment>>()
        list.add(presenterBinder())
        return list
    }

    open inner class presenterBinder : PresenterField<CreateMassEventFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CreateMassEventPresenter::class.java
    ) {
        override fun bind(target: CreateMassEventFragment, presenter: MvpPresenter<*>?) {
            // The cast fails at runtime if the presenter is null or is not a
            // CreateMassEventPresenter, so the provider and the declared type must stay in step.
            target.presenter = presenter as CreateMassEventPresenter
        }

        override fun providePresenter(delegateProvider: CreateMassEventFragment)
                : MvpPresenter<*> = delegateProvider.providePresenter()
    }
}
