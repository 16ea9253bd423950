/*
 * Wraps the categories array; it is null, not empty, when the key is missing.
 */
package com.zalnelia.data.models.response

import com.zalnelia.data.models.ExclusiveCategory

data class ExclusiveCategoryResponse(val categories: List<ExclusiveCategory>? = null)
