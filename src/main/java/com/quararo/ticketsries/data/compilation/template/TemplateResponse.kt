/*
 * Maps a response with an id and optional name into a Template, turning a null name into an empty
 * one.
 */
package com.quararo.ticketsries.data.compilation.template

internal class TemplateResponse {

    private var id: Long = 0
    private var name: String? = null

    fun toDomain(): Template {
        return Template(id, name.orEmpty())
    }
}
