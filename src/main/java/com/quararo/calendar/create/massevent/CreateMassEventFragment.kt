/*
 * Builds the mass-event creation screen on the base create-event fragment, giving its title
 * resource and a CreateMassEventPresenter resolved from the inherited scope.
 */
package com.quararo.calendar.create.massevent

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.calendar.create.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateMassEventFragment : BaseCreateEventFragment() {

    override val topBarTitle get() = R.string.shared_event

    @InjectPresenter
    override lateinit var presenter: CreateMassEventPresenter

    companion object {

        fun newInstance(): CreateMassEventFragment = CreateMassEventFragment()
    }

    /**
     * Not called directly; the binder's providePresenter calls it whenever the MVP library needs a
     * new presenter for this fragment.
     */
    @ProvidePresenter
    fun providePresenter(): CreateMassEventPresenter = scope.getInstance(
        CreateMassEventPresenter::class.java
    )
}
