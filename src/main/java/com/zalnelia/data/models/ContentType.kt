/*
 * Module layouts that Collection.contentType maps to, with NONE for unknown values.
 */
package com.zalnelia.data.models

enum class ContentType {
    THREE_UP,
    TWO_UP,
    TAB,
    NONE
}
