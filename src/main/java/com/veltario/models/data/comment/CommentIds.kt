package com.veltario.models.data.comment

/**
 * ID комментария
 */
typealias CommentId = Long

/**
 * ID новости, к которой оставлен комментарий
 */
typealias NewsId = Long
