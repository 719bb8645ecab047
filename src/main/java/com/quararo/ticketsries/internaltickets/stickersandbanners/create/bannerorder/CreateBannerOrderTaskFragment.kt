/*
 * Shows a dialog for creating a banner order task, with a presenter from a Toothpick scope driving
 * it. The presenter calls the view methods to fill the list, price banner, placeholder, loader and
 * alert, and the fragment passes clicks, touches, selections and picked photos back to it. The
 * ticket id, object id and from-object flag go from newInstance into the arguments Bundle, are
 * read back by the arg delegates, and the injector binds them as named PrimitiveWrapper values for
 * the scope. Photo input runs presenter, then a selector sheet, then the picker callback, then
 * presenter.onPhotoReceived.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.arg
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mediapicker.MediaPickerFragment
import com.veltario.coreandroid.mediapicker.MediaPickerType
import com.veltario.coreandroid.mediapicker.requestPhotoWithPermissions
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import com.veltario.coreandroid.permissions.PermissionOptions
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.IsFromObject
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCreateBannerOrderTaskBinding
import toothpick.config.Module

class CreateBannerOrderTaskFragment : BaseMvpDialogFragment(), CreateBannerOrderTaskView {

    /**
     * These keys must match the ones written in newInstance. The injector reads all three values,
     * so the arguments must be set before the fragment is injected.
     */
    private val ticketId: Long by arg("TICKET_ID")
    private val objectId: Long by arg("OBJECT_ID")
    private val isFromObject: Boolean by arg("IS_FROM_OBJECT")
    /**
     * The binding is built from requireView(), so it can be used only after onCreateView has
     * returned the inflated layout.
     */
    private val createBannerOrderTask: FragmentCreateBannerOrderTaskBinding by bind.stuff { FragmentCreateBannerOrderTaskBinding.bind(requireView()) }
    private val layoutManager: LinearLayoutManager by bind.stuff { LinearLayoutManager(requireContext()) }
    /**
     * Groups the recycler, price banner, placeholder and progress views that the state methods
     * below switch between.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(createBannerOrderTask.recycler, createBannerOrderTask.priceBanner, createBannerOrderTask.placeholder, createBannerOrderTask.progress) }
    /**
     * The presenter is passed as all six listeners, so every interaction inside the list's cells
     * goes straight to it, and the presenter must exist before the adapter is first used.
     */
    private val createTaskAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            radioCellListener = presenter,
            inputFieldListener = presenter,
            themeButtonSliderListener = presenter,
            switcherListener = presenter,
            squareBoxPhotoListener = presenter
        )
    }
    @InjectPresenter
    lateinit var presenter: CreateBannerOrderTaskPresenter

    /**
     * The presenter comes from the scope rather than being constructed here, so it can receive the
     * named wrappers that the injector binds.
     */
    @ProvidePresenter
    fun providePresenter(): CreateBannerOrderTaskPresenter = scope.getInstance(CreateBannerOrderTaskPresenter::class.java)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(createBannerOrderTask) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            // Ignores repeated clicks within two seconds
            createButton.setOnClickListener(object : View.OnClickListener {
                // Starts at zero and changes only when a click is accepted. The two-second window
                // is therefore counted from the last click that got through, and ignored clicks do
                // not extend it.
                private var lastClickTime: Long = 0L
                override fun onClick(view: View) {
                    // For example, an accepted click at 10,000 ms stores that time. A click at
                    // 11,500 ms is 1,500 below 2,000 and is dropped, while a click at 12,100 ms is
                    // accepted.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCreateButtonClick()
                }
            })
        }
        configureRecycler()
    }

    private fun configureRecycler() {
        createBannerOrderTask.recycler.setLayoutManager(layoutManager)
        createBannerOrderTask.recycler.adapter = createTaskAdapter
        // Focus is dropped once per gesture, on its first DOWN or MOVE. The flag resets on
        // ACTION_UP or ACTION_CANCEL.
        createBannerOrderTask.recycler.setOnTouchListener(object : View.OnTouchListener {
            private var handled: Boolean = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> if (!handled) {
                        dropFocus()
                        handled = true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handled = false
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and its children still receive touches.
                return false
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_create_banner_order_task,
            container,
            false
        )
    }

    override fun setDataWithBind(list: List<ScreenElement>) {

        createTaskAdapter.replaceItems(list, true)
        // After a full replacement the list is moved back to the top.
        createBannerOrderTask.recycler.scrollToPosition(0)
    }

    override fun setDataWithoutBind(list: List<ScreenElement>) {
        // Unlike setDataWithBind, this method switches the visible views to the recycler and price
        // banner before replacing items, so it also ends a loader or placeholder state.
        viewSwitcher.displayViews(createBannerOrderTask.recycler, createBannerOrderTask.priceBanner)
        createTaskAdapter.replaceWithoutBind(list, true, true)
    }

    override fun scrollToError(key: ScreenElementKey) {
        // The adapter picks the target from the element's key and the current first visible
        // position. The recycler then smooth-scrolls to the position it returns.
        val currentScrollPosition = layoutManager.findFirstVisibleItemPosition()
        val scrollPosition =
            createTaskAdapter.getPositionForScroll(key, currentScrollPosition)
        createBannerOrderTask.recycler.smoothScrollToPosition(scrollPosition)
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        // A value of true for isVisible passes false to setGone, which shows the button.
        createBannerOrderTask.createButton.setGone(!isVisible)
    }

    override fun fillAlert(ui: AlertUi) {
        createBannerOrderTask.alert.fill(ui)
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        val placeholderView = createBannerOrderTask.placeholder
        // The placeholder is made the displayed view first and then filled with the given content.
        viewSwitcher.display(placeholderView)
        placeholderView.fill(ui)
    }

    override fun showLoader() {
        viewSwitcher.display(createBannerOrderTask.progress)
    }

    override fun setPrice(price: String) {
        // The banner gets a label from the stickers_cost string and the price text exactly as the
        // presenter formatted it.
        createBannerOrderTask.priceBanner.setText(
            resources.getString(R.string.stickers_cost),
            price
        )
    }

    override fun clearFocus() {
        dropFocus()
    }

    override fun showTypeDialogSelector(
        options: List<BannerOrderType>,
        currentType: BannerOrderType
    ) {
        // Only a confirmed choice reaches the presenter, through onSuccess. The current type is
        // shown as already selected.
        showSingleSelectOptionsSheetSpace(
            title = R.string.banners_banner_type,
            options = options,
            selected = currentType,
            onSuccess = { presenter.onBannerTypeSelected(it) }
        )
    }

    override fun showMaterialDialogSelector(
        options: List<BannerOrderMaterial>,
        currentType: BannerOrderMaterial
    ) {
        // Works the same as the type selector, but reports through onBannerMaterialSelected.
        showSingleSelectOptionsSheetSpace(
            title = R.string.banners_banner_material,
            options = options,
            selected = currentType,
            onSuccess = { presenter.onBannerMaterialSelected(it) }
        )
    }

    override fun showPhotoUploadSelector() {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = listOf(
                SheetSelectorParamsItem(
                    leftIcon = R.drawable.ic_add_a_photo,
                    textRes = R.string.shared_take_a_new_photo,
                    leftIconColor = ColorDesc.iconNormal
                ),
                SheetSelectorParamsItem(
                    leftIcon = R.drawable.ic_photo,
                    textRes = R.string.shared_load_from_gallery,
                    leftIconColor = ColorDesc.iconNormal
                ),
                SheetSelectorParamsItem(
                    leftIcon = R.drawable.ic_menu_book,
                    textRes = R.string.stickers_choose_ready_layout,
                    leftIconColor = ColorDesc.iconNormal
                )
            ),
            onSuccess = { index ->
                when (index) {
                    // These indexes follow the order of the options list above, so reordering or
                    // adding items there requires changing this mapping too.
                    0 -> presenter.onGetFromCamera()
                    1 -> presenter.onGetFromGallery()
                    2 -> presenter.onGetBannersLayouts()
                }
            },
        )
    }

    override fun onGetFromCamera() {
        // Taking a photo requests the camera permission and the platform media permission
        // together. The PermissionOptions lambda asks the presenter to show the camera and storage
        // message, with onGetFromCamera as the action to repeat.
        requestPhotoWithPermissions(
            permissions = arrayOf(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION),
            options =
                PermissionOptions({
                    presenter.showPhotoDialog(
                        R.string.system_need_camera_and_storage_permissions,
                        presenter::onGetFromCamera,
                    )
                }),
            type = MediaPickerType.TakePhoto,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    // Only the first received photo is forwarded to the presenter.
                    presenter.onPhotoReceived(photos.first())
                }
            }
        )
    }

    override fun onGetFromGallery() {
        // The gallery flow requests only the media permission and uses the storage-only message,
        // with onGetFromGallery as the action to repeat.
        requestPhotoWithPermissions(
            permissions = arrayOf(PLATFORM_MEDIA_PERMISSION),
            options =
                PermissionOptions({
                    presenter.showPhotoDialog(
                        R.string.system_need_storage_permissions,
                        presenter::onGetFromGallery,
                    )
                }),
            type = MediaPickerType.SingleFromGallery,
            listener = object : MediaPickerFragment.MediaPickerCallback() {
                override fun onReceived(photos: List<DocumentFile>) {
                    // An empty result forwards nothing, and only the first photo is used.
                    photos.firstOrNull()?.let { presenter.onPhotoReceived(it) }
                }
            }
        )
    }

    /**
     * Three PrimitiveWrapper bindings share one type and are told apart by the TicketId,
     * EstateObjectId and IsFromObject qualifiers. A consumer must request the matching qualifier
     * to get the right value.
     */
    override val injector =
        ToothpickInjector {
            this
                .installModules(
                    Module().apply {
                        bind(PrimitiveWrapper::class.java)
                            .withName(TicketId::class.java)
                            .toInstance(PrimitiveWrapper(ticketId))
                        bind(PrimitiveWrapper::class.java)
                            .withName(EstateObjectId::class.java)
                            .toInstance(PrimitiveWrapper(objectId))
                        bind(PrimitiveWrapper::class.java)
                            .withName(IsFromObject::class.java)
                            .toInstance(PrimitiveWrapper(isFromObject))
                    }
                )
        }

    companion object {
        /**
         * This is the way to create the fragment with its arguments. Creating it directly would
         * leave the arg delegates with no Bundle values to read.
         */
        fun newInstance(
            ticketId: Long,
            objectId: Long,
            isFromObject: Boolean
        ): CreateBannerOrderTaskFragment {
            return CreateBannerOrderTaskFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                    putLong("OBJECT_ID", objectId)
                    putBoolean("IS_FROM_OBJECT", isFromObject)
                }
            }
        }
    }
}
