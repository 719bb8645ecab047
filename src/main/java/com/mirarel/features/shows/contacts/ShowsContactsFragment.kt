/*
 * Shows a show's contacts: the opposite side or another agency, the realtor and the client, with
 * actions to call a phone or open a ticket or specialist. The show id and customer flag come from
 * the arguments written by newInstance. The injector puts the id into the Toothpick scope under
 * ShowId, so the presenter can be resolved with it. After that the fragment only renders what the
 * presenter pushes through showLoader, showError and showData, with ViewSwitcher moving between
 * content, loader and placeholder. Clicks go back to the presenter through a debounced listener.
 */
package com.mirarel.features.shows.contacts

import android.os.SystemClock
import android.view.View
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentContactsShowsBinding
import com.mirarel.di.ShowId
import toothpick.config.Module

class ShowsContactsFragment : BaseMvpFragment(R.layout.fragment_contacts_shows), ShowsContactsView {

    /**
     * Built from requireView(), so it can only be read once the fragment's view exists.
     */
    private val showsContacts by bind.stuff {
        FragmentContactsShowsBinding.bind(requireView())
    }

    /**
     * Assigned by the generated PresentersBinder, not by Toothpick, so reading it before binding
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ShowsContactsPresenter

    /**
     * The binder calls this to create the presenter, so the scope must already hold the ShowId
     * module installed by injector.
     */
    fun providePresenter(): ShowsContactsPresenter = scope.getInstance(ShowsContactsPresenter::class.java)

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            showsContacts.content,
            showsContacts.loader,
            showsContacts.placeholder
        )
    }

    private val showId: Long by arg(ARG_SHOW_ID)
    /**
     * Chooses seller or buyer wording for the other side, and object or buyer realtor wording.
     */
    internal val isCustomerShows: Boolean by arg(ARG_IS_CUSTOMER)

    /**
     * Wraps the argument show id in PrimitiveWrapper and binds it under the ShowId name so scoped
     * classes can receive it.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val moduleId = Module().apply {
            bind(PrimitiveWrapper::class.java).withName(ShowId::class.java).toInstance(PrimitiveWrapper(showId))
        }
        installModules(moduleId)
    }

    override fun tryToCall(phone: String) {
        requireContext().tryToCall(phone)
    }

    override fun showLoader() {
        viewSwitcher.display(showsContacts.loader)
    }

    @Suppress("LongMethod")
    override fun showError(error: Throwable) {
        showsContacts.placeholder.let { placeholder ->
            viewSwitcher.display(placeholder)
            // Network failures get the NetworkError placeholder and every other throwable gets
            // ServiceError, both handed the presenter.
            when {
                error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
                else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun showData(data: ShowsContactsData) {
        showsContacts.run {
            viewSwitcher.display(content)

            // Each section is drawn on its own; this code only makes views visible and never hides
            // any.
            data.oppositeSideTicketId?.let {
                showOtherSide(data)
            }

            // An agency is shown only when there is no realtor name. When this and showOtherSide
            // both run, both write otherSideHeader and otherSideInfo, so the agency text, written
            // later, is what remains.
            if (data.realtorName == null && data.agency != null) {
                showOtherAgency(data)
            }

            if (data.realtorName != null) {
                showRealtor(data)
            }

            // With no ticket id the client and ticket cells are skipped and withoutClient is shown
            // instead.
            data.ticketId?.let {
                showClient(data)
            } ?: withoutClient.setVisible()
        }
    }

    private fun showOtherSide(data: ShowsContactsData) = showsContacts.run {
        // A non-null opposite ticket id alone draws nothing; the client name is also required.
        if (data.oppositeSideClientName != null) {
            otherSideHeader.run {
                setVisible()
                decorateTextFirst {
                    setText(
                        if (isCustomerShows) {
                            R.string.shows_seller
                        } else {
                            R.string.shows_buyer
                        }
                    )
                }
            }
            otherSideInfo.run {
                setVisible()
                decorateTextFirst { setText(data.oppositeSideClientName) }

                // Joins the ticket-type label and the formatted id with a space and drops null
                // parts, so a null type and id 42 give only the id text.
                val info = listOfNotNull(
                    data.oppositeSideTicketType?.res?.let { getString(it) },
                    data.oppositeSideTicketId?.let { getString(R.string.shared_id, it) }
                ).joinToString(" ")

                decorateTextSecond {
                    // With a status, info and the status label are combined through
                    // shared_object_address; without one, info is shown alone.
                    setText(data.oppositeSideTicketStatus?.res?.let {
                        getString(R.string.shared_object_address, info, getString(it))
                    } ?: info)
                }
            }
        }
    }

    private fun showClient(data: ShowsContactsData) = showsContacts.run {
        clientInfo.run {
            setVisible()
            decorateTextFirst {
                setText(data.clientName ?: getString(R.string.shared_client_not_specified))
            }
            decorateTextSecond {
                setText(if (data.clientPhone.isNullOrEmpty()) {
                    getText(R.string.shows_contacts_not_found_phone)
                } else {
                    data.clientPhone
                })
            }
            when {
                // Only a non-empty phone gets the call icon and a click handler; otherwise the
                // cell is made non-clickable.
                !data.clientPhone.isNullOrEmpty() -> {
                    setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_call, ColorDesc.accentNormal))
                    setOnDebouncedClickListener(CLICK_DEBOUNCE_DELAY) {
                        presenter.onCallClick(data.clientPhone, isClient = true)
                    }
                }
                else -> {
                    isClickable = false
                }
            }
            setDividerEnabled(true)
        }
        ticketInfo.apply {
            setVisible()
            decorateTextFirst {
                // ticketId is non-null here because showData calls this only inside ticketId?.let.
                setText(getString(R.string.shows_move_to_ticket_pattern, data.ticketId.toString()))
            }
            setOnDebouncedClickListener(CLICK_DEBOUNCE_DELAY) {
                presenter.onTicketClick(data.ticketId.orZero())
            }
        }
    }

    private fun showRealtor(data: ShowsContactsData) = showsContacts.run {
        realtorHeader.run {
            setVisible()
            decorateTextFirst {
                setText(
                    when {
                        data.isAgencyShow -> R.string.shows_other_agency_realtor
                        isCustomerShows -> R.string.shows_object_realtor
                        else -> R.string.shows_realtor_buyer
                    }
                )
            }
        }
        realtorInfo.apply {
            setVisible()
            decorateTextFirst { setText(data.realtorName) }
            decorateTextSecond {
                setText(if (data.realtorPhone.isNullOrEmpty()) {
                        getText(R.string.shows_contacts_not_found_phone)
                    } else {
                        data.realtorPhone
                    })
            }
            // Agency show with a phone gives a call icon, agency without a phone gives no icon or
            // color, and any other show gives a chevron.
            val (iconRes, color) = when {
                data.isAgencyShow && !data.realtorPhone.isNullOrEmpty() ->
                    R.drawable.ic_call to ColorDesc.accentNormal
                data.isAgencyShow -> null to null
                else -> R.drawable.ic_chevron_right to ColorDesc.iconNormal
            }

            setItemRightSecond(CellV2Item.IconRes(iconRes, color))

            // In agency shows a click calls the realtor; in other shows it opens the specialist by
            // realtorId.
            if (data.isAgencyShow) {
                if (data.realtorPhone.isNullOrEmpty()) {
                    isClickable = false
                } else {
                    setOnDebouncedClickListener(CLICK_DEBOUNCE_DELAY) {
                        presenter.onCallClick(data.realtorPhone, isClient = false)
                    }
                }
            } else {
                setOnDebouncedClickListener(CLICK_DEBOUNCE_DELAY) {
                    presenter.onSpecialistClick(data.realtorId)
                }
            }
        }
    }

    private fun showOtherAgency(contactsData: ShowsContactsData) = showsContacts.run {
        otherSideHeader.run {
            setVisible()
            decorateTextFirst { setText(R.string.shows_other_agency) }
        }
        otherSideInfo.apply {
            setVisible()
            // The caller checks that agency is non-null, so the empty-string fallback only
            // satisfies the type.
            toSubhead(contactsData.agency ?: String.empty())
        }
    }

    companion object {
        private const val ARG_SHOW_ID = "arg:show_id"
        private const val ARG_IS_CUSTOMER = "arg:is_customer"
        /**
         * Clicks on a cell less than 2000 ms after its last handled click are dropped.
         */
        private const val CLICK_DEBOUNCE_DELAY = 2000L

        fun newInstance(id: Long, customerShow: Boolean) = ShowsContactsFragment().apply {
            arguments = bundleOf(
                ARG_SHOW_ID to id,
                ARG_IS_CUSTOMER to customerShow
            )
        }
    }
}

/**
 * Handles a click only if at least [delay] ms have passed since the last handled one.
 */
private inline fun View.setOnDebouncedClickListener(delay: Long, crossinline action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp, so cells are debounced separately.
        private var mLastClickTime = 0L

        override fun onClick(view: View) {
            // With delay 2000 and a last click at 10000, a click at 11500 gives 1500 and is
            // ignored, and a click at 12000 is handled.
            if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            action(view)
        }
    })
}
