/*
 * Tells the MVP presenter framework how to supply and attach the estate fragment's one local
 * presenter. The framework reads the field list, asks the nested field for a presenter, which the
 * fragment itself provides, then calls bind to store it in the fragment's presenter property.
 */
package com.mirarel.featuresold.estate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateFragment$$PresentersBinder` : PresenterBinder<EstateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateFragment>> {
        val allPresenters: MutableList<PresenterField<EstateFragment>> = ArrayList()
        allPresenters.add(presenterBinder())
        return allPresenters
    }

    inner class presenterBinder : PresenterField<EstateFragment>("presenter", PresenterType.LOCAL, null, EstatePresenter::class.java) {

        override fun bind(target: EstateFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the framework passes a presenter of another type.
            target.presenter = presenter as EstatePresenter
        }

        public override fun providePresenter(delegateTarget: EstateFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
