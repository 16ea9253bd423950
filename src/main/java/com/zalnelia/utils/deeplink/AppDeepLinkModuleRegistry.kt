/*
 * Lists the deep-link templates together with the activity each one opens. DeepLinkDelegate tries
 * them in this order, and the first match wins.
 */
package com.zalnelia.utils.deeplink

import android.app.Activity
import com.zalnelia.ui.download.DownloadActivity
import com.zalnelia.ui.home.HomeActivity
import com.zalnelia.ui.post.PostActivity

/**
 * The app's deep links: each uri template and the screen it opens.
 */
class AppDeepLinkModuleRegistry {
    val entries: List<Pair<String, Class<out Activity>>> = listOf(
        DEEP_LINK_HOME to HomeActivity::class.java,
        DEEP_LINK_DOWNLOAD to DownloadActivity::class.java,
        DEEP_LINK_POST_DETAIL to PostActivity::class.java
    )
}
