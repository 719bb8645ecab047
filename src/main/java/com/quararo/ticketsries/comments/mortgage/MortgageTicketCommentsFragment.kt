/*
 * Mortgage variant of the ticket comments screen. The binder fills in its presenter, which is
 * created from the fragment's DI scope.
 */
package com.quararo.ticketsries.comments.mortgage

import android.os.Bundle
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment

class MortgageTicketCommentsFragment : BaseTicketCommentsFragment() {

    override lateinit var presenter: MortgageTicketCommentsPresenter

    fun providePresenter(): MortgageTicketCommentsPresenter = scope.getInstance(MortgageTicketCommentsPresenter::class.java)

    companion object {
        fun newInstance(arguments: Arguments): MortgageTicketCommentsFragment {
            return MortgageTicketCommentsFragment().apply {
                // Arguments travel in the Bundle so Android can restore them when it recreates the
                // fragment through its no-argument constructor.
                this.arguments = Bundle().apply {
                    putArguments(arguments)
                }
            }
        }
    }
}
