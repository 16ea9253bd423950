/*
 * Defines a package-level Long constant whose value is -1.
 */
package com.zalnelia.utils

const val ID_INVALID: Long = -1
