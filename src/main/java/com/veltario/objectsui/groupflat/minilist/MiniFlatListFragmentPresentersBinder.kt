/*
 * Registers MiniFlatListFragment's single LOCAL presenter field with no tag. The instance comes
 * from the fragment's providePresenter, and bind stores it in the fragment's presenter property.
 */
package com.veltario.objectsui.groupflat.minilist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MiniFlatListFragment$$PresentersBinder` : PresenterBinder<MiniFlatListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MiniFlatListFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<MiniFlatListFragment>("presenter", PresenterType.LOCAL, null, MiniFlatListPresenter::class.java) {

        override fun bind(target: MiniFlatListFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type throws ClassCastException here.
            target.presenter = presenter as MiniFlatListPresenter
        }

        override fun providePresenter(delegateTarget: MiniFlatListFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
