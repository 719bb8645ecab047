/*
 * Lets the MVP library attach the presenter to ActionsDiscountFragment. It lists the single
 * presenter field, creates the presenter through the fragment's providePresenter and assigns the
 * result back to the fragment.
 */
package com.veltario.objectsui.newcomplex.actions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActionsDiscountFragment$$PresentersBinder` : PresenterBinder<ActionsDiscountFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<ActionsDiscountFragment>>().apply {
        this += presenterBinder()
    }

    /**
     * Describes the field named presenter, local in scope, with no tag, of type
     * ActionsDiscountPresenter.
     */
    inner class presenterBinder: PresenterField<ActionsDiscountFragment>(
            "presenter", PresenterType.LOCAL, null, ActionsDiscountPresenter::class.java) {
        override fun bind(target: ActionsDiscountFragment, presenter: MvpPresenter<*>) { target.presenter = presenter as ActionsDiscountPresenter }
        override fun providePresenter(delegated: ActionsDiscountFragment): MvpPresenter<*> { return delegated.providePresenter() }
    }
}
