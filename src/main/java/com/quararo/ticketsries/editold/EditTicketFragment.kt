/*
 * Hosts a ticket edit form as a RecyclerView of screen elements and acts as a passive view. It
 * forwards clicks, selections, navigation and pause events to an injected presenter, and renders
 * the element lists, alerts and tab states the presenter pushes back. Launch arguments built by
 * newInstance are read lazily and bound into the dependency module under name qualifiers, so code
 * resolved from that scope can receive the ticket id, ticket type id and contacts. A ViewSwitcher
 * alternates between the loader and the list, and every data update switches back to the list.
 * Option sheets route the picked values back to the presenter, and focus is dropped after touches
 * and picks.
 */
package com.quararo.ticketsries.editold

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.mnemonics.Mnemonic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.databinding.FragmentEditTicketOldBinding
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.editold.mnemonics.PurchaseDate
import com.quararo.ticketsries.editold.mnemonics.PurposePurchase
import com.quararo.ticketsries.editold.mnemonics.ReadinessDeal
import toothpick.config.Module
import java.util.Date

class EditTicketFragment : BaseMvpFragment(), EditTicketView {

    /**
     * Assigned from outside by the binder's bind method, so reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: EditTicketPresenter

    /**
     * Resolves the presenter from scope; the binder's providePresenter calls this when a presenter
     * instance is needed.
     */
    fun providePresenter(): EditTicketPresenter = scope.getInstance(EditTicketPresenter::class.java)

    /**
     * Building the module reads the lazy argument properties, so a missing ticket id or ticket
     * type id fails with a NullPointerException as soon as this block runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Both bindings share the PrimitiveWrapper type and differ only by the name class,
                // so consumers must ask for them with the matching TicketId or TicketTypeId
                // qualifier.
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java).withName(TicketTypeId::class.java).toInstance(PrimitiveWrapper(ticketTypeId))
                // The qualifier is the UserContacts class from the ticketsries package, not the
                // nested UserContacts subclass declared below.
                bind(UserContactsArguments::class.java)
                    .withName(com.quararo.ticketsries.UserContacts::class.java)
                    .toInstance(userContacts)
            }
        )
    }

    /**
     * The value is stored with putLong, so the boxed value casts to Long; a missing bundle or key
     * gives null, and the elvis then throws with the key and class name in the message.
     */
    private val ticketId: Long by lazy {
        arguments?.get(ARGUMENT_TICKET_ID) as Long?
            ?: throw NullPointerException("No argument for key [$ARGUMENT_TICKET_ID] in ${javaClass.simpleName}")
    }

    private val ticketTypeId: Long by lazy {
        arguments?.get(ARGUMENT_TICKET_TYPE_ID) as Long?
            ?: throw NullPointerException("No argument for key [$ARGUMENT_TICKET_TYPE_ID] in ${javaClass.simpleName}")
    }

    private val userContacts: UserContactsArguments by lazy {
        // newInstance skips this key when no contacts are given, so an absent value maps to the
        // ContactsNotSent singleton instead of null.
        arguments?.getParcelable<UserContactsArguments>(ARGUMENT_USER_CONTACTS) ?: UserContactsArguments.ContactsNotSent
    }

    /**
     * Binds to the already inflated view through requireView, so it can only be used after
     * onCreateView has returned a view.
     */
    private val editTicket: FragmentEditTicketOldBinding by bind.stuff { FragmentEditTicketOldBinding.bind(requireView()) }

    private val layoutManager: LinearLayoutManager by bind.stuff {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The presenter fills six of the sixteen constructor slots, and every other slot is null.
     */
    private val editTicketAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            null, null, presenter, presenter, null, presenter, null, null,
            presenter, presenter, null, null, null, null, null, presenter
        )
    }

    /**
     * The RecyclerView receives this wrapper, while item updates go to editTicketAdapter directly.
     */
    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, ScreenAdapterV2> by bind.stuff {
        WrapperAdapter(editTicketAdapter)
    }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(editTicket.recycler, editTicket.loader)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_ticket_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editTicket.topBar.setOnNavigationClickListener { presenter.onBack() }
        configureRecycler()
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause lets the presenter cache unsaved input whenever the screen leaves
        // the foreground.
        presenter.saveStateToCache()
    }

    /**
     * The presenter decides whether the back press is consumed; the top bar navigation click calls
     * the same method but ignores its result.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBack()
    }

    /**
     * Only a newly created ticket gets the clear action and the create label; the save listener is
     * attached in both branches.
     */
    override fun configureMainComponents(isCreatedTicket: Boolean) {
        editTicket.apply {
            if (isCreatedTicket) {
                topBar.setTitle(R.string.edit_new_ticket)
                topBar.setItems(TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() })
                saveButton.setText(R.string.shared_create)
            } else {
                topBar.setTitle(R.string.shared_editing)
                saveButton.setText(R.string.shared_save)
            }
            saveButton.setOnClickListener { presenter.onSaveClick() }
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        editTicket.saveButton.setGone(!visible)
    }

    /**
     * Shows the list, then hands the whole element list to replaceItems.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        val recycler = editTicket.recycler
        viewSwitcher.display(recycler)
        editTicketAdapter.replaceItems(list, true)
    }

    /**
     * Differs from setDataWithBind only in going through replaceWithoutBind.
     */
    override fun setDataWithoutBind(list: List<ScreenElement>) {
        val recycler = editTicket.recycler
        viewSwitcher.display(recycler)
        editTicketAdapter.replaceWithoutBind(list, true, true)
    }

    override fun showLoader() {
        viewSwitcher.display(editTicket.loader)
    }

    override fun scrollToPosition(position: Int) {
        // A target below the first visible row gets two extra rows. With the first visible row at
        // 3, position 10 scrolls to 12, while positions 2 and 3 scroll unchanged.
        editTicket.recycler.smoothScrollToPosition(if (position > layoutManager.findFirstVisibleItemPosition()) position + 2 else position)
    }

    override fun scrollToError(key: ScreenElementKey) {
        // The adapter works out the scroll target from the element key and the current first
        // visible position.
        with(editTicket.recycler) {
            smoothScrollToPosition(
                editTicketAdapter.getPositionForScroll(
                    key,
                    this@EditTicketFragment.layoutManager.findFirstVisibleItemPosition()
                )
            )
        }
    }

    override fun showMultiCheck(
        title: Int,
        items: List<Mnemonic>,
        selectedItems: List<Mnemonic>,
        key: ScreenElementKey
    ) {
        showMultiSelectOptionsSheet(
            title,
            items,
            selectedItems
        ) {
            // Only the PaymentSource key forwards its selection; this when has no else, so picks
            // made for any other key are dropped.
            when (key) {
                is EditTicketKeys.PaymentSource -> presenter.onPaymentSourcesSelected(it)
            }
        }
        // Focus is dropped as soon as the sheet opens, not after the pick as in showSingleCheck.
        dropFocus()
    }

    override fun showSingleCheck(title: Int, items: List<Mnemonic>, selectedItem: Mnemonic?) {
        showSingleSelectOptionsSheet(title, items, selectedItem) {
            // The handler is chosen by the runtime type of the picked mnemonic, so an unlisted
            // type reaches no presenter method, while focus is still dropped after every pick.
            when (it) {
                is PurchaseDate -> presenter.onPurchaseDateSelected(it)
                is PurposePurchase -> presenter.onPurposePurchaseSelected(it)
                is ReadinessDeal -> presenter.onReadinessDealSelected(it)
                is PositionInCompany -> presenter.onPositionInCompanySelected(it)
                is OrganizationalForm -> presenter.onOrganizationalFormSelected(it)
            }
            dropFocus()
        }
    }

    override fun showDatePicker(selectedDate: Date?) {
        // With no selected date the picker opens on the current date; no result callback is passed
        // here.
        showDatePickerDialog(
            date = selectedDate ?: Date()
        )
    }

    override fun fillAlert(ui: AlertUi) {
        editTicket.alert.fill(ui)
    }

    private fun configureRecycler() = with(editTicket.recycler) {
        layoutManager = this@EditTicketFragment.layoutManager
        adapter = wrapperAdapter
        // hide the keyboard and drop focus once per touch gesture
        setOnTouchListener(object : View.OnTouchListener {
            var handled = false
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (!handled) {
                        hideSoftKeyboard()
                        dropFocus()
                        handled = true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                return false
            }
        })
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * The first tab reports true to onTabChanged and the second false, matching the flag
     * makeTabSelected takes.
     */
    override fun showTabs(secondTabTextRes: Int) {
        editTicket.tabButtonsContainer.setVisible()
        editTicket.tabsDivider.setVisible()
        editTicket.topBar.setDividerVisibility(false)
        editTicket.additionalInfo.setText(secondTabTextRes)

        editTicket.totalInfo.setOnClickListener { presenter.onTabChanged(true) }
        editTicket.additionalInfo.setOnClickListener { presenter.onTabChanged(false) }
    }

    override fun makeTabSelected(isTotalInfoTab: Boolean) {
        // The two flags are always opposite, so exactly one tab is selected.
        editTicket.totalInfo.isSelected = isTotalInfoTab
        editTicket.additionalInfo.isSelected = !isTotalInfoTab
    }

    companion object {

        private const val ARGUMENT_USER_CONTACTS = "ARGUMENT_USER_CONTACTS"
        private const val ARGUMENT_TICKET_ID = "ARGUMENT_TICKET_ID"
        private const val ARGUMENT_TICKET_TYPE_ID = "ARGUMENT_TICKET_TYPE_ID"

        /**
         * Both ids are always stored, while contacts are only stored when non-null.
         */
        fun newInstance(
            ticketId: Long,
            ticketTypeId: Long,
            userContacts: UserContactsArguments?
        ) = EditTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(ARGUMENT_TICKET_ID, ticketId)
                putLong(ARGUMENT_TICKET_TYPE_ID, ticketTypeId)

                if (userContacts != null) {
                    putParcelable(ARGUMENT_USER_CONTACTS, userContacts)
                }
            }
        }
    }

    /**
     * Each subclass writes its fields in a fixed order, and its CREATOR reads them back in that
     * same order; changing one side without the other misreads the parcel.
     */
    sealed class UserContactsArguments : Parcelable {

        //контакты из чата
        class UserContactsFromChat(
            val fio: String,
            val phone: String?,
            val email: String?
        ) : UserContactsArguments() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(fio)
                parcel.writeString(phone)
                parcel.writeString(email)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * A companion object named CREATOR becomes a static CREATOR field on the class, which
             * is the static field Parcelable requires.
             */
            companion object CREATOR : Parcelable.Creator<UserContactsFromChat> {
                override fun createFromParcel(parcel: Parcel): UserContactsFromChat {
                    return UserContactsFromChat(
                        fio = parcel.readString()!!,
                        phone = parcel.readString(),
                        email = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserContactsFromChat?> {
                    return arrayOfNulls(size)
                }
            }
        }

        //готовые к использованию контакты
        class UserContacts(
            val firstName: String?,
            val lastName: String?,
            val patronymic: String?,
            val phone: String?
        ) : UserContactsArguments() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(firstName)
                parcel.writeString(lastName)
                parcel.writeString(patronymic)
                parcel.writeString(phone)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UserContacts> {
                override fun createFromParcel(parcel: Parcel): UserContacts {
                    return UserContacts(
                        firstName = parcel.readString(),
                        lastName = parcel.readString(),
                        patronymic = parcel.readString(),
                        phone = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserContacts?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object ContactsNotSent : UserContactsArguments() {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The object has no fields, so it writes one int that createFromParcel reads and
                // discards, keeping reads and writes symmetric.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ContactsNotSent> = object : Parcelable.Creator<ContactsNotSent> {
                override fun createFromParcel(parcel: Parcel): ContactsNotSent {
                    parcel.readInt()
                    // Returning the singleton keeps identity checks against ContactsNotSent valid
                    // after unparcelling.
                    return ContactsNotSent
                }

                override fun newArray(size: Int): Array<ContactsNotSent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
