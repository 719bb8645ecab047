/*
 * Stickers-and-banners variant of the ticket comments screen. The binder fills in its presenter,
 * which is created from the fragment's DI scope.
 */
package com.quararo.ticketsries.comments.stickersandbanners

import android.os.Bundle
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment

class StickersAndBannersCommentsFragment : BaseTicketCommentsFragment() {

    override lateinit var presenter: StickersAndBannersCommentsPresenter

    fun providePresenter(): StickersAndBannersCommentsPresenter = scope.getInstance(StickersAndBannersCommentsPresenter::class.java)

    companion object {
        fun newInstance(arguments: Arguments): StickersAndBannersCommentsFragment {
            return StickersAndBannersCommentsFragment().apply {
                // Arguments travel in the Bundle so Android can restore them when it recreates the
                // fragment through its no-argument constructor.
                this.arguments = Bundle().apply {
                    putArguments(arguments)
                }
            }
        }
    }
}
