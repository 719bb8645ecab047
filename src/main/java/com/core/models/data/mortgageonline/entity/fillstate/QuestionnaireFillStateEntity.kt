/*
 * Stored ObjectBox entity with one flag for each section except borrower, marking whether filling
 * has started; every flag defaults to false.
 */
package com.core.models.data.mortgageonline.entity.fillstate

import io.objectbox.annotation.Entity

@Entity
class QuestionnaireFillStateEntity(
    var id: Long = 0,
    val isMortgageParamsStartFilling: Boolean = false,
    val isPersonalDataStartFilling: Boolean = false,
    val isJobInfoStartFilling: Boolean = false,
    val isPropertyStartFilling: Boolean = false,
    val isFamilyStatusStartFilling: Boolean = false,
    val isDocumentStartFilling: Boolean = false,
)
