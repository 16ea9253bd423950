/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.zalnelia.utils.deeplink

class AppDeepLinkModule
