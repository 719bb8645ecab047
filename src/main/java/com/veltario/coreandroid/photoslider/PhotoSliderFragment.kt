/*
 * Shows a list of photo URLs as a full-screen, swipeable dialog with a top bar, an optional
 * footer, download and delete icons and an action button. newInstance stores the values in the
 * fragment arguments, and the delegated fields read them back by key. onViewCreated then sets up
 * the top bar, pager, footer, flick gesture and button, in that order. Dragging a photo reports a
 * move ratio that fades the background and controls, and a long enough flick dismisses the dialog.
 * Downloading asks for the media permission when needed, loads the bitmap and saves it, and
 * reports the outcome through the presenter's snackbar.
 */
package com.veltario.coreandroid.photoslider

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.talmetec.AnalyticsInteractor
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.core.stuffs.android.fragment.arg
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.core.stuffs.gallery.SaveImageListener
import com.core.stuffs.gallery.saveImage
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.window.setTranslucentStatusBar
import com.core.stuffs.window.showStatusBar
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.coreandroid.databinding.FragmentPhotoSliderBinding
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.HackyViewPager
import com.veltario.uikit.PhotosPagerAdapter
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.flickdismisslayout.ContentSizeProvider
import com.veltario.uikit.flickdismisslayout.FlickCallbacks
import com.veltario.uikit.flickdismisslayout.FlickGestureListener
import com.veltario.uikit.topbar.TopBarItem
import com.github.chrisbanes.photoview.PhotoView

import kotlin.math.abs
import kotlin.math.min

class PhotoSliderFragment : BaseMvpDialogFragment(), PhotoSliderView, SaveImageListener,
    PhotosPagerAdapter.OnItemClickListener {

    /**
     * Set by the presenter binder's bind. As a lateinit, reading it before that throws.
     */
    lateinit var presenter: PhotoSliderPresenter

    /**
     * The presenter binder calls this to get the presenter, which comes from the fragment's scope
     * rather than being built here.
     */
    fun providePresenter(): PhotoSliderPresenter = scope.getInstance(PhotoSliderPresenter::class.java)

    private val photoSliderBinding: FragmentPhotoSliderBinding by bind.stuff {
        FragmentPhotoSliderBinding.bind(requireView())
    }

    /**
     * Without the argument this is an empty list, so the pager has no pages and no counter is
     * shown.
     */
    internal val photosUrls: List<String> by lazy {
        arguments?.getStringArray("PHOTO_SLIDER_FRAGMENT_PHOTOS_URLS_ID")?.toList()
            ?: emptyList()
    }

    /**
     * The key ends in a space and must match newInstance character for character.
     */
    private val selectedPosition: Int by arg("PHOTO_SLIDER_FRAGMENT_SELECTED_POSITION_ID ")
    private val zoomable: Boolean by arg("PHOTO_SLIDER_FRAGMENT_ZOOMABLE")
    private val footer: String by arg("FOOTER")
    private val header: String by arg("HEADER")

    private val downloadable: Boolean by arg("PHOTO_SLIDER_FRAGMENT_DOWNLOADABLE")

    private val deletable: Boolean by arg("PHOTO_SLIDER_FRAGMENT_DELETABLE")

    private val photosComments: List<String> by lazy {
        arguments?.getStringArray("PHOTOS_COMMENTS")?.toList() ?: emptyList()
    }

    private val analyticEvents: PhotoSliderArgumentEvents by arg("ANALYTIC_EVENTS")

    private val actionButtonIsVisible: Boolean by arg("ACTION_BUTTON_IS_VISIBLE")

    private val buttonTextRes: Int by arg("BUTTON_TEXT_RES")

    private var isControlShowing = true

    /**
     * Gives the flick gesture the height of the current page's photo. The height is non-zero only
     * when the adapter is a PhotoViewAdapter and a page view tagged with the current index is
     * found; otherwise it is 0.
     */
    private val contentHeightProvider: ContentSizeProvider by bind.stuff {
        object : ContentSizeProvider {

            fun getCurrentViewPagerItem(): View? {
                val position = photoSliderBinding.viewPager.currentItem
                return photoSliderBinding.viewPager.findViewWithTag(position)
            }

            fun getCurrentPhotoView(): PhotoView? {
                return getCurrentViewPagerItem()?.findViewById(R.id.photoSliderImageView)
            }

            override fun heightForDismissAnimation(): Int {
                return if (photoSliderBinding.viewPager.adapter is PhotoViewAdapter) {
                    getCurrentPhotoView()?.height ?: 0
                } else 0
            }

            override fun heightForCalculatingDismissThreshold(): Int {
                return if (photoSliderBinding.viewPager.adapter is PhotoViewAdapter) {
                    getCurrentPhotoView()?.height ?: 0
                } else 0
            }
        }
    }

    /**
     * When a flick completes, dismissal waits flickAnimationDuration milliseconds so the exit
     * animation can run. Every move updates the fade.
     */
    private val flickCallbacks: FlickCallbacks by bind.stuff {
        object : FlickCallbacks {
            override fun onFlickDismiss(flickAnimationDuration: Long) {
                postDelayed(flickAnimationDuration) { dismissAllowingStateLoss() }
            }

            override fun onMove(moveRatio: Float) {
                changeBackgroundAlpha(moveRatio)
            }
        }
    }

    private val flickGestureListener: FlickGestureListener by bind.stuff {
        FlickGestureListener(
            requireContext(),
            contentHeightProvider,
            flickCallbacks,
            shouldDetectTapGestures = false,
            shouldDetectDoubleTapGestures = false
        )
    }

    /**
     * The window background is transparent, so lowering the root view's background alpha in
     * changeBackgroundAlpha lets what lies behind the dialog show through.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alert = Dialog(requireContext(), R.style.ModalTheme_Fade)
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.window?.setTranslucentStatusBar(true)
        return alert
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_photo_slider, container, false)
    }

    /**
     * Inside this block `footer` is the binding's view, so the footer string is reached through
     * this@PhotoSliderFragment. The view is hidden when comments exist or the string is empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(photoSliderBinding) {
        retainInstance = true
        setupTopBar()
        setupViewpager()
        footer.setGone(photosComments.isNotEmpty() || this@PhotoSliderFragment.footer.isEmpty())
        this@PhotoSliderFragment.footer.takeIf(String::isNotEmpty)?.let { footer.decorateTextFirst {
            setText(it)
        } }
        flickDismissLayout.setGestureListener(flickGestureListener)
        setupButton()
        initUi()
    }

    /**
     * Allows any rotation while the slider is open; onDestroy sets portrait back. The click
     * listener is attached here and cleared in onPause, but only when the adapter is a
     * PhotosPagerAdapter.
     */
    override fun onResume() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        (photoSliderBinding.viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = this
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        (photoSliderBinding.viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = null
    }

    /**
     * Request code 515 must match the one in downloadPhoto. When all results are granted, the
     * download runs again; an empty array also passes all, and downloadPhoto then checks the
     * permission itself. A denial with no rationale to show is reported as permanent.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            515 -> {
                val isAllPermitted =
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (isAllPermitted) downloadPhoto()
                else if (!shouldShowRequestPermissionRationale(PLATFORM_MEDIA_PERMISSION)) {
                    presenter.onPermissionAlwaysDenied()
                }
                return
            }
        }
    }

    /**
     * The download analytics event, when set, is sent before the position and permission checks.
     */
    override fun downloadPhoto() {
        analyticEvents.downloadEvent?.run { AnalyticsInteractor.sendEvent(this) }
        if (photoSliderBinding.viewPager.currentItem < 0) return
        val photoUrl = photosUrls[photoSliderBinding.viewPager.currentItem]
        // The name is the text between the last slash and the last dot: photos/cat.jpg gives cat.
        // With no dot, or a dot before the slash as in photos.v2/cat, substring throws, and the
        // catch keeps everything after the slash, giving cat.
        val fileName = try {
            photoUrl.substring(photoUrl.lastIndexOf("/") + 1, photoUrl.lastIndexOf("."))
        } catch (e: Exception) {
            photoUrl.substring(photoUrl.lastIndexOf("/") + 1)
        }

        when {
            // Without the permission, this only sends the request; onRequestPermissionsResult
            // starts the download again once the permission is granted.
            ContextCompat.checkSelfPermission(
                requireContext(),
                PLATFORM_MEDIA_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(
                    arrayOf(PLATFORM_MEDIA_PERMISSION),
                    515
                )
            }
            else -> {
                val context = requireContext()
                // saveImage gets this fragment as its listener, so the result arrives in
                // onImageSaved or onErrorSavingImage. A failed load shows the error snackbar
                // directly.
                VeltarioGlide.with(context)
                    .asBitmap()
                    .load(photoUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            saveImage(context, resource, fileName, this@PhotoSliderFragment)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            showSnackbar(R.string.shared_photo_error_saving, false)
                        }
                    })
            }
        }
    }

    override fun onImageSaved() {
        showSnackbar(R.string.shared_photo_image_saved, true)
    }

    override fun onErrorSavingImage(exception: Exception) {
        showSnackbar(R.string.shared_photo_error_saving, false)
    }

    /**
     * Does nothing once the fragment is no longer added, since the load and save callbacks may
     * arrive late.
     */
    internal fun showSnackbar(res: Int, isSuccess: Boolean) {
        if (isAdded) {
            val view = requireView()
            presenter.showSnackBar(view, res, isSuccess)
        }
    }

    /**
     * A ratio within ±0.01 counts as rest and shows the action button again if it is enabled; any
     * larger move hides it. The fade is 1 - min(1, |ratio|): 0.4 gives 0.6 for the top bar and
     * footer and a background alpha of 153, while 1.5 or -1.5 give 0.
     */
    internal fun changeBackgroundAlpha(moveRatio: Float) {
        post {
            with(photoSliderBinding) {
                if (moveRatio in (-0.01f..0.01f)) {
                    if (actionButtonIsVisible) actionButton.setVisible()
                } else {
                    actionButton.setGone()
                }
                val ratio = 1f - min(1f, abs(moveRatio))
                val foregroundAlpha = (255 * ratio).toInt()
                topBar.alpha = ratio
                footer.alpha = ratio
                // mutate applies the alpha to this view's own drawable instead of a drawable state
                // shared with other users of the same resource.
                requireView().background?.mutate()?.alpha = foregroundAlpha
            }
        }
    }

    /**
     * Adds the status bar height to both the top padding and the layout height, so the bar's
     * content sits below the translucent status bar. The delete icon passes the current page index
     * to the presenter.
     */
    private fun setupTopBar() {
        val height = StatusBarController.height
        with(photoSliderBinding) {
            topBar.setVisible()
            topBar.setDividerColor(dividerColor.create(requireContext()))
            topBar.decorateTitle { setTextAppearance(R.style.Title2_White)  }
            topBar.setPadding(topBar.paddingLeft, height, topBar.paddingRight, topBar.paddingBottom)
            topBar.layoutParams.height += height
            topBar.decorateTitle { setTextAppearance(R.style.Title2_White) }

            // Disappearing children are not animated and other changes take 50 ms, so controls
            // vanish at once.
            conatainerPhotoSlider.layoutTransition = LayoutTransition().apply {
                disableTransitionType(LayoutTransition.DISAPPEARING)
                setDuration(50)
            }
            topBar.setOnNavigationClickListener {
                dismissAllowingStateLoss()
            }

            topBar.setItems(
                mutableListOf<TopBarItem>().apply {
                    if (downloadable) add(TopBarItem.Icon(R.drawable.ic_save_alt, ColorDesc.iconWhite, { downloadPhoto() }))
                    if (deletable) add(TopBarItem.Icon(R.drawable.ic_delete, ColorDesc.systemError,  { presenter.deletePhoto(viewPager.currentItem)}))
                }
            )
        }
    }

    /**
     * The click handler ignores clicks within 2000 ms of the last accepted one. Clicks at t,
     * t+1500 and t+2100 send two requests, each with the current page's URL.
     */
    private fun setupButton() {
        with(photoSliderBinding) {
            if (actionButtonIsVisible) {
                actionButton.setVisible()
                actionButton.setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < (1000L * 2)) return
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onActionButtonClick(photosUrls[viewPager.currentItem])
                    }
                })

                // A resource id of 0, the Arguments default, keeps the button's layout text.
                buttonTextRes.takeIf { !it.isNullOrZero() }?.let { res ->
                    actionButton.decorateTextButton { setText(res) }
                }
            }
        }
    }

    /**
     * When the display is already at ROTATION_90, a landscape Configuration is passed to
     * onConfigurationChanged so landscape handling runs. Other rotations do nothing here.
     */
    private fun initUi() {
        val display = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        if (display.rotation == Surface.ROTATION_90) {
            var newConfig = Configuration()
            newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE
            onConfigurationChanged(newConfig)
        }
    }

    /**
     * zoomable picks PhotoViewAdapter, which is the only case where the flick height provider
     * returns a non-zero height. Otherwise a PhotosPagerAdapter with a placeholder error image is
     * used.
     */
    private fun setupViewpager(): HackyViewPager = with(photoSliderBinding) {
        viewPager.apply {
            adapter = when {
                zoomable -> PhotoViewAdapter(null).apply {
                    onItemClickListener = this@PhotoSliderFragment
                    submitPhotosList(photosUrls)
                    submitCommentsList(photosComments)
                }
                else -> PhotosPagerAdapter(
                    RequestOptions.errorOf(R.drawable.photo_placeholder)
                ).apply {
                    onItemClickListener = this@PhotoSliderFragment
                    submitPhotosList(photosUrls)
                    submitCommentsList(photosComments)
                }
            }
            when {
                // With more than one photo, the title becomes a counter (index 0 shows as 1) and
                // the pager jumps to selectedPosition. With one or no photos, a non-empty header
                // becomes the title instead, and selectedPosition is not applied.
                photosUrls.size > 1 -> {
                    addOnPageSelectedListener { updateCounter(it + 1, photosUrls.size) }
                    currentItem = selectedPosition
                    updateCounter(selectedPosition + 1, photosUrls.size)
                }
                header.isNotEmpty() -> topBar.setTitle(header)
            }
        }
    }

    /**
     * Toggles the top bar and status bar together. The footer follows the same rule as in
     * onViewCreated.
     */
    private fun changeControlsVisibility() = with(photoSliderBinding) {
        isControlShowing = !isControlShowing
        topBar.setVisible(isControlShowing)
        footer.setVisible(isControlShowing && photosComments.isEmpty() && this@PhotoSliderFragment.footer.isNotEmpty())
        dialog?.window?.showStatusBar(isControlShowing)
    }

    override fun onClick(position: Int) {
        changeControlsVisibility()
    }

    private fun updateCounter(current: Int, total: Int) = with(photoSliderBinding) {
        topBar.setTitle(resources.getString(R.string.shared_counter, current, total))
    }

    companion object {
        private val dividerColor = ColorDesc.Resource(R.color.white_1_12)
        /**
         * Each value is written under the key its field reads back. Renaming a key on only one
         * side loses that value.
         */
        fun newInstance(
            @NonNull arguments: Arguments
        ): PhotoSliderFragment {
            val fragment = PhotoSliderFragment()
            val bundle = Bundle()
            bundle.apply {
                putInt("PHOTO_SLIDER_FRAGMENT_SELECTED_POSITION_ID ", arguments.selectedPosition)
                putStringArray("PHOTO_SLIDER_FRAGMENT_PHOTOS_URLS_ID", arguments.photosUrls.toTypedArray())
                putBoolean("PHOTO_SLIDER_FRAGMENT_ZOOMABLE", arguments.zoomable)
                putStringArray("PHOTOS_COMMENTS", arguments.photosComments.toTypedArray())
                putString("FOOTER", arguments.footer)
                putString("HEADER", arguments.header)
                putBoolean("PHOTO_SLIDER_FRAGMENT_DOWNLOADABLE", arguments.isDownloadable)
                putBoolean("PHOTO_SLIDER_FRAGMENT_DELETABLE", arguments.isDeletable)
                putParcelable("ANALYTIC_EVENTS", arguments.analyticEvents)
                putBoolean("ACTION_BUTTON_IS_VISIBLE", arguments.actionButtonIsVisible)
                putInt("BUTTON_TEXT_RES", arguments.buttonTextRes)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only photosUrls, selectedPosition and zoomable are required. The defaults give a
     * downloadable, non-deletable slider with no comments, footer, header or action button.
     */
    data class Arguments(
        @NonNull val photosUrls: List<String>,
        val selectedPosition: Int,
        val zoomable: Boolean,
        val isDownloadable: Boolean = true,
        val isDeletable: Boolean = false,
        val photosComments: List<String> = emptyList(),
        val footer: String = "",
        val header: String = "",
        val analyticEvents: PhotoSliderArgumentEvents = PhotoSliderArgumentEvents(),
        val actionButtonIsVisible: Boolean = false,
        @StringRes val buttonTextRes: Int = 0,
    )

}
