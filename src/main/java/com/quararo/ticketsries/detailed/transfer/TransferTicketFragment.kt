/*
 * A dialog fragment that collects the details for handing a ticket over and sends every user
 * action to TransferTicketPresenter, which answers through the TransferTicketView methods to fill
 * fields, flag errors and pick which sections are visible. The ticket id is stored in the fragment
 * arguments, read lazily and bound into the injector's module as a PrimitiveWrapper named by
 * TicketId. The percent watcher is attached in onResume and cleared in onPause, so typed
 * percentages reach the presenter only while the fragment is resumed. Button clicks go through a
 * debounce extension that drops repeats within two seconds.
 */
package com.quararo.ticketsries.detailed.transfer

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.ticket.TransmissionType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentTransferTicketBinding
import java.util.Date
import toothpick.config.Module

class TransferTicketFragment : BaseMvpDialogFragment(), TransferTicketView {

	companion object {
		/**
		 * Key shared by newInstance when writing the id and by ticketId when reading it back.
		 */
		private const val TICKET_ID_KEY = "TICKET_ID"

		fun newInstance(ticketId: Long): TransferTicketFragment {
			val fragment = TransferTicketFragment()
			fragment.arguments = Bundle().apply {
				putLong(TICKET_ID_KEY, ticketId)
			}
			return fragment
		}
	}

	/**
	 * Read on first use only; if the argument is absent a NullPointerException naming the key and
	 * class is thrown, otherwise the stored value is cast to Long.
	 */
	private val ticketId: Long by lazy {
		(arguments?.get(TICKET_ID_KEY)
			?: throw NullPointerException("No argument for key [$TICKET_ID_KEY] in ${javaClass.simpleName}")) as Long
	}

	@InjectPresenter
	lateinit var presenter: TransferTicketPresenter

	/**
	 * The presenter binder calls this to create the presenter, which is taken from the fragment's
	 * scope.
	 */
	@ProvidePresenter
	fun providePresenter(): TransferTicketPresenter {
		return scope.getInstance(TransferTicketPresenter::class.java)
	}

	private val transferTicket by bind.stuff { FragmentTransferTicketBinding.bind(requireView()) }

	/**
	 * Holds the three optional sections; setTransmissionType chooses which of them to display.
	 */
	private val viewSwitcher by bind.stuff {
		ViewSwitcher(transferTicket.reasonView, transferTicket.percentContainer, transferTicket.transferPeriod)
	}

	/**
	 * Reentrancy guard: setText("99") inside afterTextChanged fires the watcher again, and this
	 * flag makes that nested call return at once.
	 */
	private var isPercentEdited: Boolean = false

	private val percentChangeWatcher: EmptyTextWatcher by bind.stuff {
		object : EmptyTextWatcher() {
			override fun afterTextChanged(s: Editable?) {
				val newText = s ?: SpannableStringBuilder()
				if (isPercentEdited) return
				isPercentEdited = true
				val textFieldView = transferTicket.percentView
				val editText = newText.toString()
				// Empty or non-numeric text becomes 0 here, so it is never clamped; for example
				// "150" gives 150 > 99, the field is rewritten to "99" and the presenter receives
				// 99.
				val percentChange = editText.toIntOrNull().orZero()
				var correctText = editText
				if (percentChange > 99) {
					correctText = "99"
					textFieldView.setText("99")
				}
				// Parsed again from the possibly clamped text, so an empty field sends null to the
				// presenter, not 0.
				val correctPercent = correctText.toIntOrNull()
				presenter.onPercentChange(correctPercent)
				textFieldView.setHasError(false)
				isPercentEdited = false
			}
		}
	}

	override val injector = ToothpickInjector {
		installModules(Module().apply {
			// Makes the ticket id injectable under the TicketId name for objects resolved from
			// this fragment's scope.
			bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
		})
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureTransferPeriod()
		transferTicket.apply {
			topBar.setOnNavigationClickListener { presenter.onExitClick() }
			transmissionType.setOnNoDoubleClickListener { presenter.onTransmissionTypeClick() }
			realtorView.setOnNoDoubleClickListener { presenter.onRealtorClick() }
			reasonView.setOnNoDoubleClickListener { presenter.onReasonClick() }
			transferButton.setOnNoDoubleClickListener { dropFocus(); presenter.onTransferClick() }
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return createStylizedDialog()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_transfer_ticket, container, false)
	}

	override fun onResume() {
		super.onResume()
		transferTicket.percentView.setExtraTextWatcher(percentChangeWatcher)
	}

	override fun onPause() {
		super.onPause()
		transferTicket.percentView.clearTextListeners()
	}

	override fun setReason(reason: String) {
		transferTicket.reasonView.setValue(reason, true)
	}

	override fun setRealtor(specialist: String) {
		transferTicket.realtorView.setValue(specialist, true)
	}

	/**
	 * Realtor and reason errors are only switched on here, while the percent and date fields are
	 * set on or off on every call.
	 */
	override fun showErrorFields(fieldsWithError: List<TransferTicketFieldKey>) {
		with(transferTicket) {
			if (fieldsWithError.contains(TransferTicketFieldKey.REALTOR_KEY)) {
				realtorView.showError()
			}

			if (fieldsWithError.contains(TransferTicketFieldKey.REASON_KEY)) {
				reasonView.showError()
			}

			percentView.setHasError(fieldsWithError.contains(TransferTicketFieldKey.PERCENT_KEY))
			transferPeriod.textFieldStart.setHasError(fieldsWithError.contains(TransferTicketFieldKey.DATE_START_KEY))
			transferPeriod.textFieldEnd.setHasError(fieldsWithError.contains(TransferTicketFieldKey.DATE_END_KEY))
		}
	}

	override fun setTransmissionType(type: TransmissionType) {
		with(transferTicket) {
			transmissionType.setValue(resources.getString(type.res), true)
			// For example CHANGE_OWNER shows only the reason, the percentage transfer shows reason
			// and percent, and vacation or sick leave shows only the period; the when has no else,
			// so a new enum value will not compile until it is handled.
			viewSwitcher.displayViews(
				*when (type) {
					TransmissionType.CHANGE_OWNER -> arrayOf<View>(reasonView)
					TransmissionType.TO_ANOTHER_REALTOR_AT_A_PERCENTAGE -> arrayOf<View>(reasonView, percentContainer)
					TransmissionType.ON_VACATION_OR_SICK_LEAVE -> arrayOf<View>(transferPeriod)
				}
			)
		}
	}

	override fun fillAlert(ui: AlertUi) {
		transferTicket.alert.fill(ui)
	}

	override fun changeButtonVisibility(visible: Boolean) {
		transferTicket.transferButton.setGone(visible)
	}

	override fun showTransmissionTypeSelector(types: List<TransmissionType>, selectedType: TransmissionType) {
		showSingleSelectOptionsSheetSpace(
			R.string.shared_transmission_type, types, selectedType
		) { presenter.onTransmissionTypeSelected(it) }
	}

	override fun setStartDate(date: String?) {
		val dateFieldView = transferTicket.transferPeriod.textFieldStart
		dateFieldView.setText(date)
		// A newly set date clears any earlier error on that field.
		dateFieldView.setHasError(false)
	}

	override fun setEndDate(date: String?) {
		val dateFieldView = transferTicket.transferPeriod.textFieldEnd
		dateFieldView.setText(date)
		dateFieldView.setHasError(false)
	}

	override fun showDatePicker(selectedDate: Date, minDate: Date?) {
		showDatePickerDialog(date = selectedDate, minDate = minDate)
	}
	private fun configureTransferPeriod() {
		with(transferTicket.transferPeriod) {
			val icon = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal)
			listOf(textFieldStart, textFieldEnd).run {
				forEachIndexed { index, dateFieldView ->
					dateFieldView.setRightItem(icon)
					dateFieldView.setPlaceholderTextWithRequired(true)
					// Not editable, so the text changes only through setStartDate and setEndDate
					// after the presenter handles the click.
					dateFieldView.setEditable(false)
					// true for the start field, false for the end field
					dateFieldView.setOnClickListener { presenter.onDateRangeClick(index != lastIndex) }
				}
			}
		}
	}
}

// Ignores repeated clicks that come within [delay] milliseconds of the last handled one.
private inline fun View.setOnNoDoubleClickListener(delay: Long = 2000L, crossinline action: () -> Unit) {
	// lastClickTime belongs to this listener object, so each view is debounced on its own; with
	// the default 2000 ms, clicks at 10000 and 11500 give one action, and 12100 runs again because
	// a dropped click does not move lastClickTime.
	setOnClickListener(object : View.OnClickListener {
		private var lastClickTime = 0L

		override fun onClick(view: View) {
			if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
			lastClickTime = SystemClock.elapsedRealtime()
			action()
		}
	})
}
