/*
 * Drives an editing screen for one scanned document at a time, taken from a shared queue of
 * document ids. It loads the document's bitmap and lets the user rotate it, switch it to
 * grayscale, and pick crop borders or a mask. It then encodes the result and forwards to a preview
 * screen, or moves on to the next id. Edits work on the cropImage field, and getImageWithInvert
 * derives the shown bitmap from it plus the isInverted flag. The four edit flags feed hasChanges,
 * which decides whether Back asks for confirmation and whether Continue opens a preview or just
 * advances. initScreen must run first, since it stores the originData that initImage reads.
 */
package com.quararo.documentscanner

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.documents.data.DocumentData
import com.core.stuffs.bitmap.emptyBitmap
import com.core.stuffs.bitmap.toBitmap
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.bitmap.tryReadFileAsBitmap
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.analytics.DocumentEditEvent
import com.quararo.documentscanner.di.IsPassport
import com.quararo.documentscanner.mayuce.helpers.ImageUtils
import com.quararo.documentscanner.mayuce.libraries.NativeClass
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor

import io.reactivex.Single

/**
 * Passport mode arrives through a qualified wrapper, and its value decides whether masking starts
 * on when a document loads.
 */
class DocumentScanPresenter(
    @IsPassport private val isPassport: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val documentDataInteractor: DocumentDataInteractor,
    private val documentIdQueueInteractor: DocumentIdQueueInteractor,
    private val dialogRouter: DialogRouter,
    private val contentResolver: ContentResolver,
    private val loadingOverlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<DocumentScanView>() {

    /**
     * Native helper used both for detecting document borders and for the perspective crop.
     */
    private val nativeClass = NativeClass()
    /**
     * Shared queue of ids, which also carries the encoded image handed to the preview screen.
     */
    private val queue = documentIdQueueInteractor.documentIdQueue
    /**
     * isRotated and isInverted record edits since the last load, and initImage resets both.
     */
    private var isRotated: Boolean = false
    private var isInverted: Boolean = false
    /**
     * onCropClick and onMaskClick keep crop and mask from both being on; change these only through
     * the setters so the view stays in sync.
     */
    private var cropEnabled: Boolean = false
    private var maskEnabled: Boolean = false
    /**
     * Working bitmap: rotation replaces it, while grayscale is applied on top of it without
     * changing it.
     */
    private var cropImage: Bitmap = emptyBitmap()
    /**
     * Last loaded document, kept so Revert can reload the original image.
     */
    private var originData: DocumentData? = null
    /**
     * Ensures the crop-session event is sent at most once per document shown.
     */
    private var cropSessionEvented: Boolean = false


    private fun setCropEnabled(value: Boolean) {
        cropEnabled = value
        viewState.setCropping(value)
    }

    private fun setMaskEnabled(value: Boolean) {
        maskEnabled = value
        viewState.setMasking(value)
    }

    /**
     * Clears the queue and drops the listener registered by openNewImagePreview, so that listener
     * cannot call back into a destroyed presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        documentIdQueueInteractor.clearQueue()
        ResultBroadcasters.removeResultListener(2829)
    }

    fun onViewCreated() {
        initScreen()
    }

    /**
     * Asks for confirmation only when hasChanges reports an edit, and otherwise leaves at once.
     */
    fun onBackClick() {
        if (hasChanges()) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = R.string.document_scanner_abort_editing_help,
                    okTitle = R.string.shared_yes,
                    cancelTitle = R.string.shared_no,
                    ok = { exitFromScreen() }
                )
            )
        } else {
            exitFromScreen()
        }
    }

    /**
     * bitmap is used only when masking and pointFs only when cropping; imageWidth and imageHeight
     * are the view's size, used to scale the points.
     */
    fun onContinueClick(bitmap: Bitmap?, pointFs: Map<Int, PointF>, imageWidth: Int, imageHeight: Int) {
        if (hasChanges()) {
            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CHANGED_NEXT)
            openNewImagePreview(bitmap, pointFs, imageWidth, imageHeight)
        } else {
            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_UNCHANGED_NEXT)
            // With no edits, the last document ends the screen, while any other advances the queue
            // and reloads.
            if (queue.isLastDocumentId) {
                exitFromScreen()
            } else {
                queue.next()
                initScreen()
            }
        }
    }

    fun onRevertChangesClick() {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_RESET)
        // On confirm, initImage(true) reloads from originData with masking forced off, dropping
        // all edits.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = R.string.document_scanner_return_to_original,
                okTitle = R.string.shared_yes,
                cancelTitle = R.string.shared_no,
                ok = {
                    AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_RESET_YES)
                    viewState.setRevertChangesLoading(true)
                    initImage(true)
                },
                cancel = {
                    AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_RESET_NO)
                })
        )
    }

    fun onInvertColorsClick() {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_BLACK_AND_WHITE)
        viewState.setInvertColorsLoading(true, isInverted)
        // The flag flips inside the callable, so it changes only when the task runs; the callback
        // then reports the new state.
        val task = Single
            .fromCallable {
                isInverted = !isInverted
                getImageWithInvert()
            }

        bindSubscriptionAsync(task, { bitmap ->
            viewState.setImageView(bitmap)
            viewState.setInvertColorsLoading(false, isInverted)
        })
    }

    fun onRotateClick() {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_ROTATE)
        viewState.setRotateLoading(true)
        val task = Single
            .fromCallable {
                // Replaces the working bitmap, so repeated rotations add up; the grayscale state
                // survives because the shown image is rebuilt from the flag.
                cropImage = ImageUtils.rotateBitmap(cropImage, 270.toFloat())
                getImageWithInvert()
            }

        // Uses initImageView, as initImage does, so the view is set up again for the rotated
        // bitmap rather than just updated.
        bindSubscriptionAsync(task, { bitmap ->
            isRotated = true
            viewState.initImageView(bitmap)
            viewState.setRotateLoading(false)
        })
    }

    fun onCropClick() {
        // If mask is active, the user must confirm before switching to crop; if crop is active,
        // the user must confirm before turning it off; otherwise crop turns on directly.
        when {
            maskEnabled -> dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = R.string.shared_cancel_mask_editing,
                    okTitle = R.string.shared_yes,
                    cancelTitle = R.string.shared_no,
                    ok = {
                        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_ENABLE)
                        setCropEnabled(true)
                        setMaskEnabled(false)
                    },
                    cancel = {})
            )
            cropEnabled -> {
                AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_DISABLE)
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        message = R.string.document_scanner_cancel_borders_selection,
                        okTitle = R.string.shared_yes,
                        cancelTitle = R.string.shared_no,
                        ok = {
                            setCropEnabled(false)
                            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_DISABLE_YES)
                        },
                        cancel = {
                            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_DISABLE_NO)
                        })
                )
            }
            else -> {
                setCropEnabled(true)
                AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_ENABLE)
            }
        }
    }

    fun onMaskClick() {
        // Mirrors onCropClick: leaving crop for mask and turning mask off both need confirmation,
        // while turning mask on from no mode does not.
        when {
            cropEnabled -> dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = R.string.document_scanner_cancel_borders_selection,
                    okTitle = R.string.shared_yes,
                    cancelTitle = R.string.shared_no,
                    ok = {
                        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_DISABLE_YES)
                        setCropEnabled(false)
                        setMaskEnabled(true)
                    },
                    cancel = {})
            )
            maskEnabled -> dialogRouter.showDialog(
                DialogFragment.Arguments(
                    message = R.string.shared_cancel_mask_editing,
                    okTitle = R.string.shared_yes,
                    cancelTitle = R.string.shared_no,
                    ok = { setMaskEnabled(false) },
                    cancel = {})
            )
            else -> setMaskEnabled(true)
        }
    }

    fun onInitImageView(bitmap: Bitmap) {
        // The corner points the native helper detects for the bitmap seed the polygon view used
        // for crop borders.
        val points = nativeClass.getPoint(bitmap)
        viewState.initPolygonView(bitmap, points)
    }

    /**
     * Sends a crop event on every move, plus one session event for the first move after
     * initScreen.
     */
    fun onCirclesMove() {
        if (!cropSessionEvented) {
            cropSessionEvented = true
            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP_SESSION)
        }
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_CROP)
    }

    /**
     * Resets per-document analytics state, then loads the current id; a broken queue or a load
     * error shows the placeholder instead.
     */
    private fun initScreen() {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_OPEN)
        cropSessionEvented = false
        if (queue.isBroken) {
            viewState.showPlaceholder()
        } else {
            viewState.setTitle(queue.currentNumber, queue.totalNumber)

            val task = documentDataInteractor.getById(queue.currentDocumentId)
            bindSubscriptionAsync(task, { documentData ->
                viewState.configTopbar(queue.isLastDocumentId)
                // originData must be stored before initImage runs, since that is what it loads
                // from.
                originData = documentData
                initImage()
            }, {
                viewState.showPlaceholder()
            })
        }
    }

    /**
     * Result 2828 is sent only when the queue reports an edited document, and dialogRouter.exit
     * then closes the screen.
     */
    private fun exitFromScreen() {
        if (queue.isAnyDocumentEdited) {
            ResultBroadcasters.sendResult(2828, Any())
        }
        dialogRouter.exit()
    }

    /**
     * Reloads the bitmap from originData and resets every edit flag; fullDrop forces mask off, and
     * otherwise mask starts on for passports.
     */
    private fun initImage(fullDrop: Boolean = false): Boolean {
        // In RxJava 2 a null returned from fromCallable is emitted as an error, so a missing
        // originData or an unreadable image reaches the error handler and shows the placeholder.
        val task = Single.fromCallable {
            originData?.let { getBitmap(it) }
        }
        return bindSubscriptionAsync(task, { bitmap ->
            if (bitmap != null) {
                cropImage = bitmap

                isInverted = false
                isRotated = false
                setCropEnabled(false)
                setMaskEnabled(if (fullDrop) false else isPassport.value)
                viewState.initImageView(cropImage)

                // Clears spinners that onRevertChangesClick or onInvertColorsClick may have left
                // on.
                viewState.setRevertChangesLoading(false)
                viewState.setInvertColorsLoading(false, isInverted)
            } else {
                viewState.showPlaceholder()
            }
        }, {
            viewState.showPlaceholder()
        })
    }

    private fun openNewImagePreview(bitmap: Bitmap?, pointMap: Map<Int, PointF>, imageWidth: Int, imageHeight: Int) {
        loadingOverlayInteractor.startLoading()
        val task = Single
            .fromCallable {
                // Mask takes precedence and uses the view's bitmap as is; crop builds a
                // perspective-cropped image; otherwise the working image is used with grayscale
                // applied.
                when {
                    maskEnabled -> bitmap
                    cropEnabled -> createCroppedImage(pointMap, imageWidth, imageHeight)
                    else -> getImageWithInvert()
                }
            }
            .map { it!!.toByteArray() }

        bindSubscriptionAsync(task, { byteArray ->
            loadingOverlayInteractor.finishLoading()
            // The encoded image travels to the preview through the queue, not through the screen
            // arguments.
            queue.imageData = byteArray

            // Listener 2829 reloads the current queue position when the preview reports back, then
            // unregisters itself; onDestroy also removes it.
            ResultBroadcasters.setResultListener(
                2829,
                ResultListener {
                    initScreen()
                    ResultBroadcasters.removeResultListener(2829)
                })
            dialogRouter.forward(DocumentPreviewScreen(maskEnabled))
        }, {
            loadingOverlayInteractor.finishLoading()
        })
    }

    /**
     * Maps the four view-space corners to bitmap pixels and asks the native helper for the crop;
     * any exception, including a missing corner key, yields null.
     */
    private fun createCroppedImage(pointMap: Map<Int, PointF>, imageWidth: Int, imageHeight: Int): Bitmap? {
        return try {
            // heightRatio is bitmap width over view width and scales every x, while widthRatio is
            // bitmap height over view height and scales every y. For example, a 2000x3000 bitmap
            // shown at 500x750 gives 4 for both, so a corner at (100, 200) becomes (400, 800).
            val heightRatio = cropImage.width.toFloat() / imageWidth.toFloat()
            val widthRatio = cropImage.height.toFloat() / imageHeight.toFloat()
            val x1 = pointMap[0]!!.x * heightRatio
            val x2 = pointMap[1]!!.x * heightRatio
            val x3 = pointMap[2]!!.x * heightRatio
            val x4 = pointMap[3]!!.x * heightRatio

            val y1 = pointMap[0]!!.y * widthRatio
            val y2 = pointMap[1]!!.y * widthRatio
            val y3 = pointMap[2]!!.y * widthRatio
            val y4 = pointMap[3]!!.y * widthRatio
            // Cropping runs on the grayscale image when isInverted is set, so the preview keeps
            // that edit.
            nativeClass.getScannedBitmap(
                getImageWithInvert(),
                x1,
                y1,
                x2,
                y2,
                x3,
                y3,
                x4,
                y4
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Crop or mask merely being switched on counts as a change, even before the user moves
     * anything.
     */
    private fun hasChanges() = isRotated || isInverted || cropEnabled || maskEnabled

    /**
     * Only image documents yield a bitmap: stored bytes are tried first, then the uri through the
     * content resolver; any other document gives null.
     */
    private fun getBitmap(documentData: DocumentData): Bitmap? {
        var bitmap: Bitmap? = null
        if (documentData.isImage()) {
            bitmap = documentData.imageData?.toBitmap()
            if (bitmap != null)
                return bitmap
            bitmap = contentResolver.tryReadFileAsBitmap(documentData.uri)
        }
        return bitmap
    }

    /**
     * Zero saturation in the color matrix draws a grayscale version of cropImage into a new
     * ARGB_8888 bitmap. When isInverted is false, the working bitmap itself is returned, so
     * callers get no copy in that case.
     */
    private fun getImageWithInvert(): Bitmap {
        return if (isInverted) {
            val bmpGrayscale = Bitmap.createBitmap(cropImage.width, cropImage.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmpGrayscale)
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            val f = ColorMatrixColorFilter(cm)
            val paint = Paint()
            paint.colorFilter = f
            c.drawBitmap(cropImage, 0f, 0f, paint)
            // Returns a mutable copy of the drawn grayscale bitmap.
            bmpGrayscale.copy(bmpGrayscale.config, true)
        } else cropImage
    }
}
