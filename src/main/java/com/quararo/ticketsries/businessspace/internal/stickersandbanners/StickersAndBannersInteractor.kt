/*
 * Hands sticker, banner order and banner installation task calls to StickersAndBannersRepository,
 * and comment calls to CommentsRepository with the topic type fixed to TASK. It keeps no state
 * beyond the two repositories, and it does not need its methods called in any order. Most methods
 * return the repository's reactive result unchanged. observeComments is the exception: it follows
 * the repository's observed comment list and loads a page of comments from the repository when
 * that list is empty.
 */
package com.quararo.ticketsries.businessspace.internal.stickersandbanners

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.TopicType
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerInstallationTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTask
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSize
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSizeAndPrice
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerOrderTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.StickerTask
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerTaskState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.price.StickerPriceParams
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration.StickingDeclaration
import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.stickersandbanners.StickersAndBannersRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import network.UploadFile

class StickersAndBannersInteractor(
    private val stickersAndBannersRepository: StickersAndBannersRepository,
    private val commentsRepository: CommentsRepository
) {
    fun createStickerTask(taskState: StickerTaskState) =
        stickersAndBannersRepository.createStickerTask(taskState)

    fun createBannerOrderTask(taskState: BannerOrderTaskState) =
        stickersAndBannersRepository.createBannerOrderTask(taskState)

    fun getStickerTask(taskId: Long): Single<StickerTask> =
        stickersAndBannersRepository.getStickerTask(taskId)

    /**
     * Both ids are needed because the data comes from getBannerOrderTaskWithSize, not from a plain
     * task lookup, unlike getStickerTask, which takes only the task id.
     */
    fun getBannerOrderTask(taskId: Long, ticketId: Long): Single<BannerOrderTask> =
        stickersAndBannersRepository.getBannerOrderTaskWithSize(taskId, ticketId)

    /**
     * The price comes from the whole unsaved task state together with the office and the chosen
     * size, so it can be asked for before the order task is created.
     */
    fun getBannerPriceOrderTask(
        taskState: BannerOrderTaskState,
        officeId: Long,
        bannerSize: BannerSize,
    ) =
        stickersAndBannersRepository.getPriceForBannerOrderTask(taskState, officeId, bannerSize)

    fun getLayouts(
        ticketId: Long,
        declarationTypeId: Long,
        productionOptionId: Long
    ): Single<List<StickingLayoutItem>> =
        stickersAndBannersRepository.getLayouts(ticketId, declarationTypeId, productionOptionId)

    /**
     * Unlike getLayouts, this takes no declaration or production option filter; it only pages
     * through the ticket's banner layouts.
     */
    fun getBannerLayouts(
        ticketId: Long,
        paginationParams: PaginationParams
    ): Single<List<StickingLayoutItem>> =
        stickersAndBannersRepository.getBannerLayouts(ticketId, paginationParams)

    fun createBannerInstallationTask(taskState: BannerInstallationTaskState): Completable =
        stickersAndBannersRepository.createBannerInstallationTask(taskState)

    /**
     * The installation price is looked up by task id alone and is delivered as a Float.
     */
    fun getPriceForBannersInstallation(taskId: Long): Single<Float> =
        stickersAndBannersRepository.getPriceForBannersInstallation(taskId)

    fun getBannerInstallationTask(taskId: Long) =
        stickersAndBannersRepository.getBannerInstallationTask(taskId)

    fun uploadPhoto(data: UploadFile) = stickersAndBannersRepository.uploadPhoto(data)

    /**
     * Every call passes the literal true as the repository's second argument and TASK as the topic
     * type, so only task comments are paged here.
     */
    fun getComments(id: Long, params: PaginationParams) =
        commentsRepository.getComments(id, true, TopicType.TASK, params)

    /**
     * The id is used as the TASK topic id, the same id that observeComments watches.
     */
    fun addComment(id: Long, comment: CharSequence) =
        commentsRepository.addComment(id, TopicType.TASK, comment)

    /**
     * flatMap runs once for each list the repository emits: an empty list starts a new one-shot
     * request, whose result is sent on this same stream, while a non-empty list is re-emitted as
     * it is. An earlier request is not cancelled when a newer list arrives.
     */
    fun observeComments(topicId: Long): Observable<List<Comment>> {
        // When nothing is cached yet, load the first page of comments instead
        return commentsRepository.observeComments(topicId, TopicType.TASK).flatMap { comments ->
            if (comments.isEmpty()) getComments(
                topicId,
                PaginationParams(100, 0)
            ).toObservable()
            else Observable.fromCallable { comments }
        }
    }

    fun getStickerPrice(params: StickerPriceParams): Single<Float> {
        return stickersAndBannersRepository.getStickerPrice(params)
    }

    fun getStickingDeclarationType(ticketId: Long): Single<List<StickingDeclaration>> {
        return stickersAndBannersRepository.getStickingDeclarationType(ticketId)
    }

    fun getBannerSizeAndPrice(ticketId: Long): Single<List<BannerSizeAndPrice>> {
        return stickersAndBannersRepository.getBannerSizeAndPrice(ticketId)
    }
}
