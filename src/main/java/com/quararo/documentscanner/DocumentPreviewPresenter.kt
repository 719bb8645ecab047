/*
 * Drives the document preview. On creation it logs an analytics event and pushes the current queue
 * item's image and position to the view. On save it writes that image into the stored document. It
 * then either advances to the next queued document or, on the last one, clears the queue and exits
 * twice, broadcasting a different result code for each outcome.
 */
package com.quararo.documentscanner

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.documentscanner.analytics.DocumentEditEvent
import com.quararo.documentscanner.di.IsMaskUsed
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor

import javax.inject.Inject

class DocumentPreviewPresenter @Inject constructor(
    @IsMaskUsed isMaskUsedWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val documentDataInteractor: DocumentDataInteractor,
    private val documentIdQueueInteractor: DocumentIdQueueInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<DocumentPreviewView>() {

    private val isMaskUsed = isMaskUsedWrapper.value
    private val queue = documentIdQueueInteractor.documentIdQueue

    init {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_PREVIEW_OPEN)
        // A broken queue leaves both title and image unset; a null image skips only the image.
        if (queue.isBroken.not()) {
            queue.imageData?.let { imageData ->
                viewState.setImage(DocumentImageData(imageData))
            }
            viewState.setTitle(queue.currentNumber, queue.totalNumber)
        }
    }

    fun onBackClick() {
        AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_PREVIEW_BACK)
        dialogRouter.exit()
    }

    fun onSaveClick() {
        AnalyticsInteractor.run {
            sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_PREVIEW_SAVE)
            if (isMaskUsed) {
                sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_PREVIEW_P_SAVE)
            }
        }
        loaderOverlayInteractor.startLoading()
        // currentDocumentId is read now, but queue.imageData is read only when getById emits.
        bindSubscriptionAsync(
            documentDataInteractor
                .getById(queue.currentDocumentId)
                .flatMapCompletable { documentData ->
                    documentDataInteractor.put(documentData.copy(imageData = queue.imageData))
                },
            {
                loaderOverlayInteractor.finishLoading()
                // On the last document the router exits twice, one more time than the other
                // branch, and then code 2828 is broadcast.
                if (queue.isLastDocumentId) {
                    documentIdQueueInteractor.clearQueue()
                    dialogRouter.exit()
                    dialogRouter.exit()
                    ResultBroadcasters.sendResult(2828, Any())
                } else {
                    // Otherwise the edited flag is set, the queue advances, and a single exit is
                    // followed by code 2829.
                    queue.isAnyDocumentEdited = true
                    queue.next()
                    dialogRouter.exit()
                    ResultBroadcasters.sendResult(2829, Any())
                }
            },
            {
                // On failure only the loader is hidden; the queue does not advance and the preview
                // stays open.
                loaderOverlayInteractor.finishLoading()
            }
        )
    }
}
