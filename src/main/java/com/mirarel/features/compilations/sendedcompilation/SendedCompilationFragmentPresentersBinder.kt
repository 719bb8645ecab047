/*
 * Moxy binder that reports one LOCAL presenter field, named presenter and with a null tag. The
 * delegate gets the instance from the fragment's providePresenter and assigns it back through
 * bind.
 */
package com.mirarel.features.compilations.sendedcompilation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SendedCompilationFragment$$PresentersBinder` : PresenterBinder<SendedCompilationFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<SendedCompilationFragment>>(presenterBinder())

    inner class presenterBinder :
        PresenterField<SendedCompilationFragment>("presenter", PresenterType.LOCAL, null, SendedCompilationPresenter::class.java) {
        override fun bind(target: SendedCompilationFragment, presenter: MvpPresenter<*>) {
            // The cast holds only while providePresenter returns a SendedCompilationPresenter.
            target.presenter = presenter as SendedCompilationPresenter
        }

        override fun providePresenter(target: SendedCompilationFragment) =
            target.providePresenter() as MvpPresenter<*>
    }

}
