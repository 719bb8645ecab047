/*
 * Displays the call-detection settings screen and leaves every decision to CallDetectionPresenter,
 * which drives the screen through the CallDetectionView methods: showLoader, showData and the
 * permission check and request calls. Results from runtime permission dialogs and from screens
 * started for a result both go to IncomingCallPermissions.onRequestPermissionsResult, which gets
 * the presenter's granted and denied callbacks. Each resume asks the presenter to check overlay
 * permissions again. Views are bound lazily from the inflated layout, so they can only be used
 * once the view exists.
 */
package com.mirarel.features.profile.calldetection

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.cell.setSwitcherStateListener
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean
import com.mirarel.R
import com.mirarel.databinding.FragmentCallDetectionBinding
import com.mirarel.receivers.incomingcall.IncomingCallPermissions

class CallDetectionFragment : BaseMvpFragment(R.layout.fragment_call_detection), CallDetectionView {

    companion object {
        fun newInstance() = CallDetectionFragment()
    }

    @InjectPresenter
    lateinit var presenter: CallDetectionPresenter

    @ProvidePresenter
    fun providePresenter(): CallDetectionPresenter = scope.getInstance(CallDetectionPresenter::class.java)

    /**
     * The binding is built from requireView(), so reading it before the view is created throws.
     */
    private val callDetection by bind.stuff { FragmentCallDetectionBinding.bind(requireView()) }
    /**
     * Switches what is shown between the loader view and the content view.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(callDetection.loader, callDetection.content) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callDetection.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the state is checked again when the user comes back from a
        // system settings screen.
        presenter.checkOverlayPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        with(IncomingCallPermissions) {
            onRequestPermissionsResult(
                fragment = this@CallDetectionFragment,
                requestCode = requestCode,
                isGranted = resultCode == Activity.RESULT_OK,
                onGranted = presenter::onCallDetectionPermissionsGranted,
                onDenied = presenter::onCallDetectionPermissionsDenied
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        with(IncomingCallPermissions) {
            onRequestPermissionsResult(
                fragment = this@CallDetectionFragment,
                requestCode = requestCode,
                isGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED },
                onGranted = presenter::onCallDetectionPermissionsGranted,
                onDenied = presenter::onCallDetectionPermissionsDenied
            )
        }
    }

    override fun showData(data: CallDetection): Unit = with(callDetection) {
        viewSwitcher.display(content)

        // The state is set before the listener is attached, and the listener passes on only
        // changes made by the user, so setting the switch from code never calls back into the
        // presenter.
        callDetectionSwitcher.setSwitcherState(SwitcherState.toSwitcherState(data.isCallDetectionAllowed))
        callDetectionSwitcher.setSwitcherStateListener { state, isByUser ->
            if (isByUser) presenter.onCallDetectionClick(state.toBoolean())
        }

        // The permissions block is only hidden here and never shown again, so a later showData
        // with permissions missing leaves it hidden.
        if (data.isPermissionsGranted) permissions.setGone()

        autoRun.apply {
            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // This is held in each listener instance, so every showData call installs a new
                // listener with the timer reset.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // For example, a click at 10000 ms is accepted, one at 11500 ms is ignored
                    // because 1500 < 2000, and one at 12100 ms is accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAutoStartClick(requireContext())
                }
            })
            if (!data.isAutoStartAvailable) setGone()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(callDetection.loader)
    }

    override fun checkCallDetectionPermissions() {
        val hasPermissions = IncomingCallPermissions.isGranted(requireContext())
        // Sends the result to the presenter and does not act on it here.
        presenter.onPermissionsChecked(hasPermissions)
    }

    override fun requestCallDetectionPermissions() {
        // When permission is already granted, no request is made and the granted callback runs at
        // once.
        if (IncomingCallPermissions.isGranted(requireContext()))
            presenter.onCallDetectionPermissionsGranted()
        else
            IncomingCallPermissions.requestCallPermissions(this@CallDetectionFragment) { presenter.onRequestOverlayPermission() }
    }

    override fun checkOverlayPermission() {
        post(1000) {
            // If overlay drawing is allowed, the call permissions are requested. Otherwise the
            // presenter is told they were denied.
            if (Settings.canDrawOverlays(requireContext()))
                IncomingCallPermissions.requestCallPermissions(this@CallDetectionFragment)
            else
                presenter.onCallDetectionPermissionsDenied()
        }
    }
}
