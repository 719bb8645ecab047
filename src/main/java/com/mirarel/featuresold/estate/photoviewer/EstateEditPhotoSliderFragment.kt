/*
 * Shows the photos passed in its arguments as a full-screen swipeable pager inside a transparent
 * dialog, and lets the user act on whichever page is current. newInstance writes the arguments,
 * and the arg delegates and lazy properties read them back through the same keys. The current
 * pager index then picks from the parallel URL, URI and id lists when downloading, deleting,
 * setting the main photo or adding a layout. The orientation field is set in onViewCreated before
 * the top bar and button are set up, is updated on configuration changes, and decides which
 * controls may be visible. A flick gesture fades the background and top bar by its move ratio and
 * dismisses the dialog once the fling animation ends, while menu choices go to the presenter,
 * which calls back into the view methods here.
 */
package com.mirarel.featuresold.estate.photoviewer

import com.core.stuffs.android.fragment.arg
import android.animation.LayoutTransition
import android.app.Dialog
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
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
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
import com.veltario.coreandroid.photoslider.PhotoViewAdapter
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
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
import com.mirarel.features.estate.photoviewer.EditPhotoSectionItem
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment.Arguments

import kotlin.math.abs
import kotlin.math.min

import toothpick.config.Module

class EstateEditPhotoSliderFragment : BaseMvpDialogFragment(), SaveImageListener,
    EstateEditPhotoSliderView {

  companion object {

    /**
     * Every key written here must match, character for character, the key its reader below uses,
     * or that value silently comes back as the default or an empty list.
     */
    fun newInstance(arguments: Arguments) = EstateEditPhotoSliderFragment().apply {

      this.arguments = Bundle().apply {
        putInt("arg:edit_photo_slider_fragment_selected_position_id ", arguments.selectedPosition)
        putStringArray("arg:edit_photo_slider_fragment_photos_urls_id", arguments.photosUrls.toTypedArray())
        putLongArray("arg:edit_photo_slider_fragment_photos_ids_id", arguments.photoIds)
        putBooleanArray("PHOTOS_MAIN", arguments.photosMain)
        putBoolean("arg:edit_photo_slider_fragment_zoomable", arguments.zoomable)
        putBoolean("arg:edit_photo_slider_fragment_show_main", arguments.shouldShowMain)
        putBoolean("arg:is_photos_type", arguments.isPhotos)
        putBoolean("arg:is_from_base", arguments.isFromBase)
      }
    }
  }

  /**
   * Holds a Configuration orientation constant; it stays zero until onViewCreated, so neither the
   * portrait nor the landscape checks pass before then.
   */
  private var orientation: Int = 0

  /**
   * Posts the toggle instead of running it inside the click; the listener is attached in
   * setupViewpager and onResume and cleared in onPause.
   */
  private val itemClickListener = object : PhotosPagerAdapter.OnItemClickListener {
    override fun onClick(position: Int) {
      this@EstateEditPhotoSliderFragment.post { changeControlsVisibility() }
    }
  }

  @InjectPresenter
  lateinit var presenter: EstateEditPhotoSliderPresenter

  /**
   * Resolves the presenter from this fragment's dependency scope; the presenters binder calls this
   * when the MVP library needs a new instance.
   */
  @ProvidePresenter
  fun providePresenter() = getScope().getInstance(EstateEditPhotoSliderPresenter::class.java)

  private val flickDismissLayout by bind<FlickDismissLayout>(R.id.flickDismissLayout)
  private val container by bind<ConstraintLayout>(R.id.conatainerPhotoSlider)
  internal val viewPager by bind<HackyViewPager>(R.id.viewPager)
  internal val topBar by bind<TopBarView>(R.id.topBar)
  internal val addButton by bind<ButtonView>(R.id.actionButton)

  internal val isFromBase by arg<Boolean>("arg:is_from_base")
  /**
   * When isFromBase, each URL is rewritten through VeltarioImage to a fixed size and its scheme
   * switched to https; otherwise the URLs are used as given. A missing argument yields an empty
   * list.
   */
  private val photosUrls by lazy {
    arguments?.getStringArray("arg:edit_photo_slider_fragment_photos_urls_id")?.toList().orEmpty().let { urls ->

      if (isFromBase) {
        urls.map { url ->
          VeltarioImage.create(url)
              .forSize(VeltarioImage.Size.W640H480)
              .replace("http:", "https:")
        }
      } else {
        urls
      }
    }
  }

  /**
   * Keeps the URLs exactly as passed, so the add button hands the presenter the raw value even
   * when the displayed ones were rewritten.
   */
  internal val photosUri by lazy {
    arguments?.getStringArray("arg:edit_photo_slider_fragment_photos_urls_id")?.toList().orEmpty()
  }

  /**
   * Indexed by the current page in deletePhoto and setAsMainPhoto, so it needs an entry for every
   * photo URL at the same position.
   */
  private val photoIds by lazy {
    arguments?.getLongArray("arg:edit_photo_slider_fragment_photos_ids_id")?.toList().orEmpty()
  }

  private val photosMain by lazy {
    arguments?.getBooleanArray("PHOTOS_MAIN")?.toList().orEmpty()
  }

  private val selectedPosition by arg<Int>("arg:edit_photo_slider_fragment_selected_position_id ")
  private val zoomable by arg<Boolean>("arg:edit_photo_slider_fragment_zoomable")
  private val shouldShowMain by arg<Boolean>("arg:edit_photo_slider_fragment_show_main")
  private val isPhotos by arg<Boolean>("arg:is_photos_type")

  /**
   * Starts true because the top bar is shown at first; only changeControlsVisibility flips it, and
   * only in portrait.
   */
  private var isControlShowing = true

  /**
   * findViewWithTag(currentItem) relies on the adapter tagging each page view with its position.
   * Both heights are 0 unless the adapter is a PhotoViewAdapter, which is only the case when
   * zoomable is set.
   */
  private val contentHeightProvider by bind.stuff {
    object : ContentSizeProvider {

      fun getCurrentViewPagerItem() =
        viewPager.findViewWithTag<View>(viewPager.currentItem)

      fun getCurrentPhotoView(): PhotoView? =
        getCurrentViewPagerItem()?.findViewById(R.id.photoSliderImageView)

      override fun heightForDismissAnimation() =
        if (viewPager.adapter is PhotoViewAdapter) {
          getCurrentPhotoView()?.height ?: 0
        } else {
          0
        }

      override fun heightForCalculatingDismissThreshold() =
        if (viewPager.adapter is PhotoViewAdapter) {
          getCurrentPhotoView()?.height ?: 0
        } else {
          0
        }
    }
  }

  /**
   * Dismissal is delayed by the animation duration so the fling animation finishes before the
   * dialog goes away; every move step fades the background through changeBackgroundAlpha.
   */
  private val flickCallbacks by bind.stuff {
    object : FlickCallbacks {

      override fun onFlickDismiss(flickAnimationDuration: Long) {
        postDelayed(flickAnimationDuration, this@EstateEditPhotoSliderFragment::dismissAllowingStateLoss)
      }

      override fun onMove(moveRatio: Float) {
        changeBackgroundAlpha(moveRatio)
      }
    }
  }
  /**
   * Tap and double-tap detection are turned off here; showing and hiding the controls comes from
   * the pager adapter's click listener instead.
   */
  private val flickGestureListener by bind.stuff {

    FlickGestureListener(
      requireContext(),
      contentHeightProvider,
      flickCallbacks,
      shouldDetectTapGestures = false,
      shouldDetectDoubleTapGestures = false
    )
  }

  /**
   * Puts isPhotos into the scope under the UploadType name, the same flag that chooses between
   * photos and plans analytics in downloadPhoto.
   */
  override val injector = ToothpickInjector {
    installModules(Module().apply {
      bind(PrimitiveWrapper::class.java).withName(UploadType::class.java).toInstance(PrimitiveWrapper(isPhotos))
    })
  }

  /**
   * From base, the top bar shows a single download icon that goes straight to the presenter;
   * otherwise it shows a menu icon that opens the action sheet.
   */
  private fun setupTopBar() {

    if (orientation == Configuration.ORIENTATION_PORTRAIT) topBar.setVisible()
    val height = StatusBarController.height

    topBar.decorateTitle {
      setTextAppearance(R.style.Title2_White)
    }
    // The padding and the extra height both equal the status bar height, so the bar's content sits
    // below the translucent status bar. This runs once per view creation, and running it again
    // would add the height twice.
    topBar.setPadding(topBar.paddingLeft, height, topBar.paddingRight, topBar.paddingBottom)
    topBar.layoutParams.height += height
    val transition = LayoutTransition()
    // With DISAPPEARING disabled, hiding controls happens at once while showing them animates over
    // 50 ms.
    transition.disableTransitionType(LayoutTransition.DISAPPEARING)
    transition.setDuration(50)
    container.layoutTransition = transition

    topBar.setOnNavigationClickListener {
      dismissAllowingStateLoss()
    }

    if (isFromBase)
      topBar.setItems(
        TopBarItem.Icon(R.drawable.ic_save_alt, ColorDesc.iconWhite, { presenter.omMenuItemClick(EditPhotoSectionItem.DOWNLOAD) })
      ) else
      topBar.setItems(
        TopBarItem.Icon(R.drawable.ic_menu, ColorDesc.iconWhite, { onMenuClick() })
      )

  }

  private fun setupButton() {

    if (isFromBase) {

      if (orientation == Configuration.ORIENTATION_PORTRAIT) addButton.setVisible()

      // Clicks repeated within the delay are ignored
      addButton.setOnClickListener(
        object : View.OnClickListener {
                 private var mLastClickTime: Long = 0
                 val delay = 2000L

                 override fun onClick(v: View) {
                   // Example: a click at 10000 ms is accepted, one at 11500 ms is dropped, and one
                   // at 12000 ms is accepted because the gap of 2000 is not below the delay.
                   if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                     return
                   }

                   mLastClickTime = SystemClock.elapsedRealtime()

                   presenter.addLayoutToObject(photosUri[viewPager.currentItem])
                 }
               }
      )
    }
  }

  /**
   * The window background is transparent, so the view's own background is what
   * changeBackgroundAlpha fades during a flick.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext(), R.style.ModalTheme_Fade).apply {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setTranslucentStatusBar(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_photo_slider, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    retainInstance = true
    // Orientation is read before the setup calls because setupTopBar and setupButton check it to
    // decide visibility.
    orientation = resources.configuration.orientation

    setupTopBar()
    setupButton()
    setupViewpager()

    flickDismissLayout.setGestureListener(flickGestureListener)
  }

  override fun onResume() {

    // Rotation is allowed while the viewer is resumed; onDestroy locks the activity back to
    // portrait.
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

    super.onResume()
    (viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = itemClickListener
  }

  override fun onDestroy() {
    super.onDestroy()
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun onPause() {
    super.onPause()
    (viewPager.adapter as? PhotosPagerAdapter)?.onItemClickListener = null
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    when (requestCode) {

      515 -> {

        // The value 515 matches the request made in downloadPhoto. An empty grantResults array
        // also counts as granted, because all is true on an empty array.
        val resultOk = grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        if (resultOk) {
          downloadPhoto()
        } else {
          // The presenter is told only when the system will no longer show a rationale; a plain
          // denial does nothing.
          if (!shouldShowRequestPermissionRationale(PLATFORM_MEDIA_PERMISSION))
            presenter.onPermissionAlwaysDenied()
        }
      }
      else -> {
      }
    }
  }

  /**
   * Analytics are sent before the permission check, so a download retried after the permission is
   * granted sends the event again.
   */
  override fun downloadPhoto() {

    if (isPhotos)
      AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_M_DOWNLOAD) else
      AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_M_DOWNLOAD)

    if (viewPager.currentItem < 0) return

    val uri = photosUrls[viewPager.currentItem]
    // The name is the last path segment without its extension. For a URL ending in "c/img.jpg" the
    // name is "img". If the last dot comes before the last slash, as in "a.b/c/img", substring
    // throws and the fallback gives "img".
    val photoName = try {
      uri.substring(uri.lastIndexOf("/") + 1, uri.lastIndexOf("."))
    } catch (e: Exception) {
      uri.substring(uri.lastIndexOf("/") + 1)
    }

    if (ContextCompat.checkSelfPermission(requireContext(), PLATFORM_MEDIA_PERMISSION)
        !=
        PackageManager.PERMISSION_GRANTED
    ) {
      requestPermissions(arrayOf(PLATFORM_MEDIA_PERMISSION), 515)
    } else {

      val context = requireContext()

      // saveImage reports back through onImageSaved or onErrorSavingImage on this fragment, and a
      // failed load shows the same error snackbar.
      VeltarioGlide.with(context).asBitmap().load(uri).into(object : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          saveImage(
            context,
            resource,
            photoName,
            this@EstateEditPhotoSliderFragment
          )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
          super.onLoadFailed(errorDrawable)
          showSnackbar(R.string.shared_photo_error_saving)
        }
      })
    }
  }

  override fun onImageSaved() {
    showSnackbar(R.string.shared_photo_image_saved)
  }

  override fun onErrorSavingImage(exception: Exception) {
    showSnackbar(R.string.shared_photo_error_saving)
  }

  /**
   * Only the id of the current page is broadcast; this fragment does not remove the page itself.
   */
  override fun deletePhoto() {
    require(viewPager.currentItem >= 0)
    ResultBroadcasters.sendResult(3097, photoIds[viewPager.currentItem])
  }

  override fun setAsMainPhoto() {
    require(viewPager.currentItem >= 0)
    ResultBroadcasters.sendResult(2094, photoIds[viewPager.currentItem])
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    orientation = newConfig.orientation
    // Landscape hides the top bar and the add button; portrait restores the top bar, and the
    // button only when isFromBase.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE){
      topBar.setGone()
      addButton.setGone()
    } else {
      topBar.setVisible()
      if (isFromBase) addButton.setVisible()
    }
  }

  internal fun showSnackbar(@StringRes res: Int) {
    // Skipped while not added, since requireView would throw then.
    if (isAdded) presenter.showSnackbarShort(requireView(), res)
  }

  private fun onMenuClick() {

    val items = mutableListOf(EditPhotoSectionItem.DOWNLOAD, EditPhotoSectionItem.DELETE)

    // The first page is treated as the main one, matching the main label updateCounter gives
    // position 1, so MAKE_MAIN is offered only on other pages. The sheet's index maps back into
    // this same list.
    if (shouldShowMain && viewPager.currentItem != 0) items.add(0, EditPhotoSectionItem.MAKE_MAIN)

    presenter.sendMenuEvents()

    showSingleCellSelectSheet(R.string.shared_select_action, items.map { it.toSheetItem() }) { index ->
      presenter.omMenuItemClick(items[index])
    }
  }

  private fun setupViewpager() {
    viewPager.apply {

      // A zoomable viewer uses PhotoViewAdapter, which makes contentHeightProvider report real
      // heights; otherwise PhotosPagerAdapter shows a placeholder when a load fails.
      val adapter = if (zoomable) PhotoViewAdapter(null) else PhotosPagerAdapter(RequestOptions.errorOf(R.drawable.photo_placeholder))

      adapter.onItemClickListener = itemClickListener

      adapter.submitPhotosList(photosUrls)
      setAdapter(adapter)

      // With no photos, no page listener is added and the title is never set.
      if (photosUrls.isNotEmpty()) {
        addOnPageSelectedListener {
          presenter.sendScrollAnalyticEvent()
          updateCounter(it + 1, photosUrls.size)
        }
        currentItem = selectedPosition
        // Counter values are 1-based, so selectedPosition 0 of 5 photos shows as 1 of 5.
        updateCounter(selectedPosition + 1, photosUrls.size)
      }
    }
  }

  internal fun changeControlsVisibility() {
    // Top bar and status bar are toggled together, and taps in landscape change nothing.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      isControlShowing = !isControlShowing
      topBar.setVisible(isControlShowing)
      dialog?.window?.showStatusBar(isControlShowing)
    }
  }

  private fun updateCounter(current: Int, total: Int) {
    // With shouldShowMain: total 1 gives the main label, 1 of 5 gives the main counter, and 3 of 5
    // gives the plain counter. Without it, a single photo gets an empty title.
    val title = if (shouldShowMain) {
      when {
        total == 1 -> getString(R.string.shared_main)
        current == 1 -> getString(R.string.shared_photos_counter_main, current, total)
        else -> getString(R.string.shared_counter, current, total)
      }
    } else if (total > 1) {
      getString(R.string.shared_counter, current, total)
    } else {
      String.empty()
    }
    topBar.setTitle(title)
  }

  internal fun changeBackgroundAlpha(moveRatio: Float) {

    // The add button is shown only while the content is not being dragged
    postSafe {
      // A ratio within ±0.01 counts as at rest, so the add button comes back only once the drag
      // settles.
      if (moveRatio in -0.01f..0.01f) {
        if (isFromBase && orientation == Configuration.ORIENTATION_PORTRAIT) addButton.setVisible()
      } else addButton.setGone()
      // Example: moveRatio -0.3 gives alpha 0.7, and 255 × 0.7 = 178.5 truncates to 178; any ratio
      // of magnitude 1 or more gives 0.
      val alphaFloatValue = 1f - min(1f, abs(moveRatio))
      val alphaIntValue = (255 * alphaFloatValue).toInt()
      topBar.setAlpha(alphaFloatValue)
      // mutate keeps the alpha change from reaching other views that share the same drawable
      // state.
      requireView().background?.mutate()?.alpha = alphaIntValue
    }
  }

  private fun postSafe(action: () -> Unit) {
    // Nothing is posted when the fragment is not added or is detached, because the posted blocks
    // call requireView.
    if (isAdded && !isDetached) post(action)
  }
}
