/*
 * Shows one photographing ticket. The fragment reads a Long ticket id from its arguments and binds
 * it into its injector module. It takes its presenter from the DI scope and answers the
 * presenter's callbacks by switching between the loader, the error placeholder and the content.
 * showContent fills the top-bar subtitle, the date cell, the realtor notes, the comment counter
 * and the specialist cell from one PhotographingTicketUi. Back, comments and specialist clicks all
 * go to the presenter, and the comments and specialist clicks are throttled to one per 2000 ms of
 * elapsedRealtime.
 */
package com.quararo.ticketsries.internaltickets.photographing

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.InternalPhotographingTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.photographing.PhotographingTicketUi
import com.quararo.ticketsries.databinding.FragmentInternalPhotographingTicketBinding
import toothpick.config.Module

class InternalPhotographingTicketFragment : BaseMvpFragment(), InternalPhotographingTicketView {

    @InjectPresenter
    lateinit var presenter: InternalPhotographingTicketPresenter

    /**
     * The presenter is fetched from the DI scope rather than constructed here, so it can use
     * whatever the injector's module binds.
     */
    @ProvidePresenter
    fun providePresenter(): InternalPhotographingTicketPresenter = getScope().getInstance(InternalPhotographingTicketPresenter::class.java)

    /**
     * Read lazily, once. A missing key throws NullPointerException naming the key and this class,
     * and a non-Long value fails the cast. newInstance stores the id with putLong, so the cast
     * holds.
     */
    private val ticketId by lazy {
        (arguments?.get(TICKET_ID) ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Built from requireView(), so it must not be touched before onCreateView has returned a view.
     */
    private val internalPhotographingTicket by bind.stuff { FragmentInternalPhotographingTicketBinding.bind(requireView()) }

    /**
     * Each display call below passes one of these three views.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(internalPhotographingTicket.content, internalPhotographingTicket.placeholder, internalPhotographingTicket.loader) }

    /**
     * The block reads ticketId, so the arguments must already be set when it runs. The id is
     * wrapped in PrimitiveWrapper and named by InternalPhotographingTicketId, so it can be
     * requested from this scope under that name.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(InternalPhotographingTicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_internal_photographing_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        internalPhotographingTicket.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    /**
     * The visible view is switched first, then each part is filled. The five setters touch
     * separate views, so their order does not matter.
     */
    override fun showContent(data: PhotographingTicketUi) {
        viewSwitcher.display(internalPhotographingTicket.content)
        setStatus(data)
        setDate(data)
        setNotes(data)
        showComments(data)
        setSpecialist(data)
    }

    private fun setSpecialist(data: PhotographingTicketUi) {
        with(internalPhotographingTicket.specialist) {
            // A null specialist gives placeholder texts and no click handling instead of a
            // profile.
            data.specialist.let { specialist ->
                if(specialist != null) {
                    this.decorateFirstText { setText(specialist.fio) }
                    this.decorateSecondText { setText(specialist.position) }
                    // A 160x160 image is requested for the 40-size avatar, and fio is passed
                    // alongside it.
                    this.decorateAvatar { loadAvatar(AvatarParams.x40(specialist.avatar.forSize(VeltarioImage.Size.W160H160), null, specialist.fio)) }
                    // A fresh listener is set on every showContent call, so its throttle state
                    // starts again each time content is shown.
                    this.setOnClickListener(object : View.OnClickListener {

                        // Starts at 0, so the first click passes once elapsedRealtime is at least
                        // 2000. For example, a click at 10000 is stored, one at 11500 is ignored
                        // (1500 < 2000), and one at 12000 passes.
                        private var mLastClickTime: Long = 0

                        // ignores repeated clicks within 2 seconds
                        override fun onClick(v: View) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                                return
                            }
                            mLastClickTime = SystemClock.elapsedRealtime()
                            // Uses the specialist captured from the showContent call that set this
                            // listener.
                            presenter.onSpecialistClick(specialist.id, specialist.fio)
                        }
                    })
                }  else {
                    this.decorateFirstText { setText(getString(R.string.shared_no_specialist)) }
                    this.decorateSecondText { setText(R.string.photographing_ticket_photograph) }
                    // Clears the right-side item and the listener so that nothing from an earlier
                    // non-null specialist stays active.
                    this.setItemRightSecond(CellV2Item.None)
                    this.setOnClickListener(null)
                }
            }
        }
    }

    private fun showComments(data: PhotographingTicketUi) {
        with(internalPhotographingTicket.comments) {
            // The counter shows notesCount, not the size of commentsFromRealtor.
            decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                setNumber(data.notesCount)
            }
            this.setOnClickListener(object : View.OnClickListener {

                private var mLastClickTime: Long = 0

                // ignores repeated clicks within 2 seconds
                override fun onClick(v: View) {
                    // Same 2000 ms throttle as the specialist cell, with its own timestamp.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCommentsClick()
                }
            })
        }
    }

    override fun showLoader() {
        viewSwitcher.display(internalPhotographingTicket.loader)
    }

    /**
     * A network error and any other error each get their own placeholder. Both are given the
     * presenter.
     */
    override fun showError(error: Throwable) {
        val view = internalPhotographingTicket.placeholder
        viewSwitcher.display(view)
        view.fill(
            error.isNetworkError()
                .let { if (it) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter) }
        )
    }

    override fun tryToCallOn(phoneNumber: String) {
        tryToCall(phoneNumber)
    }

    private fun setStatus(data: PhotographingTicketUi) {
        with(internalPhotographingTicket.topBar) {
           this.setSubtitle(data.status)
        }
    }

    private fun setDate(data: PhotographingTicketUi) {
        with(internalPhotographingTicket.photographingDate) {
            this.decorateTextSecond { setText(data.dateTime) }
        }
    }

    private fun setNotes(data: PhotographingTicketUi) {
        // An empty list becomes null so that the notes view is hidden. A non-empty list is joined
        // with newlines, so ["a","b"] shows as "a\nb".
        val commentsOrNull = data.commentsFromRealtor.takeIf { it.isNotEmpty() }
        with(internalPhotographingTicket.notes) {
            commentsOrNull
                .let { it?.joinToString("\n") }
                .let {
                    if (it != null) {
                        setVisible()
                        setContent(it)
                    }
                    else setGone()
                }
        }
    }

    companion object {

        /**
         * Stores the id under TICKET_ID, which is the key ticketId reads, so fragments built here
         * always carry their argument.
         */
        fun newInstance(
            ticketId : Long
        ): InternalPhotographingTicketFragment {
            val f = InternalPhotographingTicketFragment()

            val b = Bundle()
            b.putLong(TICKET_ID, ticketId)
            f.arguments = b

            return f
        }

        private const val TICKET_ID = "TICKET_ID"

    }

}
