/*
 * Loads and posts comments for a topic over the space HTTP endpoint, and mirrors loaded pages into
 * an ObjectBox box that callers can watch. getComments and addComment each post a SpaceRequest for
 * the mobile internal business, and each names the operation id in a "method" query parameter.
 * observeComments reads only the local box. In this class, the only write to that box is
 * getComments with needSaveInCache set.
 */
package com.quararo.comments.data

import com.core.models.data.common.SpaceHttp
import com.core.models.objectbox.RxQuery
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.AddCommentRequest
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.CommentEntity
import com.veltario.models.data.comment.CommentEntity_
import com.veltario.models.data.comment.CommentRequest
import com.veltario.models.data.comment.CommentResponse
import com.veltario.models.data.comment.TopicType
import com.veltario.models.data.comment.toCommentContent
import com.veltario.models.di.CommentBox
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileRepository

import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService

class CommentsRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val profileRepository: ProfileRepository<CommonProfile>,
    @CommentBox private val commentBox: Box<CommentEntity>,
) {

    /**
     * The limit and offset from params go straight into the request, so paging is done by the
     * server. On success, the domain list is written to the box when needSaveInCache is true. That
     * write runs inside the Single chain, so nothing is cached unless the caller subscribes and
     * the request succeeds.
     */
    fun getComments(
            topicId: Long,
            needSaveInCache: Boolean,
            topicType: TopicType,
            params: PaginationParams
    ): Single<List<Comment>> {
        return spaceHttp.post<Single<List<CommentResponse>>> {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.commentsMethod.getComments.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.commentsMethod.getComments,
                    CommentRequest(topicType.id, topicId, params.limit, params.offset)
                )
            )
        }
            .map { it.map(CommentResponse::toDomain) }
            .doOnSuccess {
                if (needSaveInCache) putComments(it, topicType)
            }
    }

    /**
     * The author id comes from the cached profile. The returned comment is not put in the box, so
     * watchers of observeComments do not see it from this call alone.
     */
    fun addComment(topicId: Long, topicType: TopicType, comment: CharSequence): Single<Comment> {
        return spaceHttp.post<Single<CommentResponse>> {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.commentsMethod.addComment.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.commentsMethod.addComment,
                    AddCommentRequest(
                        topicType.id,
                        topicId,
                        profileRepository.getFromCache().id,
                        comment.toCommentContent()
                    )
                )
            )
        }
            .map(CommentResponse::toDomain)
    }

    /**
     * Filters on both topicId and the topic type id, so the same topicId under different topic
     * types yields separate lists. Each emitted list of entities is mapped to domain comments.
     */
    fun observeComments(
            topicId: Long,
            topicType: TopicType
    ): Observable<List<Comment>> {
        return RxQuery.observable(
            commentBox.query().equal(CommentEntity_.topicId, topicId)
                .equal(CommentEntity_.topicTypeId, topicType.id)
        )
            .map { it.map { it.toDomain() } }
    }

    /**
     * Each comment is stored through toDb with its topic type, which observeComments later filters
     * on. Whether existing rows are replaced depends on the ids that toDb sets.
     */
    private fun putComments(comments: List<Comment>, topicType: TopicType) {
        commentBox.put(comments.map { it.toDb(topicType) })
    }
}
