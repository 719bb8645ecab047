/*
 * Stores a problem reason with a string feedback type and one required flag in ObjectBox.
 */
package com.core.models.data.estate.feedback

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class EstateProblemEntity(
    @Id
    var id: Long = 0,
    val reason: String? = null,
    val feedbackType: String = "",
    val isRequired: Boolean = false
)
