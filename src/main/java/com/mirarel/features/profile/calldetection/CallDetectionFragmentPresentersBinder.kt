/*
 * Registers the fragment's one presenter field with the MVP library. getPresenterFields returns a
 * single PresenterField that builds the presenter through the fragment's providePresenter and then
 * assigns it to the fragment's lateinit presenter property.
 */
package com.mirarel.features.profile.calldetection

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("CAST_NEVER_SUCCEEDS")
class `CallDetectionFragment$$PresentersBinder` : PresenterBinder<CallDetectionFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<CallDetectionFragment>>().also {
        it.add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CallDetectionFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CallDetectionPresenter::class.java) {
        override fun bind(target: CallDetectionFragment, presenter: MvpPresenter<*>) {
            target.apply {
                // The cast throws ClassCastException if the library hands over any other presenter
                // type.
                this.presenter = presenter as CallDetectionPresenter
            }
        }

        override fun providePresenter(delegateTarget: CallDetectionFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
