/*
 * Covers the session lifecycle through LoginActivity and CustumDrawerActivity: starting with and
 * without a saved session, signing in with a wrong and a right password, logging off from the menu
 * row and from the footer, and the Back key. Each test begins with no session; saveSession or a
 * successful sign-in creates one, and log off is checked by reading LoginPrefe afterwards. signIn
 * builds a fresh LoginActivity, types into its form and taps the button, leaving the reply for the
 * caller to wait on.
 */
package com.welvivia.journey

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.activity.LoginActivity
import com.welvivia.journey.activity.NewsActivity
import com.welvivia.journey.helper.LoginPrefe
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Start, sign in, log off and Back.
 */
class SessionTest : AppTestBase() {

    private fun signIn(mobile: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (activity.findViewById(R.id.etMobile) as EditText).setText(mobile)
        (activity.findViewById(R.id.etPassword) as EditText).setText(password)
        (activity.findViewById(R.id.btnLogin) as Button).performClick()
        return activity
    }

    @Test
    fun startShowsTheFormOrGoesToTheDrawerWithASavedSession() {
        val form = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Without a session the activity stays open and shows the form.
        assertFalse(form.isFinishing)
        assertEquals("Sign in", (form.findViewById(R.id.btnLogin) as Button).text)
        saveSession()
        // A saved session makes onCreate finish and start the drawer before any form is inflated.
        val skipped = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(skipped.isFinishing)
        assertEquals(CustumDrawerActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInSavesTheSessionAndARefusalShowsTheServersInfo() {
        val refused = signIn("9000000002", "wrong")
        // The refusal comes back as a normal reply with a flag other than "1", so the server's
        // info is toasted.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong mobile or password", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginPrefe(context).islogin())
        assertNull(shadowOf(refused).nextStartedActivity)

        val activity = signIn("9000000002", "ravi123")
        // Finishing marks success, since only the success branch calls openDrawer.
        waitFor { activity.isFinishing }
        val loginPreference = LoginPrefe(context)
        assertTrue(loginPreference.islogin())
        assertEquals(listOf("9000000002", "2", "JRN002"), listOf(loginPreference.key_MOb,
                loginPreference.getKEY_UId(), loginPreference.getKEY_Referral()))
        // The password is kept, but never as plain text.
        assertTrue(loginPreference.getKey_Pass().isNotEmpty())
        // Scans every stored value in the lgn_keyword preferences for the typed password.
        assertFalse(context.getSharedPreferences("lgn_keyword", 0).all.values.any { "ravi123" in it.toString() })
        assertEquals(CustumDrawerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOffAsksAndOkClearsTheSessionWhileCancelKeepsIt() {
        val activity = openDrawerScreen()
        // lilogout is the footer view, outside the menu list.
        activity.findViewById<android.view.View>(R.id.lilogout).performClick()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancel only closes the dialog; the session stays and the screen stays open.
        asked.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(asked.isShowing)
        assertTrue(LoginPrefe(context).islogin())
        assertFalse(activity.isFinishing)

        // Row 9 is the LogOff menu row and asks the same question as the footer.
        tapRow(9)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you really want to Logout ?", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // OK clears the session, finishes the screen and starts LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginPrefe(context).islogin())
        assertEquals("", LoginPrefe(context).getKEY_UId())
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // The intent must carry exactly CLEAR_TOP and NEW_TASK, with no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)

        // A second drawer screen, opened with a freshly saved session, checks that the footer's OK
        // does the same.
        val footer = openDrawerScreen()
        footer.findViewById<android.view.View>(R.id.lilogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginPrefe(context).islogin())
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(footer).nextStartedActivity.flags)
    }

    @Test
    fun backClosesTheDrawerElseOpensTheNews() {
        val activity = openDrawerScreen()
        val drawer = activity.findViewById(R.id.drawer_layout) as DrawerLayout
        // Passing false opens it without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // The drawer slides shut over the frames of a second, each drawn on a phone.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)

        // With the drawer shut, Back finishes the screen and starts NewsActivity instead of simply
        // leaving.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        // The news screen is built from the started intent and lists the notes from the test
        // server.
        val news = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        val list = news.findViewById(R.id.listView) as ListView
        waitFor { list.adapter != null }
        assertEquals(listOf("Withdrawals are paid within two days", "New tasks every morning"),
                (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }
}
