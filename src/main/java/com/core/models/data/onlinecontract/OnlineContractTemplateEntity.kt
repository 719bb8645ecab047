/*
 * ObjectBox entity persisting an online contract template's id, templateId and title.
 */
package com.core.models.data.onlinecontract

import io.objectbox.annotation.Entity

@Entity
class OnlineContractTemplateEntity(
    var id: Long,
    val templateId: Int,
    val title: String
)
