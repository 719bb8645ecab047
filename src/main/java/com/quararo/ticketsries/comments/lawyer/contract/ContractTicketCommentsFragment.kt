/*
 * Hosts the comments screen for contract tickets. It reuses the shared comments fragment and
 * supplies the contract presenter from the fragment's dependency scope.
 */
package com.quararo.ticketsries.comments.lawyer.contract

import android.os.Bundle

import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment

class ContractTicketCommentsFragment : BaseTicketCommentsFragment() {

    override lateinit var presenter: ContractTicketCommentsPresenter

    /**
     * The presenters binder calls this when a presenter must be created; the instance comes from
     * scope, so the scope must be ready by then.
     */
    fun providePresenter(): ContractTicketCommentsPresenter {
        return scope.getInstance(ContractTicketCommentsPresenter::class.java)
    }

    companion object {
        fun newInstance(arguments: BaseTicketCommentsFragment.Arguments): ContractTicketCommentsFragment {
            val fragment = ContractTicketCommentsFragment()

            val args = Bundle()
            args.putArguments(arguments)
            fragment.arguments = args

            return fragment
        }
    }
}
