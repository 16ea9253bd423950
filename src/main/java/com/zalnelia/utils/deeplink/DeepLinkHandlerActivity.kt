package com.zalnelia.utils.deeplink

import android.app.Activity
import android.os.Bundle

/**
 * Dispatches the incoming deep link intent and closes itself.
 */
class DeepLinkHandlerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatch runs before finish(), so this activity closes only after the link is handled.
        DeepLinkDelegate(AppDeepLinkModuleRegistry()).dispatchFrom(this)
        finish()
    }
}
