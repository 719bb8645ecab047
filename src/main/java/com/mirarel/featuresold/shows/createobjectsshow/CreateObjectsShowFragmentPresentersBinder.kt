/*
 * Tells Moxy how to supply and inject the fragment's single presenter field. providePresenter
 * delegates to the fragment's @ProvidePresenter method, and bind casts the result and stores it in
 * the fragment's lateinit presenter property.
 */
package com.mirarel.featuresold.shows.createobjectsshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateObjectsShowFragment$$PresentersBinder` : PresenterBinder<CreateObjectsShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateObjectsShowFragment>> {
        return mutableListOf<PresenterField<CreateObjectsShowFragment>>().apply {
            this += presenterBinder()
        }
    }

    /**
     * The field is registered as LOCAL with a null tag, under the property name "presenter".
     */
    inner class presenterBinder : PresenterField<CreateObjectsShowFragment>(
        "presenter", PresenterType.LOCAL, null, CreateObjectsShowPresenter::class.java
    ) {
        override fun bind(target: CreateObjectsShowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateObjectsShowPresenter
        }

        override fun providePresenter(target: CreateObjectsShowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }


}
