/*
 * Shows a full-screen loading dialog that the user cannot cancel. The presenter drives its text
 * and animation through the LoaderOverlayView callbacks. onCreateDialog builds the dialog and its
 * layout. showMessage and showSubmessage then update the bound views, and the view state replays
 * them whenever the dialog attaches again.
 */
package com.veltario.coreandroid.loader

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.lottie.LottieAnim

class LoaderOverlayFragment : BaseMvpDialogFragment(), LoaderOverlayView {

    companion object {
        fun newInstance(): LoaderOverlayFragment = LoaderOverlayFragment()
    }

    private val messageView by bind<TextView>(R.id.message_txt)
    private val submessageView by bind<TextView>(R.id.submessage_txt)
    private val loader by bind<LoaderView>(R.id.loader)
    private val lottie by bind<LottieAnimationView>(R.id.lottie)

    @InjectPresenter lateinit var presenter: LoaderOverlayPresenter
    @ProvidePresenter fun providePresenter(): LoaderOverlayPresenter = scope.getInstance(LoaderOverlayPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), R.style.LoaderOverlayWhite) {
        // The overlay must not be dismissed with the back button
        override fun onBackPressed() = Unit
    }.apply {
        setContentView(R.layout.fragment_loader_overlay)
        // Passing FLAG_ALT_FOCUSABLE_IM as both value and mask keeps the overlay window from
        // interacting with the input method.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // With the empty onBackPressed above, neither the back button nor an outside touch closes
        // the dialog, so only code can close it.
        setCancelable(false)
    }

    /**
     * A non-null animation shows the Lottie view and hides the plain loader, and a null one does
     * the reverse. Only LottieAnim.Auth sets a new animation resource, so any other non-null
     * animation shows whatever the Lottie view already holds.
     */
    override fun showMessage(state: LoaderOverlayState) {
        messageView.setText(state.message)
        when {
            state.lottieAnim != null -> {
                if (state.lottieAnim is LottieAnim.Auth) {
                    val resId = state.lottieAnim.getAnim(requireContext())
                    lottie.setAnimation(resId)
                }
                lottie.setVisible()
                loader.setGone()
            }
            else -> {
                lottie.setGone()
                loader.setVisible()
            }
        }
    }

    override fun showSubmessage(submessage: String) {
        submessageView.setText(submessage)
    }

}
