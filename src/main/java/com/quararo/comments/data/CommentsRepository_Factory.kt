/*
 * Toothpick factory that builds a CommentsRepository from the requesting scope, since
 * getTargetScope returns that scope unchanged. It resolves the Http and the comment Box by their
 * qualifier annotation names, and the ProfileRepository without a qualifier.
 */
package com.quararo.comments.data

import com.veltario.models.data.comment.CommentEntity
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileRepository

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `CommentsRepository$$Factory`: Factory<com.quararo.comments.data.CommentsRepository> {
    override fun createInstance(scope: Scope): CommentsRepository {
        val targetScope = getTargetScope(scope)
        return CommentsRepository(
                targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
        targetScope.getInstance(ProfileRepository::class.java) as ProfileRepository<CommonProfile>,
        targetScope.getInstance(Box::class.java, "com.veltario.models.di.CommentBox") as Box<CommentEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
