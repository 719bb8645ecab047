/*
 * Groups numeric department ids under four named departments.
 */
package com.quararo.profile.ries.data

enum class DepartmentName(val ids: List<Long>) {
    /**
     * Sales holds nine ids, rent three, and the others one each; no id repeats across entries.
     */
    SALE_DEPARTMENT(
        listOf(
            10L,
            50L,
            81L,
            86L,
            92L,
            90L,
            108L,
            105L,
            106L
        )
    ),
    RENT_DEPARTMENT(
        listOf(
            11L,
            89L,
            91L
        )
    ),
    SUBURBAN_DEPARTMENT(
        listOf(
            13L
        )
    ),
    COMMERCIAL_DEPARTMENT(
        listOf(
            12L
        )
    ),
}
