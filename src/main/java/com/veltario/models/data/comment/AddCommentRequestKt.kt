/*
 * Turns plain text into CommentContent, one unstyled depth-0 block per line, with no styles,
 * entities or data.
 */
@file:JvmName("AddCommentRequestKt")

package com.veltario.models.data.comment

import kotlin.random.Random

/**
 * Empty text still gives one block, because lines() of an empty string returns one empty line.
 */
fun CharSequence.toCommentContent() = CommentContent(
    blocks = lines().map {
        BlockContent(
            key = generateKey(),
            type = "unstyled",
            depth = 0,
            text = it,
            inlineStyleRanges = listOf(),
            entityRanges = listOf(),
            data = mapOf<String, Any>()
        )
    },
    entityMap = mapOf()
)

/**
 * Gives "mbl" plus a random number from 1000 to 9998, so keys can repeat.
 */
private fun generateKey() = "mbl${Random.nextInt(1000, 9999)}"
