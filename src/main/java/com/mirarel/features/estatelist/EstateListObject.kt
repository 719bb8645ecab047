/*
 * A closed set of list-item kinds, each holding the id of the object it points to. The Estate and
 * NewComplexFlat kinds also carry an isCompilation flag that defaults to false.
 */
package com.mirarel.features.estatelist

sealed class EstateListObject {

    data class CottageVillage(
        val cottageId: Long,
    ) : EstateListObject()

    data class Estate(
        val estateId: Long,
        val isCompilation: Boolean = false,
    ) : EstateListObject()

    data class NewComplexes(
        val newComplexId: Long,
    ) : EstateListObject()

    data class NewComplexFlat(
        val detailedFlatsId: Long,
        val isCompilation: Boolean = false,
    ) : EstateListObject()
}
