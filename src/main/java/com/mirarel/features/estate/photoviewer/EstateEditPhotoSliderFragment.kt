/*
 * Shows estate photos or plans as a full-screen pager inside a transparent dialog, with a top bar,
 * a counter title, an optional add button and a flick-to-dismiss gesture. newInstance packs the
 * Arguments into a Bundle, and lazy properties read them back by the same keys. onViewCreated
 * records the orientation, then builds the top bar, the button and the pager, and finally attaches
 * the flick listener. The menu and view callbacks act on the item at viewPager.currentItem, so the
 * URL, id and main-flag lists must share the pager's indexing. The orientation field and
 * isControlShowing decide which controls are visible.
 */
package com.mirarel.features.estate.photoviewer

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.gallery.SaveImageListener
import com.core.stuffs.gallery.saveImage
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.window.setTranslucentStatusBar
import com.core.stuffs.window.showStatusBar
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.photoslider.PhotoViewAdapter
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.HackyViewPager
import com.veltario.uikit.PhotosPagerAdapter
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.flickdismisslayout.ContentSizeProvider
import com.veltario.uikit.flickdismisslayout.FlickCallbacks
import com.veltario.uikit.flickdismisslayout.FlickDismissLayout
import com.veltario.uikit.flickdismisslayout.FlickGestureListener
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.github.chrisbanes.photoview.PhotoView
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.di.UploadType

import toothpick.config.Module

import kotlin.math.abs
import kotlin.math.min

class EstateEditPhotoSliderFragment : BaseMvpDialogFragment(), SaveImageListener,
    EstateEditPhotoSliderView {

    /**
     * photosUrls, photoIds and photosMain are read by the same pager position. photosMain may stay
     * empty, and its readers check any() before indexing it. selectedPosition must fall inside
     * photosUrls.
     */
    data class Arguments(
        val photosUrls: List<String>,
        val photoIds: LongArray,
        val photosMain: BooleanArray = BooleanArray(0),
        val countMainPhotos: Int = 0,
        val selectedPosition: Int,
        val zoomable: Boolean = true,
        val shouldShowMain: Boolean = true,
        val isPhotos: Boolean = true,
        val isFromBase: Boolean = false,
        val isVirtual: Boolean = false,
        val notOutlined: Boolean = false
    )

    companion object {
        /**
         * Every key is always put, so argument() never throws for these keys. Each read elsewhere
         * must use the identical string, including the trailing space in the selected-position
         * key.
         */
        fun newInstance(arguments: Arguments): EstateEditPhotoSliderFragment {
            val fragment = EstateEditPhotoSliderFragment()
            val bundle = Bundle()
            bundle.putInt(
                "arg:edit_photo_slider_fragment_selected_position_id ",
                arguments.selectedPosition
            )
            bundle.putStringArray(
                "arg:edit_photo_slider_fragment_photos_urls_id",
                arguments.photosUrls.toTypedArray()
            )
            bundle.putLongArray(
                "arg:edit_photo_slider_fragment_photos_ids_id",
                arguments.photoIds
            )
            bundle.putBooleanArray(
                "PHOTOS_MAIN",
                arguments.photosMain
            )
            bundle.putInt("COUNT_MAIN_PHOTOS", arguments.countMainPhotos)
            bundle.putBoolean("arg:edit_photo_slider_fragment_zoomable", arguments.zoomable)
            bundle.putBoolean("arg:edit_photo_slider_fragment_show_main", arguments.shouldShowMain)
            bundle.putBoolean("arg:is_photos_type", arguments.isPhotos)
            bundle.putBoolean("arg:is_from_base", arguments.isFromBase)
            bundle.putBoolean("IS_VIRTUAL", arguments.isVirtual)
            bundle.putBoolean("NOT_OUTLINED", arguments.notOutlined)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Holds 0 until onViewCreated reads the real configuration. onConfigurationChanged keeps it
     * current for the later visibility checks.
     */
    private var orientation: Int = 0

    @InjectPresenter
    lateinit var presenter: EstateEditPhotoSliderPresenter

    /**
     * The presenters binder calls this to create the presenter from the injection scope.
     */
    @ProvidePresenter
    fun providePresenter(): EstateEditPhotoSliderPresenter =
        scope.getInstance(EstateEditPhotoSliderPresenter::class.java)

    private val flickDismissLayout: FlickDismissLayout by bind(R.id.flickDismissLayout)
    private val container: ConstraintLayout by bind(R.id.conatainerPhotoSlider)
    internal val viewPager: HackyViewPager by bind(R.id.viewPager)
    internal val topBar: TopBarView by bind(R.id.topBar)
    internal val addButton: ButtonView by bind(R.id.actionButton)

    /**
     * These go through argument(), which throws rather than default when a key is absent.
     */
    private val isFromBase by lazy { argument("arg:is_from_base") as Boolean }
    private val isVirtual by lazy { argument("IS_VIRTUAL") as Boolean }
    private val notOutlined by lazy { argument("NOT_OUTLINED") as Boolean }

    /**
     * In base mode each URL is resized through the image helper and every "http:" becomes
     * "https:". Downloads and the pager use this list.
     */
    private val photosUrls by lazy {
        if (isFromBase) {
            // Photos from the base are shown in a fixed size over https
            (arguments?.getStringArray("arg:edit_photo_slider_fragment_photos_urls_id")?.toList()
                ?: listOf())
                .map {
                    VeltarioImage.create(it).forSize(VeltarioImage.Size.W640H480)
                        .replace("http:", "https:")
                }
        } else {
            arguments?.getStringArray("arg:edit_photo_slider_fragment_photos_urls_id")?.toList()
                ?: listOf()
        }
    }

    /**
     * Always the unmodified URLs, so addLayoutToObject receives the original address even when
     * photosUrls was rewritten.
     */
    private val photosUri by lazy {
        arguments?.getStringArray("arg:edit_photo_slider_fragment_photos_urls_id")?.toList()
            ?: listOf()
    }

    private val photoIds by lazy {
        arguments?.getLongArray("arg:edit_photo_slider_fragment_photos_ids_id")?.toList() ?: listOf()
    }

    private val photosMain by lazy {
        arguments?.getBooleanArray("PHOTOS_MAIN")?.toList()
            ?: listOf()
    }

    private val countMainPhotos by lazy { argument("COUNT_MAIN_PHOTOS") as Int }

    private val selectedPosition by lazy { argument("arg:edit_photo_slider_fragment_selected_position_id ") as Int }

    private val zoomable by lazy { argument("arg:edit_photo_slider_fragment_zoomable") as Boolean }

    private val shouldShowMain by lazy { argument("arg:edit_photo_slider_fragment_show_main") as Boolean }

    private val isPhotos by lazy { argument("arg:is_photos_type") as Boolean }

    /**
     * Starts true to match the visible top bar, and is flipped only in portrait.
     */
    private var isControlShowing = true

    /**
     * Posts the toggle rather than running it inside the click. The adapter holds this listener
     * from setupViewpager and onResume until onPause clears it.
     */
    private val itemClickListener = object : PhotosPagerAdapter.OnItemClickListener {
        override fun onClick(position: Int) {
            post { changeControlsVisibility() }
        }
    }


    private val contentHeightProvider: ContentHeightProvider by bind.stuff { ContentHeightProvider() }
    private val flickCallbacks: ContentFlickCallbacks by bind.stuff { ContentFlickCallbacks() }
    /**
     * Reads page height and reports movement through the two providers declared above it.
     */
    private val flickGestureListener: FlickGestureListener by bind.stuff {
        FlickGestureListener(
            requireContext(),
            contentHeightProvider,
            flickCallbacks,
            false,
            false
        )
    }


    /**
     * Exposes isPhotos to the scope as a PrimitiveWrapper named by UploadType.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        val wrapper = PrimitiveWrapper(isPhotos)
        module.bind(PrimitiveWrapper::class.java).withName(UploadType::class.java)
            .toInstance(wrapper)
        installModules(
            module
        )
    }

    /**
     * Throws NullPointerException naming the key and the class when the Bundle lacks it or the
     * arguments are null.
     */
    private fun argument(key: String): Any =
        arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")

    /**
     * The top padding and the extra layout height both equal the status bar height, which keeps
     * the bar's content below the translucent status bar. Since height is added with +=, this must
     * run only once per view.
     */
    private fun setupTopBar() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) topBar.setVisible()
        val height = StatusBarController.getHeight()
        topBar.decorateTitle { setTextAppearance(R.style.Title2_White) }
        topBar.setPadding(topBar.paddingLeft, height, topBar.paddingRight, topBar.paddingBottom)
        topBar.layoutParams.height += height

        // Uses a short 50 ms transition with disappearing animations turned off, so hiding the
        // controls happens at once while showing them animates.
        val transition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING)
            setDuration(50)
        }
        container.layoutTransition = transition
        topBar.setOnNavigationClickListener {
            dismissAllowingStateLoss()
        }

        // Base mode gets a single download icon that goes straight to the presenter. Other modes
        // open the action sheet built in onMenuClick.
        if (isFromBase) {
            topBar.setItems(
                TopBarItem.Icon(
                    R.drawable.ic_save_alt,
                    ColorDesc.iconWhite
                ) {
                    presenter.omMenuItemClick(
                        EditPhotoSectionItem.DOWNLOAD
                    )
                })
        } else {
            topBar.setItems(TopBarItem.Icon(R.drawable.ic_menu, ColorDesc.iconWhite) {
                onMenuClick()
            })
        }
    }

    private fun setupButton() {
        if (isFromBase) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                addButton.setVisible()
            }
            // Ignores clicks that come less than 2000 ms after the last accepted one. For example,
            // after a click accepted at 10000, a click at 11500 is dropped and one at 12000 is
            // accepted.
            addButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.addLayoutToObject(photosUri[viewPager.currentItem])
                }
            })
        }
    }

    /**
     * A fully transparent window background lets the view's own background show, so
     * changeBackgroundAlpha can fade it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme_Fade).apply {
            window?.setBackgroundDrawable(ColorDrawable(0x00000000))
            window?.setTranslucentStatusBar(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_photo_slider,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the orientation before the setup calls, because setupTopBar and setupButton check
        // it.
        retainInstance = true
        orientation = resources.configuration.orientation
        setupTopBar()
        setupButton()
        setupViewpager()
        flickDismissLayout.setGestureListener(flickGestureListener)
    }

    override fun onResume() {
        // Allows rotation while the viewer is shown. onDestroy locks the activity back to
        // portrait.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        super.onResume()
        (viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = itemClickListener
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Detaching the click listener here means taps while paused do not toggle the controls.
     * onResume reattaches it.
     */
    override fun onPause() {
        super.onPause()
        (viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 515 is the same request code that downloadPhoto passes to requestPermissions. An empty
        // grantResults makes all() true, so downloadPhoto runs again and rechecks the permission
        // itself. When the rationale is no longer offered after a denial, the presenter is told
        // that the permission is permanently denied.
        when (requestCode) {
            515 -> {
                if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    downloadPhoto()
                } else {
                    if (!shouldShowRequestPermissionRationale(PLATFORM_MEDIA_PERMISSION)) {
                        presenter.onPermissionAlwaysDenied()
                    }
                }
            }
        }
    }

    /**
     * The analytics event is sent on every call, including the retry after a permission grant.
     */
    override fun downloadPhoto() {
        if (isPhotos) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_M_DOWNLOAD)
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_M_DOWNLOAD)
        }

        val currentItem = viewPager.currentItem

        if (currentItem < 0) {
            return
        }
        val photoUrl = photosUrls[currentItem]
        val photoName =
            try {
                photoUrl.substring(photoUrl.lastIndexOf("/") + 1, photoUrl.lastIndexOf("."))
            } catch (ex: Exception) {
                photoUrl.substring(photoUrl.lastIndexOf("/") + 1)
            }

        // Without permission it only requests it and returns. The download resumes from
        // onRequestPermissionsResult.
        if (
            ContextCompat.checkSelfPermission(requireContext(), PLATFORM_MEDIA_PERMISSION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(PLATFORM_MEDIA_PERMISSION),
                515
            )
        } else {
            // The context is captured before the asynchronous load. The save result returns
            // through onImageSaved or onErrorSavingImage, because this fragment is passed as the
            // listener.
            val context = requireContext()
            VeltarioGlide.with(context)
                .asBitmap()
                .load(photoUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        saveImage(
                            context, resource, photoName, this@EstateEditPhotoSliderFragment
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        showSnackbar(R.string.shared_photo_error_saving)
                    }
                })
        }
    }

    override fun onImageSaved() =
        showSnackbar(R.string.shared_photo_image_saved)

    override fun onErrorSavingImage(exception: Exception) =
        showSnackbar(R.string.shared_photo_error_saving)

    /**
     * require throws IllegalArgumentException for a negative position. The removal is broadcast
     * with the photo's id under result code 3097.
     */
    override fun deletePhoto() {
        val currentPosition = viewPager.currentItem
        require(currentPosition >= 0)
        ResultBroadcasters.sendResult(3097, photoIds[currentPosition])
    }

    /**
     * Works like deletePhoto but broadcasts under code 2094.
     */
    override fun editAsMainPhoto() {
        val currentPosition = viewPager.currentItem
        require(currentPosition >= 0)
        ResultBroadcasters.sendResult(2094, photoIds[currentPosition])
    }

    /**
     * Landscape hides both controls. Portrait shows the top bar and shows the button only in base
     * mode. isControlShowing is left unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topBar.setGone()
            addButton.setGone()
        } else {
            topBar.setVisible()
            if (isFromBase) addButton.setVisible()
        }
    }

    /**
     * Skipped once the fragment is detached, which matters because Glide and save callbacks can
     * arrive later.
     */
    internal fun showSnackbar(res: Int) {
        if (isAdded) {
            val view = requireView()
            presenter.run { view.showSnackbarShort(res) }
        }
    }

    private fun onMenuClick() {

        // Download and delete are always offered. At most one main-photo action is appended after
        // them.
        val arrayListOf = mutableListOf(EditPhotoSectionItem.DOWNLOAD, EditPhotoSectionItem.DELETE)
        // This is false when there are no main flags. Otherwise it is the flag at the current
        // page.
        val currentIsMain = photosMain.takeIf { it.any() }?.get(viewPager.currentItem) ?: false

        // Plans offer MAKE_MAIN unless the first item is shown as main or the plan is virtual or
        // notOutlined. For photos, countMainPhotos 3 with a non-main current photo gives
        // MAKE_MAIN; 5 with a main current photo gives REMOVE_MAIN; 5 with a non-main current
        // photo gives MAX_MAIN.
        val mainSectionItem = if (!isPhotos) {
            val item = EditPhotoSectionItem.MAKE_MAIN
            if (!(shouldShowMain && viewPager.currentItem == 0) && !(isVirtual || notOutlined)) {
                item
            } else {
                null
            }
        } else {
            if (countMainPhotos < 5 || currentIsMain) {
                (if (currentIsMain) EditPhotoSectionItem.REMOVE_MAIN else
                    null) ?: EditPhotoSectionItem.MAKE_MAIN
            } else {
                EditPhotoSectionItem.MAX_MAIN
            }
        }


        if (mainSectionItem != null) arrayListOf.add(mainSectionItem)

        presenter.sendMenuEvents()

        // The selected index maps back into the same list, so the sheet items and the list must
        // stay in the same order.
        showSingleCellSelectSheet(R.string.shared_select_action_common, arrayListOf.map {
            it.toSheetItem()
        }) {
            presenter.omMenuItemClick(arrayListOf[it])
        }
    }

    /**
     * Only PhotoViewAdapter pages give the flick gesture a nonzero height, as
     * ContentHeightProvider shows.
     */
    private fun setupViewpager() {
        val photoPagerAdapter: PhotosPagerAdapter = if (zoomable) PhotoViewAdapter(null)
        else PhotosPagerAdapter(RequestOptions.errorOf(R.drawable.photo_placeholder))
        photoPagerAdapter.onItemClickListener = itemClickListener
        photoPagerAdapter.submitPhotosList(photosUrls)
        viewPager.adapter = photoPagerAdapter

        // With no photos, there is no listener, no position and no title. The counter is set
        // directly after choosing the page, so the title does not depend on a selection event
        // firing.
        if (photosUrls.any()) {
            viewPager.addOnPageSelectedListener { position ->
                presenter.sendScrollAnalyticEvent()
                updateCounter(position + 1, photosUrls.size)
            }

            viewPager.currentItem = selectedPosition
            updateCounter(selectedPosition + 1, photosUrls.size)
        }
    }

    /**
     * Works only in portrait. The top bar and the status bar are shown or hidden together.
     */
    internal fun changeControlsVisibility() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isControlShowing = !isControlShowing
            topBar.setVisible(isControlShowing)
            dialog?.window?.showStatusBar(isControlShowing)
        }
    }

    /**
     * current is 1-based, so photosMain is read at current-1. For example, current 3 of 7 with
     * photosMain[2] true uses the main counter. With shouldShowMain and one item, only the main
     * label appears. A single item with neither option gives an empty title.
     */
    private fun updateCounter(current: Int, total: Int) {
        val s = when {
            isPhotos && photosMain.any() -> {
                if (photosMain[current - 1])
                    resources.getString(R.string.shared_photos_counter_main, current, total)
                else
                    resources.getString(R.string.shared_counter, current, total)
            }

            shouldShowMain -> {
                when {
                    total == 1 -> resources.getString(R.string.shared_main)
                    current == 1 -> resources.getString(
                        R.string.shared_photos_counter_main, current, total
                    )

                    else -> resources.getString(R.string.shared_counter, current, total)
                }
            }

            total > 1 -> resources.getString(R.string.shared_counter, current, total)
            else -> String.empty()
        }
        topBar.setTitle(s)
    }

    /**
     * A ratio within ±0.01 counts as at rest and restores the base-mode button in portrait.
     * Otherwise the button hides. The alpha is 1-min(1,|ratio|): a ratio of 0.3 gives 0.7, which
     * becomes 178 out of 255, and any |ratio| of 1 or more gives 0.
     */
    private fun changeBackgroundAlpha(moveRatio: Float) = postSafe {
        if (moveRatio in -0.01f..0.01f) {
            if (isFromBase && orientation == Configuration.ORIENTATION_PORTRAIT) addButton.setVisible()
        } else {
            addButton.setGone()
        }
        val alpha = 1 - min(1f, abs(moveRatio))
        val alphaInt = (255 * alpha).toInt()
        topBar.alpha = alpha

        // mutate() gives the background its own drawable state, so the alpha change does not reach
        // other users of the same drawable.
        requireView().background?.mutate()?.alpha = alphaInt
    }

    /**
     * Drops the action when the fragment is not added or is detached, so flick callbacks after
     * dismissal do nothing.
     */
    private fun postSafe(action: () -> Unit) {
        if (isAdded && !isDetached) {
            post(action)
        }
    }

    /**
     * Finds the current page by the view tagged with its position. It returns 0 for the plain
     * adapter or when no matching view or PhotoView is found.
     */
    inner class ContentHeightProvider : ContentSizeProvider {
        fun getCurrentViewPagerItem() = viewPager.findViewWithTag<View>(viewPager.currentItem)
        fun getCurrentPhotoView() =
            getCurrentViewPagerItem()?.findViewById<PhotoView>(R.id.photoSliderImageView)


        override fun heightForDismissAnimation() = if (viewPager.adapter is PhotoViewAdapter) {
            getCurrentPhotoView()?.height ?: 0
        } else 0

        override fun heightForCalculatingDismissThreshold() = if (viewPager.adapter is PhotoViewAdapter) {
            getCurrentPhotoView()?.height ?: 0
        } else 0
    }

    inner class ContentFlickCallbacks : FlickCallbacks {

        /**
         * Waits for the flick animation to finish before dismissing.
         */
        override fun onFlickDismiss(flickAnimationDuration: Long) {
            postDelayed(flickAnimationDuration) { dismissAllowingStateLoss() }
        }

        override fun onMove(moveRatio: Float) = changeBackgroundAlpha(moveRatio)
    }
}
