/*
 * Connects Moxy's presenter lifecycle to StickersAndBannersCommentsFragment. getPresenterFields
 * exposes a single LOCAL field. Moxy asks that field to providePresenter from the fragment, then
 * calls bind to store the result in the fragment's presenter property.
 */
package com.quararo.ticketsries.comments.stickersandbanners

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `StickersAndBannersCommentsFragment$$PresentersBinder` : PresenterBinder<StickersAndBannersCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StickersAndBannersCommentsFragment>> {
        val list = ArrayList<PresenterField<StickersAndBannersCommentsFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<StickersAndBannersCommentsFragment>("presenter",  PresenterType.LOCAL, null, StickersAndBannersCommentsPresenter::class.java) {

        override fun bind(target: StickersAndBannersCommentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns a
            // StickersAndBannersCommentsPresenter. Until bind has run, reading the fragment's
            // lateinit presenter throws.
            target.presenter=presenter as StickersAndBannersCommentsPresenter
        }

        override fun providePresenter(delegateTarget: StickersAndBannersCommentsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
