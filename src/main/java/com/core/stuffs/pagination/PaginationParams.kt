/*
 * Holds a limit and offset window for a paged query, built from a one-based page number and a page
 * size.
 */
package com.core.stuffs.pagination

class PaginationParams(
        val limit: Int,
        val offset: Int,
        val query: String = ""
) {

    companion object {
        fun create(page: Int, pageSize: Int, query: String = ""): PaginationParams {
            val limit = pageSize
            // Page 1 gives offset 0; page 3 with page size 20 gives offset 40.
            val offset = (page - 1) * pageSize
            return PaginationParams(
                    limit = limit,
                    offset = offset,
                    query = query
            )
        }

    }

}
