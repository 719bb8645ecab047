/*
 * Shows a modal dialog where the user picks one of up to three preview frames for an object story
 * and confirms the choice. The fragment reads its ObjectStoriesParams from its arguments and hands
 * them to a dependency scope, from which the presenter is obtained. It then renders what the
 * presenter pushes: a loader state, alert content, the candidate bitmaps with their times, or
 * placeholder images. Picking a thumbnail updates the large preview, the remembered time and the
 * card borders. The done button sends that time, and whether a non-first frame was chosen, back to
 * the presenter.
 */
package com.veltario.objectsui.objectstories.create

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentObjectStoriesChoosePreviewBinding
import com.veltario.objectsui.di.StoriesParams
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setTintColor
import kotlin.random.Random
import toothpick.config.Module

class ObjectStoriesChoosePreviewFragment: BaseMvpDialogFragment(), ObjectStoriesChoosePreviewView {
    companion object {
        /**
         * Stores params under "STORIES_PARAMS", the same key the lazy params property reads; a
         * fragment created any other way throws on that first read.
         */
        fun newInstance(params: ObjectStoriesParams) = ObjectStoriesChoosePreviewFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("STORIES_PARAMS", params)
            }
        }
    }

    @InjectPresenter
    internal lateinit var presenter: ObjectStoriesChoosePreviewPresenter

    @ProvidePresenter
    internal fun providePresenter(): ObjectStoriesChoosePreviewPresenter {
        // Resolved from the scope the injector below prepares, so the binding named StoriesParams
        // is available to the presenter.
        return scope.getInstance(ObjectStoriesChoosePreviewPresenter::class.java)
    }
    override val injector = ToothpickInjector {
        val module = Module()
        // Bound under the StoriesParams name, so only injection points that ask for that name
        // receive these params.
        module.bind(ObjectStoriesParams::class.java).withName(StoriesParams::class.java).toInstance(params)
        installModules(module)
    }

    /**
     * Evaluated on first use, which here happens when the injector module is built; a missing
     * argument raises NullPointerException naming this fragment's class.
     */
    private val params: ObjectStoriesParams by lazy {
        (arguments?.get("STORIES_PARAMS")
            ?: throw NullPointerException("No argument for key [STORIES_PARAMS] in ${javaClass.simpleName}")) as ObjectStoriesParams
    }

    private val objectStoryChoosePreview by bind.stuff { FragmentObjectStoriesChoosePreviewBinding.bind(requireView()) }

    private val choosePreviewSwitcher by bind.stuff {
        ViewSwitcher(
            objectStoryChoosePreview.content, objectStoryChoosePreview.doneButton,
            objectStoryChoosePreview.objectStoriesLoader, objectStoryChoosePreview.previewLoaderOne,
            objectStoryChoosePreview.previewLoaderTwo, objectStoryChoosePreview.previewLoaderThree
        )
    }

    /**
     * True only while preview 2 or 3 is selected. It stops setBitmaps from replacing the user's
     * choice with frame 0, and it is sent to the presenter on done.
     */
    var isChangePreview: Boolean = false
    /**
     * Time of the displayed frame as text, written by setPreview; it stays "0" until a frame is
     * shown.
     */
    var timeForPreview: String = "0"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses go to the presenter's exit handling instead of the dialog's default
        // dismissal.
        return object : Dialog(requireContext(), R.style.ModalThemeV2) {
            override fun onBackPressed() {
                presenter.onExitClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_object_stories_choose_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(objectStoryChoosePreview) {
            topBar.setOnNavigationClickListener {
                presenter.onExitClick()
            }
            // The counter on the preview is a random number from 3 to 1110, because nextInt
            // excludes the upper bound.
            objectStoriesView.setViewedCounter(Random.nextInt(3, 1111).toString())
            // Ignores repeated clicks within 2 seconds
            doneButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a click at 1500 ms after one at 0 ms is dropped; a click at 2000 ms
                    // goes through and restarts the window.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onDoneClick(timeForPreview, isChangePreview)
                }
            })
        }
    }

    override fun showLoader() {
        with(choosePreviewSwitcher) {
            // The done button is left out here, unlike in setBitmaps, so it is not among the views
            // displayed while loading.
            displayViews(
                objectStoryChoosePreview.content, objectStoryChoosePreview.objectStoriesLoader,
                objectStoryChoosePreview.previewLoaderOne, objectStoryChoosePreview.previewLoaderTwo,
                objectStoryChoosePreview.previewLoaderThree
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        objectStoryChoosePreview.alert.fill(ui)
    }

    /**
     * bitmaps and times must be non-empty, and times must be at least as long as bitmaps. Index 0
     * is read while the user has chosen no other preview.
     */
    override fun setBitmaps(bitmaps: List<Bitmap>, times: List<Long>) {
        with(choosePreviewSwitcher) {
            displayViews(
                objectStoryChoosePreview.content, objectStoryChoosePreview.doneButton
            )
            // Preview 1 is shown by default; a preview the user already chose stays shown as later
            // frames arrive.
            if (!isChangePreview) setPreview(bitmaps[0], times[0])
        }
        // Kept in order, so list index i matches preview number i + 1 and bitmaps[i] and times[i].
        val previewImages = listOf(
            objectStoryChoosePreview.previewImageViewOne, objectStoryChoosePreview.previewImageViewTwo,
            objectStoryChoosePreview.previewImageViewThree
        )
        with(previewImages) {
            // zip stops at the shorter list, so with two bitmaps the third thumbnail keeps
            // whatever it showed before.
            zip(bitmaps).forEach {
                it.first.setImageBitmap(it.second)
            }
            forEachIndexed { index, view ->
                view.setOnClickListener {
                    // Guards thumbnails without a bitmap: with two bitmaps, the third view's click
                    // (index 2) fails 3 <= 2 and does nothing.
                    if (index + 1 <= bitmaps.size) {
                        setPreviewOnClick((index + 1).toLong(), bitmaps[index], times[index])
                    }
                }
            }
        }
    }

    private fun setPreviewOnClick(numberStory: Long, bmp: Bitmap, time: Long) {
        // Choosing preview 1 clears the flag, so later setBitmaps calls may show frame 0 again.
        isChangePreview = numberStory != 1L
        setPreview(bmp, time)
        updatePreviewSelection(numberStory)
    }

    private fun setPreview(bmp: Bitmap, time: Long) {
        timeForPreview = time.toString()
        objectStoryChoosePreview.objectStoriesView.setImageBitmap(bmp)
    }

    /**
     * Each thumbnail that still has no drawable gets a square placeholder icon sized
     * item_height_xl; thumbnails already showing a bitmap are left as they are.
     */
    override fun showErrorImages() {
        with(objectStoryChoosePreview) {
            listOf(previewImageViewOne, previewImageViewTwo, previewImageViewThree).forEach { view ->
                if (view.drawable == null) {
                    view.adjustViewBounds = false
                    view.layoutParams.width = view.context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
                    view.layoutParams.height = view.context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
                    view.setTintColor(ColorDesc.iconNormal)
                    view.setImageResource(R.drawable.ic_image)
                }
            }
        }
    }

    private fun updatePreviewSelection(selectedPreviewNumber: Long) {
        // Resolved to pixels: the first value becomes the stroke of unselected cards, the second
        // the stroke of the selected one.
        val previewImageSize = listOf(
            R.dimen.icon_size_0,
            R.dimen.offset_3
        )
            .map { requireContext().resources.getDimensionPixelSize(it) }
        with(objectStoryChoosePreview) {
            val (previewImageSizeDefault, previewImageBorderSize) = previewImageSize
            val previewViewList = listOf(
                previewCardViewOne, previewCardViewTwo,
                previewCardViewThree
            )
            // Example: selecting preview 2 gives card index 1 the border size and cards 0 and 2
            // the default size.
            previewViewList.forEachIndexed { index, previewItem ->
                previewItem.strokeWidth =
                    if (selectedPreviewNumber == (index + 1).toLong()) previewImageBorderSize else previewImageSizeDefault // Установка или удаление границы
            }
        }

    }

}
