package com.quararo.ticketsries.data.compilation.template

/**
 * A letter template that a compilation can be sent with; name is what the selector shows.
 */
data class Template(
    val id: Long,
    val name: String
)
