/*
 * Lets Moxy create and attach this fragment's only presenter. The field list holds one binder,
 * which gets the presenter from the fragment's providePresenter and writes it into the presenter
 * property.
 */
package com.mirarel.features.compilations.allObjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AllObjectsByCompilationFragment$$PresentersBinder` : PresenterBinder<AllObjectsByCompilationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AllObjectsByCompilationFragment>> {
        return object : ArrayList<PresenterField<AllObjectsByCompilationFragment>>() {
            init {
                add(presenterBinder())
            }
        }
    }

    /**
     * LOCAL ties the presenter to this fragment's delegate; the null tag leaves the tag to Moxy's
     * default.
     */
    inner class presenterBinder() : PresenterField<AllObjectsByCompilationFragment>("presenter", PresenterType.LOCAL, null, AllObjectsCompilationPresenter::class.java) {
        override fun bind(delegated: AllObjectsByCompilationFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as AllObjectsCompilationPresenter
        }

        override fun providePresenter(delegated: AllObjectsByCompilationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
