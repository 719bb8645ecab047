/*
 * Photographing variant of the comments screen: it makes the base fragment use
 * PhotographingTicketCommentsHolder, and it takes arguments typed by the other comments base
 * fragment package.
 */
package com.quararo.ticketsries.commentsold.photographing

import android.os.Bundle

import com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.commentsold.base.TicketCommentsHolder

class PhotographingTicketCommentsFragment : BaseTicketCommentsFragment() {

    override val ticketCommentsHolderImplClass: Class<out TicketCommentsHolder> =
        PhotographingTicketCommentsHolder::class.java

    companion object {
        fun newInstance(
            arguments: com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment.Arguments
        ) = PhotographingTicketCommentsFragment().apply {
            // Arguments go into a fresh Bundle set at creation, so Android restores them when it
            // recreates the fragment.
            this.arguments = Bundle().apply { putArguments(arguments) }
        }
    }
}
