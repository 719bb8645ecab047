/*
 * Tells Moxy which presenter field ChangingObjectTypeFragment has and how to fill it. The list
 * holds a single entry, so changingTypePresenter is the only field bound for this fragment.
 */
package com.mirarel.features.changeobjectduplicate.changeobjecttype

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChangingObjectTypeFragment$$PresentersBinder` : PresenterBinder<ChangingObjectTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChangingObjectTypeFragment>> {
        return mutableListOf<PresenterField<ChangingObjectTypeFragment>>()
                .apply {
                    add(changingTypePresenterBinder())
                }
    }

    /**
     * Registers the field named "changingTypePresenter" as a LOCAL presenter with a null tag,
     * keyed by the ChangingObjectTypePresenter class. When no stored presenter exists,
     * providePresenter creates one, and bind then assigns it to the fragment.
     */
    inner class changingTypePresenterBinder : PresenterField<ChangingObjectTypeFragment>(
            "changingTypePresenter",
            PresenterType.LOCAL,
            null,
            ChangingObjectTypePresenter::class.java
    ) {
        override fun providePresenter(delegated: ChangingObjectTypeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun bind(target: ChangingObjectTypeFragment, presenter: MvpPresenter<*>) {
            // The cast holds only while the fragment's providePresenter returns a
            // ChangingObjectTypePresenter; any other type throws ClassCastException here.
            target.changingTypePresenter = presenter as ChangingObjectTypePresenter
        }
    }
}
