/*
 * Tells the MVP framework how to fill the presenter field of ActionsMenuTrainingFragment. It lists
 * one local presenter field, creates the presenter through the fragment's providePresenter, and
 * writes it back into the fragment's lateinit property.
 */
package com.mirarel.features.training.actionslisttrainig

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ActionsMenuTrainingFragment$$PresentersBinder` : PresenterBinder<ActionsMenuTrainingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActionsMenuTrainingFragment>> {
        val list = mutableListOf<PresenterField<ActionsMenuTrainingFragment>>()

        list.add(presenterBinder())

        return list
    }

    /**
     * LOCAL ties the presenter to this fragment instance instead of sharing it globally.
     */
    open inner class presenterBinder: PresenterField<ActionsMenuTrainingFragment>(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    ActionsMenuTrainingPresenter::class.java
    ) {

        override fun bind(objInstance: ActionsMenuTrainingFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because the fragment's providePresenter returns
            // ActionsMenuTrainingPresenter.
            objInstance.presenter = presenter as ActionsMenuTrainingPresenter
        }

        override fun providePresenter(objInstance: ActionsMenuTrainingFragment): MvpPresenter<*> {
            return objInstance.providePresenter()
        }
    }
}
