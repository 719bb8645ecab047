/*
 * Shows the contact details for one show: a loader first, then cells for the other side or another
 * agency, the realtor, and in every case the client, plus a ticket row when one is set. The three
 * arguments (show id, event id and customer flag) are read lazily from the bundle that newInstance
 * builds. They are bound into the injection scope, and the presenter is taken from that scope. The
 * presenter drives the screen through showLoader, showData and tryToCall, and cell taps go back to
 * it. Every clickable cell ignores repeat taps that come within 2000 ms of the last accepted one.
 */
package com.mirarel.featuresold.shows.contacts

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.extensions.setVisible
import com.quararo.ticketsries.TicketId
import com.mirarel.R
import com.mirarel.databinding.FragmentContactsShowsOldBinding
import com.mirarel.di.EventId
import com.mirarel.di.ShowFromBuyer
import toothpick.config.Module

class ShowsContactsFragment : BaseMvpFragment(R.layout.fragment_contacts_shows_old),
    ShowsContactsView {
    private val showsContacts by bind.stuff { FragmentContactsShowsOldBinding.bind(requireView()) }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf<View>(showsContacts.content, showsContacts.loader))
    }

    /**
     * Read on first access. A missing bundle or key throws NullPointerException, and a value that
     * is not a Long throws ClassCastException. The eventId and isCustomerShows properties below
     * behave the same way.
     */
    private val showId by lazy {
        (arguments?.get(ARG_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val eventId by lazy {
        (arguments?.get(ARG_EVENT_ID)
            ?: throw NullPointerException("No argument for key [$ARG_EVENT_ID] in ${javaClass.simpleName}")) as Long
    }
    private val isCustomerShows by lazy {
        (arguments?.get(ARG_IS_CUSTOMER)
            ?: throw NullPointerException("No argument for key [$ARG_IS_CUSTOMER] in ${javaClass.simpleName}")) as Boolean
    }

    @InjectPresenter
    lateinit var presenter: ShowsContactsPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsContactsPresenter = scope.getInstance(ShowsContactsPresenter::class.java)

    /**
     * Binds the three arguments as PrimitiveWrapper instances told apart by the TicketId, EventId
     * and ShowFromBuyer qualifiers, so the presenter resolved in providePresenter can receive
     * them. Building this module forces all three lazy reads above.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(showId))
            bind(PrimitiveWrapper::class.java)
                .withName(EventId::class.java)
                .toInstance(PrimitiveWrapper(eventId))
            bind(PrimitiveWrapper::class.java)
                .withName(ShowFromBuyer::class.java)
                .toInstance(PrimitiveWrapper(isCustomerShows))
        })
    }

    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    override fun showLoader() {
        viewSwitcher.display(showsContacts.loader)
    }

    /**
     * Switches from the loader to the content, then fills the sections. Each optional block runs
     * only when its key field is non-null. Both the other-side and agency blocks write to
     * otherSideHeader and otherSideInfo, so when both are present the agency header text is
     * applied last and wins.
     */
    override fun showData(data: ShowsContactsData) {
        viewSwitcher.display(showsContacts.content)
        data.otherSideTicketId?.let { showOtherSide(data) }
        data.anotherAgency?.let { showOtherAgency(data) }
        data.realtorName?.let { showRealtor(data) }
        showClient(data)
    }

    private fun showOtherSide(data: ShowsContactsData) = with(showsContacts) {
        // Nothing is shown unless otherSideClient is also non-null, even though the caller only
        // checked otherSideTicketId.
        data.otherSideClient?.let {
            otherSideHeader.setVisible()
            otherSideHeader.decorateTextFirst { setText(data.otherSideTitle) }
            otherSideInfo.setVisible()
            otherSideInfo.decorateTextFirst { setText(data.otherSideClient) }

            // Joins the ticket type and the formatted id with a space and skips nulls. For
            // example, a null type with id 42 gives only the shared_id text for 42.
            val title = listOfNotNull(
                data.otherSideTicketType,
                data.otherSideTicketId?.let { id ->
                    getString(R.string.shared_id, id)
                }
            ).joinToString(separator = " ")
            // When a status resource is present, the second line combines the title and the status
            // string through shared_object_address. Otherwise the line is the title alone.
            otherSideInfo.decorateTextSecond {
                setText(
                    data.otherSideStatus
                        ?.let { getString(R.string.shared_object_address, title, getString(it)) }
                        ?: title
                )
            }
        }
    }

    private fun showClient(data: ShowsContactsData): CellViewV2? = with(showsContacts) {
        clientHeader.setVisible()
        clientHeader.decorateTextFirst { setText(R.string.shows_your_client) }

        clientInfo.setVisible()
        clientInfo.decorateTextFirst {
            // A missing client name falls back to shared_client_not_specified.
            setText(data.fullNameClient ?: getString(R.string.shared_client_not_specified))
        }
        clientInfo.decorateTextSecond {
            setText(
                if (data.phoneNumberClient.isNullOrEmpty()) {
                    getText(R.string.shows_contacts_not_found_phone)
                } else {
                    data.phoneNumberClient
                }
            )
        }

        // A null or empty phone leaves the cell unclickable and without the call icon. Otherwise a
        // tap asks the presenter for a call marked as the client's.
        if (data.phoneNumberClient.isNullOrEmpty()) {
            clientInfo.isClickable = false
        } else {
            clientInfo.setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal))

            clientInfo.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp. Starting at 0 lets the first tap through,
                // and later taps within 2000 ms of the last accepted one are dropped, so rapid
                // taps start only one call.
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCallClick(data.phoneNumberClient, isClient = true)
                }
            })
        }

        // The divider under the client cell and the ticket row appear only when ticketId is set.
        // The let then yields ticketInfo; otherwise the function returns null.
        data.ticketId?.let { id ->
            clientInfo.setDividerEnabled(true)
            ticketInfo.setVisible()
            ticketInfo.decorateTextFirst { setText(getString(R.string.shows_move_to_ticket_pattern, id)) }

            ticketInfo.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTicketClick(id)
                }
            })

            ticketInfo
        }
    }

    private fun showRealtor(data: ShowsContactsData) = with(showsContacts) {
        realtorHeader.setVisible()
        // Header wording is chosen in order: an agency show first, then a show from the buyer, and
        // any other case falls to the buyer's realtor.
        realtorHeader.decorateTextFirst {
            setText(
                when {
                    data.isAgencyShow() -> R.string.shows_other_agency_realtor
                    data.isFromBuyer -> R.string.shows_object_realtor
                    else -> R.string.shows_realtor_buyer
                }
            )
        }

        realtorInfo.setVisible()
        realtorInfo.decorateTextFirst { setText(data.realtorName) }
        realtorInfo.decorateTextSecond {
            setText(
                if (data.realtorPhone.isNullOrEmpty()) {
                    getText(R.string.shows_contacts_not_found_phone)
                } else {
                    data.realtorPhone
                }
            )
        }
        // Agency shows get a call icon only when there is a phone, with a null icon and colour
        // otherwise. Other shows always get a chevron, because tapping them opens the specialist
        // rather than calling.
        val (resIcon, attribute) = when {
            data.isAgencyShow() -> if (data.realtorPhone.isNullOrEmpty()) null to null
            else R.drawable.ic_call to ColorDesc.accentNormal
            else -> R.drawable.ic_chevron_right to ColorDesc.iconNormal
        }
        realtorInfo.setItemRightSecond(CellV2Item.IconRes(resIcon, attribute))
        // Taps follow the icon. Agency shows call the realtor's phone or stay unclickable, while
        // other shows open the specialist by realtorId whether or not a phone exists.
        if (data.isAgencyShow()) {
            if (data.realtorPhone.isNullOrEmpty()) {
                realtorInfo.isClickable = false
            } else {
                realtorInfo.setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onCallClick(data.realtorPhone, isClient = false)
                    }
                })
            }
        } else {
            realtorInfo.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onSpecialistClick(data.realtorId)
                }
            })
        }
        realtorInfo
    }

    /**
     * Reuses the other-side views and puts the agency name in as a subhead. A null name becomes an
     * empty string.
     */
    private fun showOtherAgency(data: ShowsContactsData) = with(showsContacts) {
        otherSideHeader.setVisible()
        otherSideHeader.decorateTextFirst { setText(R.string.shows_other_agency) }

        otherSideInfo.setVisible()
        otherSideInfo.toSubhead(data.anotherAgency ?: String.empty())
        otherSideInfo
    }

    companion object {
        /**
         * Packs the three keys that the lazy properties expect, with id and eventId as Long values
         * and customerShow as a Boolean. A fragment made without this bundle fails when the
         * injector module is built.
         */
        fun newInstance(id: Long, eventId: Long, customerShow: Boolean) =
            ShowsContactsFragment().apply {
                arguments = bundleOf(
                    ARG_TICKET_ID to id,
                    ARG_EVENT_ID to eventId,
                    ARG_IS_CUSTOMER to customerShow,
                )
            }

        private const val ARG_TICKET_ID = "arg:show_id"
        private const val ARG_EVENT_ID = "arg:event_id"
        private const val ARG_IS_CUSTOMER = "arg:is_customer"
    }
}
