/*
 * Builds the meeting creation screen on the base create-event fragment, giving its title resource
 * and a CreateMeetingEventPresenter resolved from the inherited scope.
 */
package com.quararo.calendar.create.meeting

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.calendar.create.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateMeetingEventFragment : BaseCreateEventFragment() {

    override val topBarTitle get() = R.string.shared_meeting_with_client

    @InjectPresenter
    override lateinit var presenter: CreateMeetingEventPresenter

    companion object {

        fun newInstance(): CreateMeetingEventFragment = CreateMeetingEventFragment()
    }

    /**
     * Not called directly; the binder's providePresenter calls it whenever the MVP library needs a
     * new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): CreateMeetingEventPresenter = scope.getInstance(
        CreateMeetingEventPresenter::class.java
    )
}
