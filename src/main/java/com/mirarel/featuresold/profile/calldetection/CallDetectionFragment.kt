/*
 * Shows the call detection settings screen, sends the user's actions to CallDetectionPresenter and
 * reports permission state back to it. On each resume the presenter is asked to check overlay
 * permissions, and it answers through the view methods below. Those methods either report the
 * current grant state or start a request. Results from both the activity-result and the
 * runtime-permission paths go through IncomingCallPermissions to the same pair of presenter
 * callbacks. showLoader and showData switch between the loader and the content.
 */
package com.mirarel.featuresold.profile.calldetection

import android.app.Activity.RESULT_OK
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

class CallDetectionFragment :
    BaseMvpFragment(
        layout = R.layout.fragment_call_detection
    ), CallDetectionView {

    /**
     * requireView() throws when the fragment has no view, so this binding must first be read
     * between onViewCreated and the view's destruction.
     */
    private val callDetection by bind.stuff { FragmentCallDetectionBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            callDetection.loader,
            callDetection.content
        )
    }

    @InjectPresenter
    lateinit var presenter: CallDetectionPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(CallDetectionPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callDetection.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one repeats the check.
        presenter.checkOverlayPermissions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Here a grant means resultCode is RESULT_OK.
        IncomingCallPermissions.onRequestPermissionsResult(
            this,
            requestCode,
            resultCode == RESULT_OK,
            presenter::onCallDetectionPermissionsGranted,
            presenter::onCallDetectionPermissionsDenied
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        IncomingCallPermissions.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED },
            presenter::onCallDetectionPermissionsGranted,
            presenter::onCallDetectionPermissionsDenied
        )
    }

    override fun showData(data: CallDetection) {
        with(callDetection) {
            viewSwitcher.display(content)
            callDetectionSwitcher.setSwitcherState(SwitcherState.toSwitcherState(data.isCallDetectionAllowed))
            // Only changes made by the user reach the presenter, so setting the state from code
            // does not echo back as a click.
            callDetectionSwitcher.setSwitcherStateListener { switcher, byUser ->
                if (byUser) presenter.onCallDetectionClick(switcher.toBoolean())
            }
            // This code only hides the block and never shows it again, so after it is hidden it
            // stays hidden on later showData calls.
            if (data.isPermissionsGranted) permissions.setGone()
            // Ignores repeated clicks within 2 seconds
            autoRun.setOnClickListener(
                object : View.OnClickListener {
                    // Starting at 0 lets the first click through. Each showData call builds a new
                    // listener, which resets the timer.
                    private var lastClickTime = 0L

                    override fun onClick(view: View) {
                        // For example, a click at 10_000 ms is stored; one at 11_500 gives 1500 <
                        // 2000 and is dropped; one at 12_000 gives exactly 2000 and goes through.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        presenter.onAutoStartClick(requireContext())
                    }
                }
            )
            if (!data.isAutoStartAvailable) autoRun.setGone()
        }
    }

    override fun showLoader() {
        viewSwitcher.display(callDetection.loader)
    }

    override fun checkCallDetectionPermissions() {
        // Only reports the current state and requests nothing.
        presenter.onPermissionsChecked(IncomingCallPermissions.isGranted(requireContext()))
    }

    override fun requestCallDetectionPermissions() {
        // If permissions are already granted it goes straight to the granted callback; otherwise
        // it asks for them and hands the presenter's overlay step in as the callback.
        if (IncomingCallPermissions.isGranted(requireContext())) {
            presenter.onCallDetectionPermissionsGranted()
        } else {
            IncomingCallPermissions.requestCallPermissions(this) { presenter.onRequestOverlayPermission() }
        }
    }

    override fun checkOverlayPermission() {
        // Checks overlay permission after a 1000 ms delay. If drawing over other apps is allowed,
        // it goes on to the call permission request; otherwise it reports a denial.
        post(delay = 1000) {
            if (Settings.canDrawOverlays(requireContext())) {
                IncomingCallPermissions.requestCallPermissions(this)
            } else {
                presenter.onCallDetectionPermissionsDenied()
            }
        }
    }

    companion object {
        fun newInstance() = CallDetectionFragment()
    }
}
