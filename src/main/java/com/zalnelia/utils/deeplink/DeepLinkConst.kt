/*
 * Holds compile-time deep link URIs that all share one scheme and host.
 */
package com.zalnelia.utils.deeplink

const val DEEP_LINK_HOME = "modapp://deeplink.example"

const val DEEP_LINK_DOWNLOAD = "modapp://deeplink.example/download"

const val DEEP_LINK_POST_DETAIL = "modapp://deeplink.example/post/{postId}"
