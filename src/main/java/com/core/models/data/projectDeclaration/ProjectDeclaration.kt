/*
 * Domain project declaration pairing the gp value with its filePd string.
 */
package com.core.models.data.projectDeclaration

data class ProjectDeclaration(
    val gp: String,
    val filePd: String
)
