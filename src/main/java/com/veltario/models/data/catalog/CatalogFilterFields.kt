/*
 * Carries catalog filter choices and copies them one to one into FilterFieldsRequest, whose JSON
 * keys are dotted field paths.
 */
package com.veltario.models.data.catalog

class CatalogFilterFields(
    private val objectsClasses: List<Long>,
    private val objectTypes: List<Long>,
    private val officeIds: List<Long>,
    private val isNewBuilding: Boolean?
) {
    fun toRequest() = FilterFieldsRequest(
        objectsClass = objectsClasses,
        objectTypes = objectTypes,
        officeIds = officeIds,
        isNewBuilding = isNewBuilding
    )
}
