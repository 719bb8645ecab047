/*
 * Connects the fragment's presenter field to Moxy: the binder reports one field, Moxy gets the
 * presenter through the fragment's provider method, and the instance is then passed to bind, which
 * assigns it to the fragment.
 */
package com.mirarel.featuresold.compilations.estates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstatesByCompilationFragment$$PresentersBinder` : PresenterBinder<EstatesByCompilationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EstatesByCompilationFragment>> {
        return mutableListOf(
            presenterBinder(),
        )
    }

    /**
     * The field is LOCAL with a null tag, so the presenter is kept per fragment instance rather
     * than under a global tag.
     */
    inner class presenterBinder : PresenterField<EstatesByCompilationFragment>(
        "presenter", PresenterType.LOCAL, null, EstatesByCompilationPresenter::class.java,
    ) {
        override fun bind(fragment: EstatesByCompilationFragment, presenter: MvpPresenter<*>?) {
            fragment.presenter = presenter as EstatesByCompilationPresenter
        }

        override fun providePresenter(fragment: EstatesByCompilationFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
