/*
 * Shows one scanned document page in a modal dialog and lets the user revert, invert colours,
 * rotate, crop with a draggable polygon or mask it, forwarding each tab click and back press to
 * the presenter. The presenter calls back through the view methods: initImageView scales the
 * bitmap and returns the scaled copy, initPolygonView turns a detected contour into corners kept
 * in polygonPoints, and setCropping or setMasking switch which overlay is shown. The passport flag
 * travels from the newInstance arguments into a Toothpick binding, so the arguments must exist
 * before injection runs.
 */
package com.quararo.documentscanner

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.isGone
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.tabbar.TabBarItemStatus
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.documentscanner.databinding.FragmentDocumentScanBinding
import com.quararo.documentscanner.di.IsPassport
import com.quararo.documentscanner.mask.MaskRotateBitmap
import org.opencv.core.MatOfPoint2f
import toothpick.config.Module
import java.util.HashMap

class DocumentScanFragment : BaseMvpDialogFragment(), DocumentScanView {

    override val injector = ToothpickInjector {
        // A missing IS_PASSPORT argument throws here, and a value stored under that key that is
        // not a Boolean fails the cast.
        val isPassport = (arguments?.get("IS_PASSPORT")
            ?: throw NullPointerException("No argument for key [IS_PASSPORT] in ${this@DocumentScanFragment.javaClass.simpleName}")) as Boolean

        installModules(Module().apply {
            // The flag is wrapped and bound under the IsPassport name, so objects resolved from
            // this scope, such as the presenter, can receive it.
            bind(PrimitiveWrapper::class.java).withName(IsPassport::class.java).toInstance(PrimitiveWrapper(isPassport))
        })
    }

    /**
     * Built from requireView(), so it can only be read after onCreateView has returned the
     * inflated layout.
     */
    private val documentScan: FragmentDocumentScanBinding by getBind().stuff { FragmentDocumentScanBinding.bind(requireView()) }

    /**
     * showPlaceholder uses this switcher to swap the editing container for the placeholder.
     */
    private val viewSwitcher: ViewSwitcher by getBind().stuff {
        ViewSwitcher(*arrayOf(documentScan.mainContainer, documentScan.placeholder))
    }

    @InjectPresenter
    lateinit var presenter: DocumentScanPresenter

    @ProvidePresenter
    fun providePresenter(): DocumentScanPresenter = scope.getInstance(DocumentScanPresenter::class.java)


    /**
     * Back presses are sent to the presenter rather than dismissing the dialog directly, matching
     * the top bar's navigation button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), R.style.ModalThemeV2) {
        override fun onBackPressed() {
            presenter.onBackClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_document_scan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        documentScan.apply {
            placeholder.fill(
                PlaceholderUi(
                    textRes = R.string.document_scanner_impossible_to_edit_image,
                )
            )

            DocumentScanTabs.values().forEach {
                controlsTabbar.addItem(it.id, it.nameRes, it.iconRes)
            }
            controlsTabbar.setOnItemClickListener { id, status ->
                if (status == TabBarItemStatus.LOADING) return@setOnItemClickListener

                when (id) {
                    DocumentScanTabs.DISCARD.id -> presenter.onRevertChangesClick()
                    DocumentScanTabs.BLACK_WHITE.id -> presenter.onInvertColorsClick()
                    DocumentScanTabs.ROTATION.id -> presenter.onRotateClick()
                    DocumentScanTabs.PRUNING.id -> presenter.onCropClick()
                    DocumentScanTabs.MASK.id -> presenter.onMaskClick()
                }
            }

            polygonView.setCirclesMoveListener { presenter.onCirclesMove() }
        }

        // Called last so that any view callbacks the presenter fires at once find the tab bar,
        // placeholder and polygon listener already set up.
        presenter.onViewCreated()
    }

    override fun setTitle(currentNumber: Int, totalNumber: Int) {
        documentScan.topbar.setTitle(getString(R.string.document_scanner_count_pattern, currentNumber, totalNumber))
    }

    override fun initImageView(bitmap: Bitmap) {
        with(documentScan) {
            setImageView(bitmap)
            // The presenter receives the scaled bitmap shown on screen, not the original. For
            // example, a 4000x3000 image in a 1000x1000 holder comes back as 1000x750.
            presenter.onInitImageView((scanImageView.drawable as BitmapDrawable).bitmap)
        }
    }

    override fun setImageView(bitmap: Bitmap) {
        with(documentScan) {
            // The image view and the mask each get their own scaled copy, and the mask's copy
            // starts with a rotation of 0.
            scanImageView.setImageBitmap(scaleBitmap(bitmap, holderImageCrop.width, holderImageCrop.height))
            docMask.setImageRotateBitmap(
                MaskRotateBitmap(scaleBitmap(bitmap, holderImageCrop.width, holderImageCrop.height), 0)
            )
        }
    }

    override fun initPolygonView(bitmap: Bitmap, bitmapPoint: MatOfPoint2f) {
        try {
            // Stored so that setCropping can restore these corners each time cropping is switched
            // back on.
            polygonPoints = getEdgePoints(bitmap, bitmapPoint)
            documentScan.polygonView.setPoints(polygonPoints)
            val padding = resources.getDimensionPixelSize(R.dimen.scan_padding)
            // Sizes the polygon view to the bitmap plus padding on each side, centred. With a
            // 1000x750 bitmap and a padding of 20 px, it is 1040x790.
            val layoutParams = FrameLayout.LayoutParams(bitmap.width + 2 * padding, bitmap.height + 2 * padding).apply { gravity = Gravity.CENTER }
            documentScan.polygonView.layoutParams = layoutParams
        } catch (e: Exception) {
            showPlaceholder()
        }
    }

    override fun showPlaceholder() {
        viewSwitcher.display(documentScan.placeholder)
    }

    override fun setRevertChangesLoading(isLoading: Boolean) {
        documentScan.controlsTabbar.setStatus(
            DocumentScanTabs.DISCARD.id,
            if (isLoading) TabBarItemStatus.LOADING else TabBarItemStatus.NONE
        )
    }

    override fun setInvertColorsLoading(isLoading: Boolean, isInverted: Boolean) {
        // Loading takes priority, so the inverted state is shown only once the operation finishes.
        documentScan.controlsTabbar.setStatus(
            DocumentScanTabs.BLACK_WHITE.id,
            if (isLoading) TabBarItemStatus.LOADING
            else if (isInverted) TabBarItemStatus.SELECTED
            else TabBarItemStatus.NONE
        )
    }

    override fun setRotateLoading(isLoading: Boolean) {
        documentScan.controlsTabbar.setStatus(
            DocumentScanTabs.ROTATION.id,
            if (isLoading) TabBarItemStatus.LOADING else TabBarItemStatus.NONE
        )
    }

    override fun setCropping(isEnabled: Boolean) {
        with(documentScan) {
            if (isEnabled) {
                // Each time cropping is enabled, the polygon resets to the corners last set by
                // initPolygonView, so earlier drags are discarded.
                polygonView.setPoints(polygonPoints)
                polygonView.setVisible()
                controlsTabbar.setStatus(DocumentScanTabs.PRUNING.id, TabBarItemStatus.SELECTED)
            } else {
                polygonView.setGone()
                controlsTabbar.setStatus(DocumentScanTabs.PRUNING.id, TabBarItemStatus.NONE)
            }
        }
    }

    override fun setMasking(isEnabled: Boolean) {
        with(documentScan) {
            if (isEnabled) {
                // In masking mode the mask view replaces the image view on a coloured backdrop,
                // and its base matrix is reset each time the mode is entered.
                mainContainer.setBackgroundColor(ColorDesc.overlayStandart)
                docMask.setBackgroundColor(ColorDesc.bgCanvas)
                docMask.setVisible()
                docMask.resetBaseMatrix()
                scanImageView.setGone()
                controlsTabbar.setStatus(DocumentScanTabs.MASK.id, TabBarItemStatus.SELECTED)
            } else {
                mainContainer.background = null
                docMask.background = null
                docMask.setGone()
                scanImageView.setVisible()
                controlsTabbar.setStatus(DocumentScanTabs.MASK.id, TabBarItemStatus.NONE)
            }
        }
    }

    override fun configTopbar(isLastDocument: Boolean) {
        with(documentScan) {
            val rightButtonText = if (isLastDocument) R.string.shared_save else R.string.shared_onward
            topbar.run {
                setOnNavigationClickListener { presenter.onBackClick() }
                setItems(
                    TopBarItem.TextButtonRes(textRes = rightButtonText) {
                        // When the crop polygon is visible but its shape is invalid, the click
                        // does nothing. When cropping is hidden, the points are sent without this
                        // check.
                        if (polygonView.isGone || polygonView.isValidShape(polygonView.points))
                            presenter.onContinueClick(
                                docMask.croppedBitmap,
                                polygonView.points,
                                scanImageView.width,
                                scanImageView.height
                            )
                    }
                )
            }
        }
    }

    /**
     * Fits the whole bitmap inside width x height and keeps its aspect ratio. createBitmap sizes
     * the result to the transformed bounds, so the centring offset is dropped. For example,
     * 4000x3000 into 1000x1000 scales by 0.25 and gives 1000x750.
     */
    private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val m = Matrix()
        m.setRectToRect(
            RectF(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat()
            ),
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            Matrix.ScaleToFit.CENTER
        )
        // Filtering is turned on so the downscaled pixels are smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    /**
     * The contour is converted to points, then ordered and checked, and the bitmap's full outline
     * is used when the shape is rejected.
     */
    private fun getEdgePoints(bitmap: Bitmap, matOfPoint2f: MatOfPoint2f?): Map<Int, PointF> {
        val pointFList = getContourEdgePoints(matOfPoint2f)
        return orderedValidEdgePoints(bitmap, pointFList)
    }

    private fun getContourEdgePoints(matOfPoint2f: MatOfPoint2f?): List<PointF> {
        // A null contour becomes an empty point list instead of throwing.
        val points = (matOfPoint2f ?: MatOfPoint2f()).toArray().toList()
        return points.indices.map { PointF(points[it].x.toFloat(), points[it].y.toFloat()) }
    }

    private fun orderedValidEdgePoints(tempBitmap: Bitmap, pointFList: List<PointF>): Map<Int, PointF> {
        val pointFMap = documentScan.polygonView.getOrderedPoints(pointFList)
        // If the detected shape is invalid, the polygon falls back to the bitmap's four corners,
        // so the user always has a shape to drag.
        return if (!documentScan.polygonView.isValidShape(pointFMap)) getOutlinePoints(tempBitmap) else pointFMap
    }

    // Corners in order: top-left, top-right, bottom-left, bottom-right
    private fun getOutlinePoints(tempBitmap: Bitmap): Map<Int, PointF> {
        val outlinePoints: MutableMap<Int, PointF> = HashMap()
        // Uses the bitmap's full bounds. A 1000x750 bitmap gives (0,0), (1000,0), (0,750) and
        // (1000,750).
        outlinePoints[0] = PointF(0f, 0f)
        outlinePoints[1] = PointF(tempBitmap.width.toFloat(), 0f)
        outlinePoints[2] = PointF(0f, tempBitmap.height.toFloat())
        outlinePoints[3] = PointF(tempBitmap.width.toFloat(), tempBitmap.height.toFloat())
        return outlinePoints
    }

    /**
     * Empty until initPolygonView succeeds, and it is what setCropping restores.
     */
    private var polygonPoints: Map<Int, PointF> = emptyMap()

    companion object {
        fun newInstance(isPassport: Boolean): DocumentScanFragment = DocumentScanFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one the injector reads, or injection throws.
                putBoolean("IS_PASSPORT", isPassport)
            }
        }
    }
}
