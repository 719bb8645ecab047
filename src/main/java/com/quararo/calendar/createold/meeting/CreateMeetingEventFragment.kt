/*
 * Screen for creating a meeting with a client, built on BaseCreateEventFragment. It supplies the
 * top bar title and lets Moxy inject its presenter, which providePresenter takes from the
 * fragment's scope so that the presenter's dependencies resolve there.
 */
package com.quararo.calendar.createold.meeting

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.calendar.createold.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateMeetingEventFragment : BaseCreateEventFragment() {
    companion object {
        fun newInstance() = CreateMeetingEventFragment()
    }
    override val topBarTitle = R.string.shared_meeting_with_client

    @InjectPresenter
    override lateinit var presenter: CreateMeetingEventPresenter

    @ProvidePresenter
    fun providePresenter(): CreateMeetingEventPresenter = scope.getInstance(CreateMeetingEventPresenter::class.java)

}
