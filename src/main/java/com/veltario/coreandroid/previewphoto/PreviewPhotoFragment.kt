/*
 * Shows one photo in a dialog where it can be zoomed, keeping the link in the fragment arguments.
 * The injector binds that link under the Link qualifier so the presenter can receive it. The
 * presenter asks for a load through loadPhoto. The fragment runs Glide and reports success or
 * failure back to the presenter, which then calls showPhoto or fillPlaceholderUi. A ViewSwitcher
 * switches between the photo, the loader and the placeholder. The close button and the area around
 * the photo both exit through the presenter.
 */
package com.veltario.coreandroid.previewphoto

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.coreandroid.databinding.DialogPreviewPhotoBinding
import com.veltario.coreandroid.di.Link
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import toothpick.config.Module

/**
 * Класс диалогового окна с фотографией.
 * В окне можно приближать и отдалять изображение
 */

class PreviewPhotoFragment() : BaseMvpDialogFragment(), PreviewPhotoView {

    companion object {
        /**
         * The only shown way to put the "LINK" argument. A fragment created through the bare
         * constructor fails on the first read of link.
         */
        fun newInstance(link: String): PreviewPhotoFragment =
            PreviewPhotoFragment().apply { arguments = Bundle().apply { putString("LINK", link) } }
    }

    /**
     * Read lazily on first use, then cached. A missing argument throws NullPointerException with
     * the fragment's class name.
     */
    private val link by lazy {
        arguments?.get("LINK") as String? ?: throw NullPointerException("No argument for key [LINK] in ${javaClass.simpleName}")
    }

    @InjectPresenter
    lateinit var presenter: PreviewPhotoPresenter

    @ProvidePresenter
    fun providePresenter(): PreviewPhotoPresenter = scope.getInstance(PreviewPhotoPresenter::class.java)

    /**
     * The presenter factory resolves a PrimitiveWrapper by this same Link qualifier, so the link
     * reaches the presenter constructor through this binding.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(Link::class.java)
                .toInstance(PrimitiveWrapper(link))
        })
    }

    /**
     * Binds against requireView, so it may only be touched after onCreateView has returned a view.
     */
    private val previewPhoto by bind.stuff {
        DialogPreviewPhotoBinding.bind(requireView())
    }

    /**
     * loadPhoto, showPhoto and fillPlaceholderUi each pass one of these three views to display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            previewPhoto.photoView,
            previewPhoto.loader,
            previewPhoto.placeholder
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.CustomDialogView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.dialog_preview_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewPhoto.buttonClose.setOnClickListener { presenter.onExitClick() }
        previewPhoto.windowArea.setOnClickListener { presenter.onExitClick() }

    }

    /**
     * Shows the loader first. The target is not a view target, so the drawable goes to the
     * presenter, which decides what the view shows.
     */
    override fun loadPhoto(url: String) {
        viewSwitcher.display(previewPhoto.loader)
        VeltarioGlide.with(requireContext())
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    presenter.onPhotoResourceReady(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // An empty URL lets the presenter show a file-specific placeholder instead of
                    // the generic error.
                    presenter.onPhotoLoadFailed(url.isEmpty())
                }

                // Nothing is released here, because showPhoto hands the drawable to the PhotoView
                // rather than to this target.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    override fun showPhoto(drawable: Drawable) {
        viewSwitcher.display(previewPhoto.photoView)
        previewPhoto.photoView.setImageDrawable(drawable)
    }

    override fun fillPlaceholderUi(ui: PlaceholderUi) {
        viewSwitcher.display(previewPhoto.placeholder)
        previewPhoto.placeholder.fill(ui)
    }
}
