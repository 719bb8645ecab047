/*
 * Connects NotSendedCompilationFragment's presenter field to the MVP framework. getPresenterFields
 * reports one LOCAL field named presenter, whose providePresenter defers to the fragment's own
 * method and whose bind casts and stores the instance.
 */
package com.mirarel.features.compilations.notsendedcompilation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotSendedCompilationFragment$$PresentersBinder` : PresenterBinder<NotSendedCompilationFragment>() {

    override fun getPresenterFields(): List<PresenterField<NotSendedCompilationFragment>> =
        mutableListOf<PresenterField<NotSendedCompilationFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<NotSendedCompilationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NotSendedCompilationPresenter::class.java
    ) {
        /**
         * The cast relies on the framework handing back the presenter built by providePresenter
         * below.
         */
        override fun bind(fragment: NotSendedCompilationFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as NotSendedCompilationPresenter
        }

        override fun providePresenter(fragment: NotSendedCompilationFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
