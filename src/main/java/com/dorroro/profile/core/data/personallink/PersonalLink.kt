/*
 * Link record where only link is readable; id and userId stay private.
 */
package com.dorroro.profile.core.data.personallink

class PersonalLink(
        private val id: Long?,
        private val userId: Long?,
        val link: String?
)
