/*
 * Holds a single flag telling whether something is currently loading.
 */
package com.zalnelia.utils

class LoadingState(val isLoading: Boolean)
