/*
 * Camera dialog that flips between a take-photo layout and a show-photo layout as showStage is
 * called. The close, refuse and accept buttons only forward to the presenter. The result code
 * given to newInstance is bound into the injection scope as a PrimitiveWrapper named
 * ResultSuccess, and providePresenter takes the presenter from that scope.
 */
package com.quararo.ticketsries.documents.camera

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resultlisteners.ResultSuccess
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentCameraBinding
import toothpick.config.Module

/**
 * Passport photo dialog: the preview stage, then the shot with accept and refuse. The accepted
 * photo file is sent to the listener registered under resultCode. CameraX (androidx.camera, served
 * by Google's repository only) is not in this build: the preview is a blank stand-in view and no
 * capture delivers an ImageProxy to the presenter.
 */
class CameraFragment : BaseMvpDialogFragment(), CameraFragmentView {

    companion object {
        fun newInstance(resultCode: Int) = CameraFragment().apply {
            arguments = Bundle().apply { putInt("RESULT_CODE", resultCode) }
        }
    }

    @InjectPresenter
    lateinit var presenter: CameraPresenter

    @ProvidePresenter
    fun providePresenter(): CameraPresenter = scope.getInstance(CameraPresenter::class.java)

    private val camera by bind.stuff { FragmentCameraBinding.bind(requireView()) }

    /**
     * requireArguments throws when there are no arguments, and a Bundle without the key yields 0.
     */
    private val resultCode: Int by lazy { requireArguments().getInt("RESULT_CODE") }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(ResultSuccess::class.java)
                    .toInstance(PrimitiveWrapper(resultCode))
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(camera) {
            btnClose.setOnClickListener { presenter.exit() }
            btnRefusePhoto.setOnClickListener { presenter.refusePhoto() }
            btnAcceptPhoto.setOnClickListener { presenter.acceptPhoto() }
        }
        // Starts in the take-photo stage directly, before the presenter has called anything.
        showStage(CameraStage.TakePhoto)
    }

    override fun showStage(stage: CameraStage) {
        with(camera) {
            // TakePhoto shows the capture container, the passport mask and the hint, and it hides
            // the photo container. Any other stage does the reverse.
            val isTakePhoto = stage is CameraStage.TakePhoto
            containerTakePhoto.setGone(!isTakePhoto)
            passportMask.setGone(!isTakePhoto)
            passportHint.setGone(!isTakePhoto)
            containerShowPhoto.setGone(isTakePhoto)
            // For a ShowPhoto stage its picture is shown. For any other stage the safe cast gives
            // null, so the previous picture is cleared.
            image.setImageBitmap((stage as? CameraStage.ShowPhoto)?.picture)
        }
    }
}
