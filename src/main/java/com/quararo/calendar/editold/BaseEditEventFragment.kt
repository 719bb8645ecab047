/*
 * Shows an edit-event screen as a stylized dialog fragment whose content is a list of screen
 * elements supplied by a presenter. The fragment inflates its layout, wires the top bar and save
 * button to the presenter and sets up the recycler. After that, the presenter drives it through
 * the view methods, switching between loader, error placeholder and list. Subclasses supply the
 * concrete presenter and the top bar title resource.
 */
package com.quararo.calendar.editold

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.models.data.calendar.edit.EditEventInfo
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentEditEventOldBinding
import java.util.Date

abstract class BaseEditEventFragment<T : EditEventInfo> : BaseMvpDialogFragment(), BaseEditEventView {

    /**
     * Binds against requireView(), which throws while the fragment has no view, so this must only
     * be read from onViewCreated onward.
     */
    private val editEvent by bind.stuff { FragmentEditEventOldBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(editEvent.loader, editEvent.placeholder, editEvent.recycler) }
    /**
     * The adapter sends input and paired text field events to the presenter, so the subclass's
     * presenter must already exist when configureRecycler first reads this adapter.
     */
    private val screenAdapter by bind.stuff { ScreenAdapterV2(inputFieldListener = presenter, pairTextFieldsListener = presenter) }
    private val editingLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }

    abstract val presenter: BaseEditEventPresenter<T>
    abstract val topBarTitle: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_event_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(editEvent) {
            topBar.run {
                setTitle(topBarTitle)
                setOnNavigationClickListener { presenter.onCloseClick() }
            }
            saveBtn.setOnClickListener { presenter.onSaveClick() }
        }

        configureRecycler()
    }

    /**
     * Passes true as isGone, so the save button stays hidden while the loader shows, until the
     * presenter shows the button again.
     */
    override fun showLoader() {
        changeButtonVisibility(true)
        viewSwitcher.display(editEvent.loader)
    }

    override fun showError(uiData: PlaceholderUiData) {
        with(editEvent.placeholder) {
            viewSwitcher.display(this)
            changeButtonVisibility(true)
            fill(uiData)
        }
    }

    /**
     * Swaps the adapter items without changing which view is displayed or the save button, so
     * nothing shows while the loader or placeholder is up.
     */
    override fun setData(fields: List<ScreenElement>) {
        screenAdapter.replaceWithoutBind(fields, true, true)
    }

    /**
     * Makes the recycler and save button the displayed views, replacing loader or placeholder,
     * before loading the items.
     */
    override fun setDataWithBind(fields: List<ScreenElement>) {
        viewSwitcher.displayViews(
            editEvent.recycler, editEvent.saveBtn
        )

        screenAdapter.replaceItems(fields, true, true)
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        editEvent.saveBtn.setGone(isGone)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    override fun clearFocus() {
        dropFocus()
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, and the adapter receives that value as is.
        val maxViewptPos = editingLayoutManager.findFirstVisibleItemPosition()
        val position = screenAdapter.getPositionForScroll(keyForScroll, maxViewptPos)
        editEvent.recycler.smoothScrollToPosition(position)
    }

    override fun fillAlert(ui: AlertUi) {
        editEvent.alert.fill(ui)
    }

    private fun configureRecycler() {
        editEvent.recycler.run {
            layoutManager = editingLayoutManager
            adapter = screenAdapter
            // Hides the keyboard once per gesture, when the user starts touching or scrolling the list
            setOnTouchListener(object : View.OnTouchListener {
                // True from the first DOWN or MOVE of a gesture until its UP or CANCEL, so for
                // DOWN, MOVE, MOVE, UP the keyboard is hidden once, on DOWN.
                private var handled = false
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                        hideSoftKeyboard()
                        handled = true
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    // Returning false leaves the event unconsumed, so the recycler's own touch
                    // handling, including scrolling, still runs.
                    return false
                }
            })
        }
    }

    companion object {
    }

}
