/*
 * Starts the app's launcher activity under Robolectric and prints every visible text on its
 * screen: start resolves the launch intent to an activity class, builds and sets it up, then
 * printTexts walks the view tree depth-first from the decor view.
 */
package com.welvivia.journey

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the manifest's launcher activity
 * under Robolectric with the API stand-in running, and prints the texts its screen shows.
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        println(activity.javaClass.simpleName + " shows:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // An empty text falls back to the hint, or to blank when there is none; isShown leaves out
        // views hidden themselves or through any ancestor.
        if (view is TextView && view.isShown) println("  " + view.text.ifEmpty { view.hint ?: "" })
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
