/*
 * Connects the fragment's presenter field to the MVP library. It declares one local field named
 * "presenter", gets its instance from the fragment's providePresenter(), and assigns the result
 * back to that field with a cast.
 */
package com.mirarel.features.estate.upload

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UploadEstateItemFragment$$PresentersBinder` : PresenterBinder<UploadEstateItemFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<UploadEstateItemFragment>> = mutableListOf(
        presenterBinder()
    )

    /**
     * The string must match the fragment's property name, and the class given must match the cast
     * done in bind.
     */
    inner class presenterBinder : PresenterField<UploadEstateItemFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        UploadEstateItemPresenter::class.java
    ) {
        override fun bind(target: UploadEstateItemFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UploadEstateItemPresenter
        }

        override fun providePresenter(delegateTarget: UploadEstateItemFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
