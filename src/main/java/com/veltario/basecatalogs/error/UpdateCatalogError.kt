/*
 * Fatal error that names the failed catalog and keeps the original cause.
 */
package com.veltario.basecatalogs.error

import com.core.stuffs.error.FatalException

class UpdateCatalogError(catalogName: String, origin: Throwable) : FatalException("Error while update catalog $catalogName", origin)
