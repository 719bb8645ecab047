/*
 * Tells the MVP library how to obtain the fragment's single presenter and inject it.
 * getPresenterFields lists one field: its providePresenter asks the fragment for an instance, and
 * its bind writes that instance into the fragment's presenter property.
 */
package com.veltario.objectsui.newcomplex.genplan.training

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GenplanTrainingFragment$$PresentersBinder` : PresenterBinder<GenplanTrainingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<GenplanTrainingFragment>> =
        ArrayList<PresenterField<GenplanTrainingFragment>>().apply {
            add(presenterBinder())
        }

    /**
     * PresenterType.LOCAL ties the presenter to this fragment rather than sharing one global
     * instance.
     */
    inner class presenterBinder : PresenterField<GenplanTrainingFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        GenplanTrainingPresenter::class.java
    ) {
        override fun bind(target: GenplanTrainingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GenplanTrainingPresenter
        }

        override fun providePresenter(delegateTarget: GenplanTrainingFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
