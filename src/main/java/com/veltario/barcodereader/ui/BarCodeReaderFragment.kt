/*
 * Shows a full-screen dialog that scans codes with the camera and hands each result to
 * BarCodeReaderPresenter. The TypeQRCode argument picks the title and description texts, and it
 * also decides whether a result goes to onCodeReadSingIn or to onCodeReadRegistration; isEcosystem
 * only changes the sign-in texts. The camera runs between onResume and onPause, and the presenter
 * calls back into the fragment through resumeCamera and fillAlert.
 */
package com.veltario.barcodereader.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.veltario.barcodereader.R
import com.veltario.barcodereader.databinding.FragmentBarCodeReaderBinding
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.alert.AlertUi

class BarCodeReaderFragment : BaseMvpDialogFragment(), BarCodeReaderView {

    companion object {

        /**
         * Both values go into the arguments bundle so they survive recreation, and the arg
         * delegates below read them back under the same keys.
         */
        fun newInstance(type: TypeQRCode, isEcosystem: Boolean): BarCodeReaderFragment =
            BarCodeReaderFragment().apply {
                arguments = bundleOf(
                    "TYPE" to type,
                    "IS_ECOSYSTEM" to isEcosystem
                )
            }
    }

    /**
     * Тип большой фичи на которой будет использован экран.
     */
    private val typeQRCode by arg<TypeQRCode>("TYPE")
    private val isEcosystem by arg<Boolean>("IS_ECOSYSTEM")

    @InjectPresenter
    lateinit var presenter: BarCodeReaderPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(BarCodeReaderPresenter::class.java)

    /**
     * Uses a plain Dialog with the ModalTheme style in place of the default dialog look.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bar_code_reader, container, false)
    }

    /**
     * Binds to requireView(), so it may only be read after onCreateView has returned the inflated
     * layout.
     */
    private val barCodeReader by bind.stuff { FragmentBarCodeReaderBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        barCodeReader.run {
            val (toolbarTitle, description) = getTitleAndDescription()
            toolbar.setTitle(toolbarTitle)
            this.description.setText(description)
            toolbar.setNavigationOnClickListener { presenter.onExitClick() }
            // Sign-in codes go to onCodeReadSingIn, and every other type is treated as a
            // registration.
            scannerView.setResultHandler {
                when (typeQRCode) {
                    TypeQRCode.QR_CODE_SING_IN -> presenter.onCodeReadSingIn(it)
                    else -> presenter.onCodeReadRegistration(it)
                }
            }
        }
    }

    /**
     * Returns string resource ids as (title, description); for example, sign-in with isEcosystem
     * true gives the ecosystem sign-in pair, while any non-sign-in type gets the registration
     * pair.
     */
    private fun getTitleAndDescription(): Pair<Int, Int> = when (typeQRCode) {
        TypeQRCode.QR_CODE_SING_IN -> {
            if (isEcosystem) {
                R.string.qr_code_sign_in_ecosystem to R.string.qr_code_sign_in_via_qr_ecosystem
            } else {
                R.string.qr_code_sign_in_site to R.string.qr_code_sign_in_via_qr
            }
        }
        else -> {
            R.string.shared_registration_for_event to R.string.shared_registration_for_event_description
        }
    }

    override fun onResume() {
        super.onResume()
        barCodeReader.scannerView.startCamera()
    }

    /**
     * Stopping here pairs with startCamera in onResume, so the camera does not run while the
     * fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        barCodeReader.scannerView.stopCamera()
    }

    /**
     * Resumes the preview with a handler that routes results exactly as the one set in
     * onViewCreated does.
     */
    override fun resumeCamera() = barCodeReader.scannerView.resumeCameraPreview {
        when (typeQRCode) {
            TypeQRCode.QR_CODE_SING_IN -> presenter.onCodeReadSingIn(it)
            else -> presenter.onCodeReadRegistration(it)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        barCodeReader.alert.fill(ui)
    }
}
