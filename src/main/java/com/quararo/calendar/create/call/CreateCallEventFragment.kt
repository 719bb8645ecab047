/*
 * Fragment for creating a call event: it reuses the base create-event screen, supplies the call
 * title and builds its presenter from its dependency scope.
 */
package com.quararo.calendar.create.call

import com.quararo.calendar.create.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateCallEventFragment : BaseCreateEventFragment() {

    override lateinit var presenter: CreateCallEventPresenter

    fun providePresenter(): CreateCallEventPresenter = scope.getInstance(CreateCallEventPresenter::class.java)

    override val topBarTitle: Int get() = R.string.shared_call_with_client

    companion object {

        fun newInstance(): CreateCallEventFragment = CreateCallEventFragment()

    }
}
