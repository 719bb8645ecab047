/*
 * Connects GenplanFragment's presenter property to Moxy. It declares one local presenter field,
 * creates the instance through the fragment's providePresenter, and writes it back into the
 * fragment's presenter property.
 */
package com.veltario.objectsui.newcomplex.genplan

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GenplanFragment$$PresentersBinder` : PresenterBinder<GenplanFragment>() {

    inner class presenterBinder() : PresenterField<GenplanFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        GenplanPresenter::class.java
    ) {
        override fun bind(target: GenplanFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter passed here is the one created by
            // providePresenter below.
            target.presenter = presenter as GenplanPresenter
        }

        override fun providePresenter(delegateTarget: GenplanFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }


    override fun getPresenterFields(): MutableList<PresenterField<GenplanFragment>> {
        val presenterFields = ArrayList<PresenterField<GenplanFragment>>()
        // The list has one entry, matching the fragment's single @InjectPresenter field.
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
