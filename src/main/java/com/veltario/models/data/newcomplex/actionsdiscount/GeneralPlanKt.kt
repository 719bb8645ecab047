/*
 * Adapts a GeneralPlan to ProjectDeclaration, passing an empty string when the link is null.
 */
@file:JvmName("GeneralPlanKt")

package com.veltario.models.data.newcomplex.actionsdiscount

import com.core.models.data.projectDeclaration.ProjectDeclaration

fun GeneralPlan.toProjectDeclaration() =
	ProjectDeclaration(
		name,
		projectDeclarationLink ?: ""
	)
