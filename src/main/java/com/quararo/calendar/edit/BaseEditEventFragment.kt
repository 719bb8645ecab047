/*
 * Provides a dialog base for event-edit screens: a presenter-driven list of form rows with a
 * loader, an error placeholder and a save button. Subclasses supply the presenter and title; the
 * close and save clicks and the adapter's field callbacks all go to that presenter, which drives
 * the screen back through the BaseEditEventView methods.
 */
package com.quararo.calendar.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentEditEventBinding

import java.util.Date

abstract class BaseEditEventFragment<T : EditEventInfo> : BaseMvpDialogFragment(), BaseEditEventView {

    /**
     * The binding is built from requireView(), so it must not be read before onCreateView has
     * returned a view.
     */
    protected val editEvent by bind.stuff { FragmentEditEventBinding.bind(requireView()) }
    abstract val presenter: BaseEditEventPresenter<T>
    abstract val topBarTitle: Int
    /**
     * Groups the four views the screen switches among; showLoader, showError and setDataWithBind
     * choose which to display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            editEvent.loader,
            editEvent.placeholder,
            editEvent.recycler,
            editEvent.saveBtn
        )
    }
    /**
     * The presenter is passed as every listener, so a subclass presenter must implement the
     * input-field, paired-field and people-cell listener types.
     */
    private val screenAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            inputFieldListener = presenter,
            pairTextFieldsListener = presenter,
            peopleCellListener = presenter
        )
    }
    /**
     * Kept as a field so scrollToPosition can ask it for the first visible row.
     */
    private val editingLayoutManager: LinearLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    /**
     * attachToRoot is false because the fragment framework adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editEvent.run {
            topBar.apply {
                setTitle(topBarTitle)
                setOnNavigationClickListener { presenter.onCloseClick() }
            }
            saveBtn.setOnClickListener { presenter.onSaveClick() }
            configureRecycler()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(editEvent.loader)
    }

    override fun showError(uiData: PlaceholderUiData) {
        viewSwitcher.display(editEvent.placeholder)
        editEvent.placeholder.fill(uiData)
    }

    /**
     * Unlike setDataWithBind, leaves the view switcher as it is and uses the adapter's non-binding
     * replace.
     */
    override fun setData(fields: List<ScreenElement>) = screenAdapter.replaceWithoutBind(fields, true, true)

    override fun setDataWithBind(fields: List<ScreenElement>) {
        // The list and save button are displayed before the rows are replaced, so the form and its
        // button appear together.
        viewSwitcher.displayViews(editEvent.recycler, editEvent.saveBtn)
        screenAdapter.replaceItems(fields, true, true)
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        editEvent.saveBtn.setGone(isGone)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) =
        showDatePickerDialog(date = selectedDate, minDate = minDate)

    override fun showTimePicker(time: Time) = showTimePickerDialog(time = time)

    override fun clearFocus() = dropFocus()

    /**
     * The adapter maps the key to a target using the current first visible row, and the list then
     * animates there.
     */
    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val position = screenAdapter.getPositionForScroll(
            keyForScroll,
            editingLayoutManager.findFirstVisibleItemPosition()
        )
        editEvent.recycler.smoothScrollToPosition(position)
    }

    override fun fillAlert(ui: AlertUi) {
        editEvent.alert.fill(ui)
    }

    private fun configureRecycler() {
        editEvent.recycler.run {
            layoutManager = editingLayoutManager
            adapter = screenAdapter
            // Shared by all touch events on this list, so the keyboard is hidden once per gesture
            // instead of on every MOVE.
            var handled = false
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                        if (!handled) {
                            hideSoftKeyboard()
                            handled = true
                        }
                    // Reset on UP or CANCEL, so the next gesture hides the keyboard again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                // Returning false leaves the event unconsumed, so the RecyclerView's own touch
                // handling, including scrolling, still runs.
                false
            }
        }
    }
}
