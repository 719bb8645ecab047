/*
 * Tells the MVP library that the fragment has one presenter field. The field is registered as
 * local with no presenter id. The library gets the instance from the fragment's providePresenter
 * and hands it back through bind, which assigns the fragment's presenter property.
 */
package com.mirarel.features.estate.leavereview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `LeaveReviewFragment$$PresentersBinder` : PresenterBinder<LeaveReviewFragment>() {

    override fun getPresenterFields(): List<PresenterField<LeaveReviewFragment>> {
        val result = ArrayList<PresenterField<LeaveReviewFragment>>()
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<LeaveReviewFragment>("presenter", PresenterType.LOCAL, null, LeaveReviewPresenter::class.java) {
        override fun bind(host: LeaveReviewFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared above, which is what providePresenter
            // returns.
            host.presenter = presenter as LeaveReviewPresenter
        }

        override fun providePresenter (host: LeaveReviewFragment): MvpPresenter<*> {
            return host.providePresenter()
        }
    }
}
