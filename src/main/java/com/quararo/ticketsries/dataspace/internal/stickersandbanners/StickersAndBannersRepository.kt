package com.quararo.ticketsries.dataspace.internal.stickersandbanners

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.parseSpaceError
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTask
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskRequest
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerInstallationTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.PriceForBannersInstallationRequest
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.PriceForBannersInstallationResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTask
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPriceResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskRequest
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSize
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPriceResponse
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerOrderTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.layout.BannerLayoutsRequest
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.layout.BannerLayoutsResponse
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTask
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTaskRequest
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTaskResponse
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutsRequest
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutsResponse
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.price.StickerPriceParams
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.price.StickerPriceResponse
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration.StickingDeclaration
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration.StickingDeclarationResponse
import com.veltario.models.data.ticket.TicketByIdRequest
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.UploadFile
import network.dsl.jsonBody
import okhttp3.MediaType.Companion.toMediaType

/**
 * spaceHttp serves every operation-id call, while http is used only by uploadPhoto; gson is used
 * only to read error bodies in handleErrors, and fileHelper only to build the multipart upload.
 */
class StickersAndBannersRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val http: Http,
    private val fileHelper: FileHelper,
    private val gson: Gson
) {

    /**
     * Fetches one page of banner layouts for a ticket; the server receives limit and offset as
     * given, so page 3 with limit 20 means offset 40 is whatever PaginationParams holds. The
     * result is declared as StickingLayoutItem, the same type getLayouts returns.
     */
    fun getBannerLayouts(ticketId: Long, paginationParams: PaginationParams): Single<List<StickingLayoutItem>> {
        return spaceHttp.post<Single<List<BannerLayoutsResponse>>> {
            queries {
                // The same operation id is also handed to SpaceRequest.create below, so the query
                // value and the body must name the same operation.
                to("method", SpaceService.MobileInternalBusiness.bannersMethod.getBannerLayouts.operationId)
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.getBannerLayouts,
                    params = BannerLayoutsRequest(
                        ticketId = ticketId,
                        limit = paginationParams.limit,
                        offset = paginationParams.offset

                    )
                )
            )
        }.map {
            // Converts each response item in order; an empty server list gives an empty list
            // rather than an error.
            it.map { item -> item.toDomain() }
        }
    }

    /**
     * Size and price options for a ticket, taken from the stickingMethod group rather than
     * bannersMethod. getBannerOrderTaskWithSize also calls this to resolve a stored task's size.
     */
    fun getBannerSizeAndPrice(ticketId: Long): Single<List<BannerSizeAndPrice>> {
        return spaceHttp.post<Single<List<BannerSizeAndPriceResponse>>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.getBannerSizeAndPrice.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getBannerSizeAndPrice,
                    params = TicketByIdRequest(
                        ticketId = ticketId
                    )
                )
            )
        }.map {
            it.map { item -> item.toDomain() }
        }
    }

    /**
     * Lists the declaration types available for a ticket; the chosen id is what getLayouts expects
     * as declarationTypeId.
     */
    fun getStickingDeclarationType(ticketId: Long): Single<List<StickingDeclaration>> {
        return spaceHttp.post<Single<List<StickingDeclarationResponse>>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickingDeclarationType.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickingDeclarationType,
                    params = TicketByIdRequest(
                        ticketId = ticketId
                    )
                )
            )
        }.map {
            it.map { item -> item.toDomain() }
        }
    }

    /**
     * Layouts depend on the ticket plus a chosen declaration type and production option; named
     * arguments keep the request fields right even though the parameter order differs.
     */
    fun getLayouts(
        ticketId: Long,
        declarationTypeId: Long,
        productionOptionId: Long
    ): Single<List<StickingLayoutItem>> {
        return spaceHttp.post<Single<List<StickingLayoutsResponse>>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickingLayouts.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickingLayouts,
                    params = StickingLayoutsRequest(
                        ticketId = ticketId,
                        productionOptionId = productionOptionId,
                        declarationTypeId = declarationTypeId
                    )
                )
            )
        }.map {
            it.mapNotNull { response -> response.toDomain() }
        }
    }

    /**
     * Sends the state as body, not params, after converting it with toRequest. Completion carries
     * no data, and a failure passes through handleErrors so callers can react to known Space
     * codes.
     */
    fun createStickerTask(taskState: StickerTaskState): Completable {
        return spaceHttp.post<Completable> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.createStickerTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.createStickerTask,
                    body = taskState.toRequest()
                )
            )
        }.onErrorResumeNext(::handleErrors)
    }

    /**
     * Same pattern as createStickerTask but under the bannersMethod group; a known server error
     * code reaches the caller as SpaceException.
     */
    fun createBannerOrderTask(taskState: BannerOrderTaskState): Completable {
        return spaceHttp.post<Completable> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.createBanner.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.createBanner,
                    body = taskState.toRequest()
                )
            )
        }.onErrorResumeNext(::handleErrors)
    }

    /**
     * Price quote for a banner order in the given office and size, built by toRequestPrice. Only
     * the price field is emitted. Errors are not passed through handleErrors, so a failed quote
     * arrives as the raw HttpError.
     */
    fun getPriceForBannerOrderTask(taskState: BannerOrderTaskState, officeId: Long, bannerSize: BannerSize): Single<Float> {
        return spaceHttp.post<Single<BannerOrderTaskPriceResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.getPriceForBannerOrderTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.getPriceForBannerOrderTask,
                    body = taskState.toRequestPrice(officeId, bannerSize)
                )
            )
        }.map { it.price }
    }

    fun getStickerTask(taskId: Long): Single<StickerTask> {
        return spaceHttp.post<Single<StickerTaskResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickerTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickerTask,
                    params = StickerTaskRequest(
                        taskId = taskId
                    )
                )
            )
        }.map {
            it.toDomain()
        }
    }

    fun getBannerOrderTaskWithSize(taskId: Long, ticketId: Long): Single<BannerOrderTask> {
        return getBannerOrderTask(taskId).zipWith(getBannerSizeAndPrice(ticketId)) { bannerTask, bannerSize ->
            bannerTask.toDomain(bannerSize)
        }
    }

    private fun getBannerOrderTask(taskId: Long): Single<BannerOrderTaskResponse> {
        return spaceHttp.post<Single<BannerOrderTaskResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.getBannerOrderTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.getBannerOrderTask,
                    params = BannerOrderTaskRequest(
                        taskId = taskId
                    )
                )
            )
        }
    }

    /**
     * Creates an installation task from the state's toRequest body; known error codes become
     * SpaceException through handleErrors.
     */
    fun createBannerInstallationTask(taskState: BannerInstallationTaskState): Completable {
        return spaceHttp.post<Completable> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.createBannerInstallationTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.createBannerInstallationTask,
                    body = taskState.toRequest()
                )
            )
        }.onErrorResumeNext(::handleErrors)
    }

    /**
     * The installation price is looked up by an existing task id rather than by a draft state,
     * unlike the banner order price, and only the price is emitted.
     */
    fun getPriceForBannersInstallation(taskId: Long): Single<Float> {
        return spaceHttp.post<Single<PriceForBannersInstallationResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.getPriceForBannersInstallation.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.getPriceForBannersInstallation,
                    params = PriceForBannersInstallationRequest(
                        taskId = taskId
                    )
                )
            )
        }.map { it.price }
    }

    /**
     * Loads one installation task by id and maps it to the domain model.
     */
    fun getBannerInstallationTask(taskId: Long): Single<BannerInstallationTask> {
        return spaceHttp.post<Single<BannerInstallationTaskResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.bannersMethod.getBannerInstallationTask.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.bannersMethod.getBannerInstallationTask,
                    params = BannerInstallationTaskRequest(
                        taskId = taskId
                    )
                )
            )
        }.map { it.toDomain() }
    }

    /**
     * The sticker price comes from params converted with toRequest and sent as body; the rest of
     * the response is discarded.
     */
    fun getStickerPrice(params: StickerPriceParams): Single<Float> {
        return spaceHttp.post<Single<StickerPriceResponse>> {
            queries {
                to(
                    "method",
                    SpaceService.MobileInternalBusiness.stickingMethod.getPriceForSticking.operationId
                )
            }

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getPriceForSticking,
                    body = params.toRequest()
                )
            )
        }.map {
            it.price
        }
    }

    /**
     * Uses the plain http client and a relative upload path, not the Space operation scheme.
     * fileHelper builds a multipart body with a part named "file", and the Single emits the link
     * the server returns for the stored file.
     */
    fun uploadPhoto(data: UploadFile): Single<String> {
        return http.post<Single<AttachmentResponse>>("v1/upload/ecosystem") {
            with(fileHelper) {
                multipartArgsBody(data, "file", "multipart/form-data".toMediaType())
            }
        }.map { it.link }
    }

    // Known Space error codes become SpaceException; anything else is passed through unchanged.
    private fun handleErrors(error: Throwable): Completable {
        // parseSpaceError reads the error body with gson, and SpaceErrorType.get returns null for
        // an unknown code, so the elvis falls back to the original HttpError. Errors that are not
        // HttpError, such as connection failures, are re-emitted untouched without any parsing.
        return if (error is HttpError) {
            Completable.error(SpaceErrorType.get(error.parseSpaceError(gson).code)
                ?.let { SpaceException(it) } ?: error)
        } else Completable.error(error)
    }
}
