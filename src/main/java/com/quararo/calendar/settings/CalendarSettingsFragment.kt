/*
 * Presents calendar settings in a dialog fragment that switches between a loader, an error
 * placeholder and content holding a single Google sync row, all driven by a presenter. The layout
 * is inflated in onCreateView, the top bar's back click is wired in onViewCreated, and every
 * onResume asks the presenter to load through onOpen. The presenter answers through the view
 * methods, and each of them picks which of the three views the ViewSwitcher displays before
 * filling it. Taps on the sync row, back and the placeholder go back to the presenter.
 */
package com.quararo.calendar.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.tryToOpenUrl
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentCalendarSettingsBinding

class CalendarSettingsFragment(): BaseMvpDialogFragment(), CalendarSettingsView {
    companion object {
        fun newInstance(): CalendarSettingsFragment {
            return CalendarSettingsFragment()
        }
    }

    /**
     * Set by the presenter binder, never directly here, so it stays uninitialized until that
     * binding has run.
     */
    @InjectPresenter
    lateinit var presenter: CalendarSettingsPresenter

    /**
     * The binder calls this to create the presenter, which comes from the scope rather than being
     * built here.
     */
    @ProvidePresenter
    fun providePresenter(): CalendarSettingsPresenter = scope.getInstance(CalendarSettingsPresenter::class.java)

    /**
     * The block calls requireView, so the binding can only be built once onCreateView has returned
     * a view.
     */
    private val calendarSettings: FragmentCalendarSettingsBinding
            by getBind().stuff { FragmentCalendarSettingsBinding.bind(requireView()) }
    /**
     * Built from the binding's loader, placeholder and content views; each display call below
     * passes one of these three.
     */
    private val viewSwitcher by getBind().stuff {
        ViewSwitcher(
            calendarSettings.loader,
            calendarSettings.placeholder,
            calendarSettings.content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calendar_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarSettings.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so returning to the dialog loads the state
        // again.
        presenter.onOpen()
    }

    override fun setGoogleUnsync() {
        with (calendarSettings) {
            viewSwitcher.display(content)
            // The unsynced state uses the error color so the row stands out as the action that
            // removes the sync.
            googleSync.decorateTextFirst {
                setText(R.string.google_unsynchronization)
                setTextColor(ColorDesc.systemError)
            }
            // The current view is passed so the presenter can work with it when the unsync is
            // tapped.
            googleSync.setOnClickListener { presenter.onGoogleUnsyncClick(requireView()) }
        }
    }

    override fun setGoogleSync(link: String) {
        with (calendarSettings) {
            viewSwitcher.display(content)
            googleSync.decorateTextFirst {
                setText(R.string.google_synchronization)
                setTextColor(ColorDesc.accentNormal)
            }
            // The link is captured at the time of this call; a later setGoogleSync call replaces
            // the listener with the new link.
            googleSync.setOnClickListener { presenter.onGoogleSyncClick(link) }
        }
    }

    override fun showLoader() {
        viewSwitcher.display(calendarSettings.loader)
    }

    override fun showError(error: Throwable) {
        with (calendarSettings) {
            viewSwitcher.display(calendarSettings.placeholder)
            // Network failures get the network placeholder, and any other throwable falls back to
            // the service error placeholder.
            val data = if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
            placeholder.fill(data)
        }
    }

    override fun fillAlert(alert: AlertUi) {
        calendarSettings.alert.fill(alert)
    }

    override fun openLink(link: String) {
        tryToOpenUrl(link)
    }
}
