/*
 * Shows one section of an online contract as a styled dialog, with a list of screen elements drawn
 * by a ScreenAdapterV2 and driven by an MVP presenter. newInstance stores the ticket id, template
 * type id and section key as arguments. The injector exposes these as named PrimitiveWrapper
 * bindings, and the fragment's scope creates the presenter from them. The presenter calls the view
 * methods to switch between loader and content, fill the list, title and alert, and open selector
 * sheets and a date picker. User input goes back to the presenter through the adapter listeners,
 * the nav icon and the save button.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.OnlineContractSectionKey
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentOnlineContractSectionBinding
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import toothpick.config.Module
import java.util.Date

internal class OnlineContractSectionFragment : BaseMvpDialogFragment(), OnlineContractSectionView {
    /**
     * The presenter binder assigns this before use, and every listener and the adapter call into
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OnlineContractSectionPresenter

    fun providerPresenter(): OnlineContractSectionPresenter {
        // The presenter binder calls this to create the presenter, which is resolved from this
        // fragment's DI scope holding the bindings installed by injector.
        return scope.getInstance(OnlineContractSectionPresenter::class.java)
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val TEMPLATE_TYPE_ID = "TEMPLATE_TYPE_ID"
        private const val SECTION_KEY = "SECTION_KEY"

        /**
         * This is the only shown way to set the arguments that the arg delegates read; a fragment
         * created any other way fails on first access to any of them.
         */
        fun newInstance(ticketId: Long, templateTypeId: Int, sectionKey: String): OnlineContractSectionFragment {
            return OnlineContractSectionFragment().apply {
                arguments = Bundle().apply {
                    putLong(TICKET_ID, ticketId)
                    putInt(TEMPLATE_TYPE_ID, templateTypeId)
                    putString(SECTION_KEY, sectionKey)
                }
            }
        }
    }

    // Reads a required fragment argument lazily, failing when it is absent
    private inline fun <reified T> arg(key: String): Lazy<T> = lazy {
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
    }

    /**
     * Resolved on first read and then cached by lazy, so later changes to arguments are not seen.
     */
    private val ticketId: Long by arg(TICKET_ID)

    /**
     * The stored value is cast to Int, so TEMPLATE_TYPE_ID must have been written with putInt, as
     * newInstance does.
     */
    private val templateTypeId: Int by arg(TEMPLATE_TYPE_ID)

    private val sectionKey: String by arg(SECTION_KEY)

    /**
     * Building the module reads all three arguments, so they must already be set. Each value is
     * bound to PrimitiveWrapper under a different name class, which lets injection sites tell the
     * three wrappers apart.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(OnlineContractTemplateId::class.java)
                .toInstance(PrimitiveWrapper(templateTypeId))
            bind(PrimitiveWrapper::class.java).withName(OnlineContractSectionKey::class.java)
                .toInstance(PrimitiveWrapper(sectionKey))
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_online_contract_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()

        configureNavIcon(onlineContractSection.topBar)
        onlineContractSection.topBar.setOnNavigationClickListener { presenter.onBack() }
        onlineContractSection.saveButton.setOnClickListener {
            // Focus and the keyboard are dropped before the presenter saves, so no input field
            // stays focused while saving.
            requireView().clearFocus()
            requireView().hideSoftKeyboard()
            presenter.onSaveClick()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContractSection.progress)
    }

    override fun showDataWithoutBind(
        content: List<ScreenElement>,
        keyForScroll: String?
    ) {
        viewSwitcher.display(onlineContractSection.content)

        sectionAdapter.replaceWithoutBind(content)

        // Scrolls only when the presenter names an element. The adapter works out the target
        // position from that key and the current first visible position.
        if (keyForScroll != null) {
            val scrollTo = sectionAdapter.getPositionForScroll(
                key = StringScreenElementKey(keyForScroll),
                firstVisiblePosition = sectionLayoutManager.findFirstVisibleItemPosition()
            )

            onlineContractSection.recycler.smoothScrollToPosition(scrollTo)
        }
    }

    override fun showDataWithBind(content: List<ScreenElement>) {
        viewSwitcher.display(onlineContractSection.content)

        // Passes withDiff = false, so the new content is not diffed against the current items,
        // unlike the path in showDataWithoutBind.
        sectionAdapter.replaceItems(content, withDiff = false)
    }

    override fun setTitle(title: String) {
        onlineContractSection.topBar.setTitle(title)
    }

    override fun fillAlert(ui: AlertUi) {
        onlineContractSection.alert.fill(ui)
    }

    override fun showBooleanDialogSelector(key: String, title: String, selected: SmartDocBooleanMnemonic) {
        // The sheet offers SmartDocBooleanMnemonic.displayableValues(), and the choice goes back
        // with the same key so the presenter knows which field changed.
        showSingleSelectOptionsSheet(title, SmartDocBooleanMnemonic.displayableValues(), selected) {
            presenter.onBooleanSelected(key, it)
        }
    }

    override fun showRadioDialogSelector(key: String, title: String, selected: String?, values: List<String>) {
        // A null selection is shown as an empty string, and the picked value is sent back as text
        // through toString().
        showSingleSelectOptionsSheet(title, values, selected.orEmpty()) {
            presenter.onRadioSelected(key, it.toString())
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(date = selectedDate)
    }

    override fun changeButtonVisibility(gone: Boolean) {
        onlineContractSection.saveButton.setGone(gone)
    }

    /**
     * This calls requireView(), so it must first be read after onCreateView has returned a view,
     * as happens in onViewCreated through configureRecycler.
     */
    private val onlineContractSection: FragmentOnlineContractSectionBinding by getBind().stuff {
        FragmentOnlineContractSectionBinding.bind(requireView())
    }
    private val viewSwitcher: ViewSwitcher by getBind().stuff { ViewSwitcher(onlineContractSection.progress, onlineContractSection.content) }

    private val sectionLayoutManager: LinearLayoutManager by getBind().stuff { LinearLayoutManager(requireContext()) }
    /**
     * The presenter is the listener for input fields, switchers and tiny subhead cells, so the
     * adapter must be created only after the binder has set presenter.
     */
    private val sectionAdapter: ScreenAdapterV2 by getBind().stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            switcherListener = presenter,
            cellTinySubheadListener = presenter,
        )
    }

    /**
     * Attaches the shared layout manager, which showDataWithoutBind also asks for the first
     * visible item, along with the adapter.
     */
    private fun configureRecycler() = with(onlineContractSection.recycler) {
        layoutManager = sectionLayoutManager
        adapter = sectionAdapter

        // Drops focus once per gesture and resets on ACTION_UP or ACTION_CANCEL. Returning false
        // lets the list still scroll and its children still get touches.
        setOnTouchListener(object : View.OnTouchListener {
            // Set to true once focus has been dropped in the current gesture, so later moves in
            // the same gesture do nothing.
            private var handled: Boolean = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            dropFocus()
                            handled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }

                return false
            }
        })
    }
}
