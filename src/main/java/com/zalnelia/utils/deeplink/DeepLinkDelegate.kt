/*
 * Routes an incoming uri to an activity. dispatchFrom reads the uri from the launching activity's
 * intent and matches it against the registry's templates in their listed order. It then starts the
 * first matching target, passing path placeholders and query parameters as String extras and
 * marking the intent with IS_DEEP_LINK.
 */
package com.zalnelia.utils.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Boolean extra set on every intent started from a deep link; read by Intent.isDeepLink.
 */
const val IS_DEEP_LINK = "is_deep_link"

class DeepLinkDelegate(private val registry: AppDeepLinkModuleRegistry) {

    /**
     * Starts the first registered screen whose template matches the activity's intent data, with
     * each {placeholder} and query parameter as a String extra. A link that matches nothing starts
     * nothing.
     */
    fun dispatchFrom(activity: Activity) {
        // An activity started without intent data dispatches nothing.
        val uri = activity.intent?.data ?: return
        for ((template, target) in registry.entries) {
            val params = match(Uri.parse(template), uri) ?: continue
            // A query parameter with the same name as a placeholder replaces the path value. A
            // parameter without a value becomes "".
            uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it).orEmpty() }
            activity.startActivity(Intent(activity, target).apply {
                params.forEach { (key, value) -> putExtra(key, value) }
                putExtra(IS_DEEP_LINK, true)
            })
            // Stops after the first match, so later templates that would also match are never
            // used.
            return
        }
    }

    /**
     * Scheme and host must be equal and the path segments must pair up, with {x} matching any
     * segment. Returns the placeholder values, or null when the uri does not match.
     */
    private fun match(template: Uri, uri: Uri): HashMap<String, String>? {
        // Scheme and host are compared ignoring case, but the path segments below must match
        // exactly.
        if (!template.scheme.equals(uri.scheme, true) || !template.host.equals(uri.host, true)) return null
        val templateSegments = template.pathSegments
        val segments = uri.pathSegments
        // Segment counts must be equal. For example, a template path /post/{id} never matches
        // /post/42/comments.
        if (templateSegments.size != segments.size) return null
        val params = HashMap<String, String>()
        templateSegments.forEachIndexed { index, segment ->
            if (segment.startsWith("{") && segment.endsWith("}")) {
                // Strips the braces, so template segment "{id}" against uri segment "42" stores id
                // = "42".
                params[segment.substring(1, segment.length - 1)] = segments[index]
            } else if (segment != segments[index]) {
                return null
            }
        }
        return params
    }
}
