/*
 * Adds the requested document names to a GET request as a single docs query parameter.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.GetRequestFactory
import network.dsl.QueriesBuilders

internal class CheckHasDocsQuery(
    private val docs: List<String>
) : Function1<GetRequestFactory, Unit> {

    override fun invoke(factory: GetRequestFactory) {
        with(QueriesBuilders(factory)) {
            // Each name is wrapped in literal double quotes, so abc is sent as "abc", and the
            // order of the list is kept.
            to(
                "docs",
                docs.map { """"$it"""" }
            )
        }
    }

}
