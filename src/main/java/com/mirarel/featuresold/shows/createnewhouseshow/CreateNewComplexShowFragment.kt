/*
 * Shows a dialog where the user picks a new complex and, when shown, a new house for a ticket, and
 * forwards every tap to the presenter. The presenter drives the screen back through the
 * CreateNewComplexShowView methods, which only write into the view binding. The ticket id and the
 * from-ticket flag travel in the arguments bundle built by newInstance, are read lazily and are
 * bound into the injection module, so the presenter taken from the scope can receive them. The
 * binding is resolved through requireView, so the view methods work only once onCreateView has
 * returned a view.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateNewComplexShowBinding
import com.mirarel.di.IsFromTicket
import com.mirarel.di.TicketId
import toothpick.config.Module

class CreateNewComplexShowFragment : BaseMvpDialogFragment(), CreateNewComplexShowView {
    /**
     * Read on first use. A missing or null argument throws NullPointerException, so the fragment
     * must be created through newInstance.
     */
    private val ticketId: Long by lazy { argument<Long>(TICKET_ID) }
    private val isFromTicket: Boolean by lazy { argument<Boolean>(IS_FROM_TICKET) }

    /**
     * Assigned by the presenter binder through bind. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CreateNewComplexShowPresenter

    fun providePresenter(): CreateNewComplexShowPresenter =
        scope.getInstance(CreateNewComplexShowPresenter::class.java)

    /**
     * Wraps the two arguments and binds them under the TicketId and IsFromTicket qualifiers.
     * Building these instances reads the lazy arguments, so the arguments must already be set when
     * injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java)
                .withName(IsFromTicket::class.java)
                .toInstance(PrimitiveWrapper(isFromTicket))
        })
    }

    /**
     * Binds to the already inflated layout rather than inflating it. The first access before the
     * view exists throws IllegalStateException from requireView.
     */
    private val createNewComplexShow by bind.stuff { FragmentCreateNewComplexShowBinding.bind(requireView()) }

    /**
     * Because T is reified, the cast is checked: a value of another type throws
     * ClassCastException, and an absent key or a null value throws a NullPointerException that
     * names the key and the class.
     */
    private inline fun <reified T> argument(key: String): T =
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_create_new_complex_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        createNewComplexShow.topBar.setSubtitle(
            resources.getString(R.string.compilations_subtitle, ticketType, ticketId.toString()))
    }

    override fun setNewComplexName(name: String?, hideCleaningIcon: Boolean) {
        createNewComplexShow.newComplexSelect.setValue(name, hideCleaningIcon)
    }

    override fun setNewHouseName(name: String?, hideCleaningIcon: Boolean) {
        createNewComplexShow.newHouseSelect.setValue(name, hideCleaningIcon)
    }

    /**
     * Showing the field clears its value and hides the clear icon, so an earlier house choice is
     * not displayed. The complex cell's divider is on only while a house cell follows it.
     */
    override fun setNewHouseFieldVisibility(isVisible: Boolean) {
        with(createNewComplexShow) {
            if (isVisible) {
                newHouseSelect.setValue(null, true)
                newHouseSelect.setVisible(true)
                newComplexSelect.setDividerEnabled(true)
            } else {
                newHouseSelect.setGone()
                newComplexSelect.setDividerEnabled(false)
            }
        }
    }

    override fun showNewComplexNotSelectedError() {
        createNewComplexShow.newComplexSelect.showError()
    }

    override fun showNewHouseNotSelectedError() {
        createNewComplexShow.newHouseSelect.showError()
    }

    override fun fillAlert(ui: AlertUi) {
        createNewComplexShow.alert.fill(ui)
    }

    /**
     * Only the cell and button taps are throttled. The clear icons get plain listeners, so
     * repeated clears always reach the presenter.
     */
    private fun setListeners() {
        with(createNewComplexShow) {
            topBar.setOnNavigationClickListener {
                presenter.onBack()
            }
            createButton.setThrottledClickListener(CLICK_DELAY) {
                presenter.onCreateButtonClick()
            }
            newComplexSelect.setThrottledClickListener(CLICK_DELAY) {
                presenter.onNewComplexClick()
            }
            newHouseSelect.setThrottledClickListener(CLICK_DELAY) {
                presenter.onNewHouseClick()
            }
            // Decorates the first right-side icon of each cell as its clear control.
            newComplexSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.clearNewComplexSelect() }
            }
            newHouseSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.clearNewHouseSelect() }
            }
        }
    }

    // Ignores clicks that come sooner than [delay] ms after the last handled one
    private inline fun View.setThrottledClickListener(delay: Long, crossinline action: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so throttling one cell does not block
            // another. It starts at 0, so the first click passes once the clock exceeds the delay.
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                    return
                }
                // The time is stored before the action runs, and ignored clicks do not move it.
                // With a 2000 ms delay, clicks at 10000, 11500 and 12100 ms: the second is dropped
                // (1500 < 2000) and the third runs (2100).
                mLastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        })
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val IS_FROM_TICKET = "IS_FROM_TICKET"
        private const val CLICK_DELAY = 2000L

        fun newInstance(ticketId: Long, isFromTicket: Boolean) = CreateNewComplexShowFragment().apply {
            arguments = bundleOf(
                TICKET_ID to ticketId,
                IS_FROM_TICKET to isFromTicket,
            )
        }
    }
}
