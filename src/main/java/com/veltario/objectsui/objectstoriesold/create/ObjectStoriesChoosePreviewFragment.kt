/*
 * Shows a dialog where the user picks which of up to three frames becomes the story's preview
 * image, then reports the choice to the presenter. The presenter drives it through the view
 * interface: showLoader while frames load, setBitmaps once they arrive, and fillAlert and
 * showErrorImages for messages and failed thumbnails. Tapping a thumbnail updates the large
 * preview, the card highlight and two fields, timeForPreview and isChangePreview, which the done
 * button passes to presenter.onDoneClick. The ObjectStoriesParams from the arguments go into the
 * injection scope from which providePresenter takes the presenter.
 */
package com.veltario.objectsui.objectstoriesold.create

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentObjectStoriesChoosePreviewBinding
import com.veltario.objectsui.di.StoriesParams
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setTintColor
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import kotlin.random.Random
import toothpick.config.Module

class ObjectStoriesChoosePreviewFragment :
    BaseMvpDialogFragment(),
    ObjectStoriesChoosePreviewView {

    /**
     * Binds to the already inflated root, so it can only be read after onCreateView has returned a
     * view; requireView throws before that.
     */
    private val objectStoryChoosePreview by bind.stuff {
        FragmentObjectStoriesChoosePreviewBinding.bind(requireView())
    }

    /**
     * Holds every view whose visibility the fragment switches; showLoader and setBitmaps each pass
     * a subset of these.
     */
    private val choosePreviewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                objectStoryChoosePreview.content,
                objectStoryChoosePreview.doneButton,
                objectStoryChoosePreview.objectStoriesLoader,
                objectStoryChoosePreview.previewLoaderOne,
                objectStoryChoosePreview.previewLoaderTwo,
                objectStoryChoosePreview.previewLoaderThree
            )
        )
    }

    @InjectPresenter
    lateinit var presenter: ObjectStoriesChoosePreviewPresenter

    @ProvidePresenter
    fun providePresenter(): ObjectStoriesChoosePreviewPresenter =
        scope.getInstance(ObjectStoriesChoosePreviewPresenter::class.java)

    /**
     * True only while a thumbnail other than the first is picked; it stops setBitmaps from
     * replacing that pick with the first frame, and it is sent to onDoneClick.
     */
    private var isChangePreview: Boolean = false
    /**
     * Set by setPreview from the chosen frame's time, so 1500L becomes "1500"; it keeps "0" until
     * setPreview first runs.
     */
    private var timeForPreview = "0"

    /**
     * Lazy, so the arguments are read only on first use; a fragment that was not built with
     * newInstance throws here.
     */
    private val params: ObjectStoriesParams by lazy {
        arguments?.getParcelable<ObjectStoriesParams>(STORIES_PARAMS)
            ?: throw NullPointerException("No argument for key [${STORIES_PARAMS}] in ${javaClass.simpleName}")
    }

    // Makes the fragment's stories params available to the presenter scope
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Binding this instance under the StoriesParams name lets code resolved from this
            // scope get the same params the fragment was created with.
            bind(ObjectStoriesParams::class.java).withName(StoriesParams::class.java).toInstance(params)
        })
    }

    companion object {

        private const val STORIES_PARAMS = "STORIES_PARAMS"

        /**
         * Use this factory: it is the only shown place that stores the params under
         * STORIES_PARAMS.
         */
        fun newInstance(params: ObjectStoriesParams) = ObjectStoriesChoosePreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(STORIES_PARAMS, params)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(
        requireContext(),
        R.style.ModalThemeV2
    ) {
        // Back press goes to presenter.onExitClick, the same as the top bar's navigation click,
        // and super is not called, so the dialog does not dismiss itself here.
        override fun onBackPressed() {
            presenter.onExitClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            R.layout.fragment_object_stories_choose_preview,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(objectStoryChoosePreview) {
            topBar.setOnNavigationClickListener {
                presenter.onExitClick()
            }

            // nextInt excludes its upper bound, so the counter text is a number from 3 to 1110.
            objectStoriesView.setViewedCounter(Random.nextInt(3, 1111).toString())

            // Ignores repeated taps within 2 seconds
            var lastClickTime = 0L
            doneButton.setOnClickListener {
                // elapsedRealtime is monotonic, so wall clock changes cannot break the 2000 ms
                // gap; lastClickTime lives in this closure and starts at 0, so the first tap
                // passes once the device has been up longer than 2 seconds.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return@setOnClickListener
                }
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onDoneClick(timeForPreview, isChangePreview)
            }
        }
    }

    override fun showLoader() {
        // Passes the content, the main loader and all three thumbnail loaders, and leaves the done
        // button out of the list.
        choosePreviewSwitcher.displayViews(
            *arrayOf(
                objectStoryChoosePreview.content,
                objectStoryChoosePreview.objectStoriesLoader,
                objectStoryChoosePreview.previewLoaderOne,
                objectStoryChoosePreview.previewLoaderTwo,
                objectStoryChoosePreview.previewLoaderThree
            )
        )
    }

    override fun fillAlert(ui: AlertUi) {
        objectStoryChoosePreview.alert.fill(ui)
    }

    override fun setBitmaps(bitmaps: List<Bitmap>, times: List<Long>) {
        // Passes only the content and the done button, leaving every loader out of the list.
        choosePreviewSwitcher.displayViews(
            *arrayOf(
                objectStoryChoosePreview.content,
                objectStoryChoosePreview.doneButton
            )
        )

        // Throws on an empty list; the first frame is the default preview, and a preview the user
        // already chose stays shown as later frames arrive.
        if (!isChangePreview) setPreview(bitmaps[0], times[0])

        val listImageView = listOf(
            objectStoryChoosePreview.previewImageViewOne,
            objectStoryChoosePreview.previewImageViewTwo,
            objectStoryChoosePreview.previewImageViewThree
        )

        // zip stops at the shorter list: with two bitmaps the third image view keeps whatever it
        // showed, and any bitmaps beyond three are ignored.
        listImageView.zip(bitmaps).forEach { (imageView, image) ->
            imageView.setImageBitmap(image)
        }

        // Listeners are replaced on each call and capture the latest lists, so a tap always uses
        // the newest frames.
        listImageView.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // index + 1 <= size is the same as index < size; with two bitmaps, a tap on the
                // third card (index 2) returns without doing anything.
                val image = if (index + 1 <= bitmaps.size) bitmaps[index] else return@setOnClickListener
                setPreviewOnClick(
                    numberStory = (index + 1).toLong(),
                    bmp = image,
                    time = times[index]
                )
            }
        }
    }

    private fun setPreviewOnClick(numberStory: Long, bmp: Bitmap, time: Long) {
        // Card numbers are 1-based: tapping the third card gives 3, so isChangePreview becomes
        // true and timeForPreview comes from times[2]; tapping the first card clears the flag.
        isChangePreview = (numberStory != 1L)
        setPreview(bmp, time)
        updatePreviewSelection(selectedPreviewNumber = numberStory)
    }

    private fun setPreview(bmp: Bitmap, time: Long) {
        this@ObjectStoriesChoosePreviewFragment.timeForPreview = time.toString()
        objectStoryChoosePreview.objectStoriesView.setImageBitmap(bmp)
    }

    /**
     * Reads both stroke widths in pixels for the current screen density; the selected card gets
     * offset_3 and every other card gets icon_size_0.
     */
    private fun updatePreviewSelection(selectedPreviewNumber: Long) {
        val (previewStrokeWidth, previewStrokeWidthSelected) = listOf(
            com.veltario.objectsui.R.dimen.icon_size_0,
            com.veltario.objectsui.R.dimen.offset_3
        ).map { resId ->
            requireContext().resources.getDimensionPixelSize(resId)
        }

        // Card position maps to number index + 1, so selectedPreviewNumber 2 highlights only
        // previewCardViewTwo.
        arrayOf(
            objectStoryChoosePreview.previewCardViewOne,
            objectStoryChoosePreview.previewCardViewTwo,
            objectStoryChoosePreview.previewCardViewThree
        ).forEachIndexed { index, view ->
            view.strokeWidth = if (selectedPreviewNumber == (index + 1).toLong())
                previewStrokeWidthSelected else
                previewStrokeWidth
        }
    }

    override fun showErrorImages() {
        with(objectStoryChoosePreview) {
            // Only thumbnails that still have no drawable get the placeholder, so frames that did
            // load keep their images.
            listOf(previewImageViewOne, previewImageViewTwo, previewImageViewThree)
                .forEach { previewImageView ->
                    if (previewImageView.drawable == null) {
                        previewImageView.apply {
                            // Turns off bounds adjustment and sets both sides to item_height_xl,
                            // so the tinted placeholder icon gets a square box of that size.
                            adjustViewBounds = false
                            this.layoutParams.width =
                                context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
                            this.layoutParams.height =
                                context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
                            setTintColor(ColorDesc.iconNormal)
                            setImageResource(R.drawable.ic_image)
                        }
                    }
                }
        }
    }
}
