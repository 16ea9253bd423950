/*
 * Test helpers that start the app through its launcher intent under Robolectric and read back what
 * the screen shows. launch resolves the launcher activity from the manifest through the package
 * manager. idleUntil pumps the main looper while waiting for work done on other threads.
 * visibleTexts, views and onScreen walk the view tree to collect text.
 */
package com.zalnelia

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does: Robolectric creates MainApplication from the manifest, then the
 * activity that the manifest names as launcher is started.
 */
object AppLauncher {

    fun launch(): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName)
        // first throws if no activity answers the launcher intent. If several do, the first one
        // returned is used.
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(app, info.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<Activity>
        // setup drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** Runs the main looper until [done] holds or [millis] pass, for answers from other threads. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // The looper is run before each check, so results posted from other threads are
            // delivered first. On timeout it returns silently, so callers must assert for
            // themselves.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden group skips its
        // whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view and every view below it, in view order. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Like visibleTexts, without the pages that a pager keeps beside the screen. */
    fun onScreen(root: View): List<String> = views(root)
        .filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
}
