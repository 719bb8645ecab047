/*
 * Displays ProjectDeclaration items through a single ProjectDeclarationDelegate and passes the
 * optional click listener straight to it.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.android.recycler.EasyAdapter

internal class ProjectDeclarationAdapter(listener: ProjectDeclarationDelegate.Listener?) :
    EasyAdapter<ProjectDeclaration>(ProjectDeclarationDelegate(listener))
