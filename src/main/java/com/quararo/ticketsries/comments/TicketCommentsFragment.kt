/*
 * Shows a ticket's comments through the shared base fragment and supplies its Moxy presenter from
 * the DI scope.
 */
package com.quararo.ticketsries.comments

import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment

class TicketCommentsFragment : BaseTicketCommentsFragment() {

    companion object {
        /**
         * Arguments are stored in the fragment's Bundle through putArguments, so they survive when
         * the system recreates the fragment.
         */
        fun newInstance(arguments: Arguments): TicketCommentsFragment {
            return TicketCommentsFragment().apply {
                this.arguments = Bundle().apply {
                    putArguments(arguments)
                }
            }
        }
    }

    @InjectPresenter
    override lateinit var presenter: TicketCommentsPresenter

    /**
     * Moxy calls this to create the presenter, so scope must be usable by then.
     */
    @ProvidePresenter
    fun providePresenter(): TicketCommentsPresenter {
        return scope.getInstance(TicketCommentsPresenter::class.java)
    }
}
