/*
 * Gives the MVP library a single presenter field for EditPhotosFragment. The library takes the
 * fields from getPresenterFields, gets an instance from the fragment's providePresenter and hands
 * it to bind, which stores it in the fragment's presenter property.
 */
package com.mirarel.features.estate.photos

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `EditPhotosFragment$$PresentersBinder` : PresenterBinder<EditPhotosFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EditPhotosFragment>> =
            mutableListOf<PresenterField<EditPhotosFragment>>().apply {
                add(presenterBinder())
            }

    /**
     * Describes the field named presenter of type EditPhotosPresenter, kept as a LOCAL presenter.
     */
    internal inner class presenterBinder :
            PresenterField<EditPhotosFragment>(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    EditPhotosPresenter::class.java)
    {
        override fun bind(fragment: EditPhotosFragment, presenter: MvpPresenter<*>?) {
            // The cast fails if the instance given is not an EditPhotosPresenter.
            fragment.presenter = presenter as EditPhotosPresenter
        }

        override fun providePresenter(fragment: EditPhotosFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
