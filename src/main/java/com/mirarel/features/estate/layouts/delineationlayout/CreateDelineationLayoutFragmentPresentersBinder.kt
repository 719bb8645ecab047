/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields lists one
 * entry, for the field named "presenter", with LOCAL type and no tag. The library gets the
 * instance through providePresenter, which defers to the fragment's own providePresenter. bind
 * then assigns the instance to the fragment's field.
 */
package com.mirarel.features.estate.layouts.delineationlayout

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateDelineationLayoutFragment$$PresentersBinder` : PresenterBinder<CreateDelineationLayoutFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateDelineationLayoutFragment>> {
        return mutableListOf<PresenterField<CreateDelineationLayoutFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<CreateDelineationLayoutFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CreateDelineationLayoutPresenter::class.java
    ) {

        override fun bind(target: CreateDelineationLayoutFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the instance is not a CreateDelineationLayoutPresenter.
            target.presenter = presenter as CreateDelineationLayoutPresenter
        }

        override fun providePresenter(delegateTag: CreateDelineationLayoutFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
