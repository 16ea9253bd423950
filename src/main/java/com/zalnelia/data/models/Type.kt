/*
 * Two constants; declaration order gives CATEGORY ordinal 0 and NONE ordinal 1.
 */
package com.zalnelia.data.models

/**
 * Names match upper-cased Collection.type values; NONE is the fallback for null or unknown ones.
 */
enum class Type {
    CATEGORY,
    NONE
}
