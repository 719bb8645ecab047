/*
 * Adapts the shared create-event screen to calls by supplying a call presenter and a top bar title
 * string resource.
 */
package com.quararo.calendar.createold.call

import androidx.annotation.StringRes
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.calendar.createold.BaseCreateEventFragment
import com.dorroro.calendar.R

class CreateCallEventFragment : BaseCreateEventFragment() {

    /**
     * The presenters binder calls this to build the presenter, which it takes from the fragment's
     * Toothpick scope.
     */
    @ProvidePresenter
    fun providePresenter(): CreateCallEventPresenter {
        return scope.getInstance(CreateCallEventPresenter::class.java)
    }

    @InjectPresenter
    override lateinit var presenter: CreateCallEventPresenter

    @StringRes
    override val topBarTitle: Int = R.string.shared_call_with_client

    companion object {
        fun newInstance(): CreateCallEventFragment {
            return CreateCallEventFragment()
        }
    }
}
