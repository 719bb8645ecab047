/*
 * Screen for creating a mass event, built on BaseCreateEventFragment. It supplies the top bar
 * title and lets Moxy inject its presenter, which providePresenter takes from the fragment's scope
 * so that its dependencies resolve there.
 */
package com.quararo.calendar.createold.massevent

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.calendar.createold.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateMassEventFragment : BaseCreateEventFragment() {

    companion object {
        fun newInstance() = CreateMassEventFragment()
    }

    override val topBarTitle = R.string.shared_event

    @InjectPresenter
    override lateinit var presenter: CreateMassEventPresenter

    @ProvidePresenter
    fun providePresenter(): CreateMassEventPresenter = scope.getInstance(CreateMassEventPresenter::class.java)

}
