/*
 * Replaces mention tokens of the form @word:number with member names and styles those names.
 * getReplacementValues matches each token's number to a member id. The plain overload folds those
 * pairs into a replaced string. The Context overload places colour, underline and, when possible,
 * click spans on that replaced string.
 */
package com.quararo.chatriesui.chat.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.core.stuffs.resources.ColorDesc
import com.quararo.chatriesui.chat.ChatAdapterV2
import com.quararo.chatriesui.chats.adapter.elements.LinkedUser

fun String.getMessageWithMember(
    members: List<LinkedUser>,
    context: Context,
    clickListener: ChatAdapterV2.Listener? = null,
): CharSequence {
    // Spans are set on the replaced text, so every offset below refers to it, not to the receiver.
    val message = getMessageWithMember(members)
    val spannable = SpannableString(message)
    var mentionFrom = 0
    getReplacementValues(members)
        .map { (memberId, name, originalReplacement) ->
            // Each name is looked for where its own mention stands once the mentions before it
            // are replaced, so a repeated mention or the same name earlier in the text is skipped.
            val mentionAt = indexOf(originalReplacement, mentionFrom)
            mentionFrom = mentionAt + originalReplacement.length
            // The search start is the length of the text before this token after its own mentions
            // are replaced. For example, with "@a:1 hi @a:1" and name Ann, the second token is at
            // 8, "@a:1 hi " becomes "Ann hi " of length 7, so Ann is searched from 7.
            val (from, to) = message.getIndexes(name, substring(0, mentionAt).getMessageWithMember(members).length)
            Triple(memberId, from, to)
        }.forEach { (memberId, from, to) ->
            // A member without a ries id gets the link colour but no click.
            if (memberId != null) clickListener?.let {
                spannable.setSpan(
                    MemberClickableSpan(clickListener, memberId),
                    from, to + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable.setSpan(
                ForegroundColorSpan(ColorDesc.linksNormal.create(context)),
                from, to + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                UnderlineSpan(), from, to + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    return spannable
}

fun String.getMessageWithMember(
    members: List<LinkedUser>,
): CharSequence = getReplacementValues(members)
    .fold(this) { message, (_, replacement, originalReplacement) ->
        message.replace(Regex("(?i)${Regex.escape(originalReplacement)}\\b"), Regex.escapeReplacement(replacement))
    }

/**
 * Tokens whose number matches no member id are dropped, and repeated tokens give one entry each,
 * in text order.
 */
private fun String.getReplacementValues(
    members: List<LinkedUser>,
): List<Triple<Long?, String, String>> = Regex("(^|\\s)@[\\w]+:[\\d]+")
    .findAll(this)
    .map { it.value.trim() }
    .toList()
    .mapNotNull { originalReplacement ->
        val member =
            members.firstOrNull { it.id.toString() == originalReplacement.substringAfterLast(":") }
        member?.let {
            Triple(member.riesId, member.name, originalReplacement)
        }
    }

private fun CharSequence.getIndexes(word: String, startIndex: Int): Pair<Int, Int> {
    val from = this.indexOf(word, startIndex)
    // The end index is inclusive, which is why callers pass to + 1 as the exclusive span end.
    val to = (from + word.length) - 1
    return Pair(from, to)
}
