/*
 * Shows a scanned document image in a right-side modal dialog, with a top bar whose back and save
 * clicks go to the presenter. The fragment reads its IS_MASK_USED argument and installs it into
 * its injector as a named PrimitiveWrapper, which the presenter factory then resolves. The
 * fragment must therefore be created through newInstance. The presenter drives the view back
 * through setTitle and setImage.
 */
package com.quararo.documentscanner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.quararo.documentscanner.di.IsMaskUsed

import toothpick.config.Module

class DocumentPreviewFragment : BaseMvpDialogFragment(), DocumentPreviewView {

    /**
     * The module reads isMaskUsed when it is built, so the arguments bundle must already hold
     * IS_MASK_USED by then.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(IsMaskUsed::class.java)
                    .toInstance(PrimitiveWrapper(isMaskUsed))
            }
        )
    }

    @InjectPresenter
    lateinit var presenter: DocumentPreviewPresenter

    /**
     * Called from the presenter binder; the scope carries the IsMaskUsed binding installed above.
     */
    @ProvidePresenter
    fun providePresenter(): DocumentPreviewPresenter =
        scope.getInstance(DocumentPreviewPresenter::class.java)

    /**
     * A missing argument throws NullPointerException, and a non-Boolean value throws
     * ClassCastException.
     */
    private val isMaskUsed: Boolean by lazy {
        (arguments?.get("IS_MASK_USED")
            ?: throw NullPointerException("No argument for key [IS_MASK_USED] in " + javaClass.simpleName)) as Boolean
    }
    private val topbar by bind<TopBarView>(R.id.topbar)
    private val image by bind<ImageView>(R.id.image)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2_Right)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_document_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    private fun initToolbar() {
        topbar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        topbar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_save,
                onClickListener = {
                    presenter.onSaveClick()
                }
            )
        )
    }

    /**
     * Fills the count pattern with both numbers, for example position 2 of 5 documents.
     */
    override fun setTitle(currentNumber: Int, totalNumber: Int) {
        topbar.setTitle(
            getString(
                R.string.document_scanner_count_pattern,
                currentNumber,
                totalNumber
            )
        )
    }

    /**
     * Glide loads straight from the byte array; no file or URI is involved.
     */
    override fun setImage(imageData: DocumentImageData) {
        VeltarioGlide.with(requireContext()).load(imageData.value)
            .into(image)
    }

    companion object {
        fun newInstance(isMaskUsed: Boolean): DocumentPreviewFragment =
            DocumentPreviewFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_MASK_USED", isMaskUsed)
                }
            }
    }
}
