/*
 * Lists the server catalogs, giving each a name string and numeric ids; only the name and id are
 * kept as properties.
 */
package com.quararo.catalogs.space

import com.core.stuffs.string.empty

enum class Catalog(val catalogName: String, debugId: Long, prodId: Long) {

    AGENCIES(catalogName = String.empty(), debugId = 665L, prodId = 434L),

    POSITIONS(catalogName = "positions", debugId = 697L, prodId = 466L),

    DEPARTMENTS(catalogName = "departments", debugId = 659L, prodId = 428L),

    REPAIRS_TYPES(catalogName = "repairsTypes", debugId = 653L, prodId = 422L),

    TICKET_STAGES(catalogName = "ticketStages", debugId = 124, prodId = 124);

    /**
     * id is always the prodId given to the constant; for TICKET_STAGES that is 124.
     */
    val id: Long = prodId
}
