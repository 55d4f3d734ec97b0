/*
 * Checks the drawer rows that start other apps or fetch a link from the server, and the
 * package-install receiver. Rows 5 and 6 fetch a link and then open it, so their tests wait for
 * the reply; rows 7 and 8 start their intents at once. One test walks the failure paths in order:
 * no network, a reply without the link, a server answering 500, and no server at all.
 */
package com.welvivia.journey

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.welvivia.journey.activity.EducationActivity
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The drawer rows that leave the app, and the install broadcast.
 */
class DrawerActionsTest : AppTestBase() {
    private val storeLink = "https://play.google.com/store/apps/details?id=com.welvivia.journey"

    @Test
    fun subscribeAndTelegramOpenTheLinksTheServerReturns() {
        val activity = openDrawerScreen()
        tapRow(5)
        assertEquals("SubScribe & Earn", activity.supportActionBar!!.title)
        // peek leaves the intent queued; nextStartedActivity then takes it, so the check after row
        // 6 sees only the new one.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://example.org/subscribe"), shadowOf(activity).nextStartedActivity.data)
        tapRow(6)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.org/telegram"), intent.data)
    }

    @Test
    fun subscribeOfflineWithoutALinkWithAServerErrorAndWithTheServerDown() {
        val activity = openDrawerScreen()
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetworkInfo
        // With no active network the row toasts at once, before any call, so no wait is needed.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        tapRow(5)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())

        shadowOf(connectivityManager).setActiveNetworkInfo(network)
        // With no links on the server, the row logs under tag Subscribe with the session's mobile,
        // as GetException1 formats it, and toasts its generic text.
        server.data.links = mapOf()
        tapRow(5)
        waitFor { ShadowLog.getLogsForTag("Subscribe").isNotEmpty() }
        assertEquals("mobile 9000000001", ShadowLog.getLogsForTag("Subscribe")[0].msg)
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())

        // A server error ends the wait and tells the user, as a failed call does.
        server.stop()
        // Binds the port from the api.port property so the app's calls reach this raw server,
        // which answers every path with 500 and, through length -1, no body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", System.getProperty("api.port").toInt()), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        try {
            for (row in listOf(5, 6)) {
                // Cleared each round so the wait below matches only this tap's toast.
                ShadowToast.reset()
                tapRow(row)
                waitFor { ShadowToast.getTextOfLatestToast() == "Server Error" }
                // The progress dialog must be dismissed on the error too.
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
        } finally {
            failing.stop(0)
        }
        // With both servers stopped the connection is refused, which must toast and open nothing.
        ShadowToast.reset()
        tapRow(6)
        waitFor { ShadowToast.getTextOfLatestToast() == "Server Error" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateOpensTheStorePageAndShareSendsTheReferral() {
        val activity = openDrawerScreen()
        // No wait is needed here, because the store page intent is started synchronously on the
        // tap.
        tapRow(7)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse(storeLink), rate.data)
        tapRow(8)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The share text must carry the referral saved by saveSession and end with the store page
        // address.
        assertTrue(text, text.startsWith("Let me introduce  Journey") && text.contains("JRN001") && text.endsWith(storeLink))
    }

    @Test
    fun anInstallBroadcastSetsTheInstallingFlag() {
        // Robolectric registers the manifest's receivers by their actions alone, without the data scheme.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED))
        // Idle delivers the queued broadcast to the receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(EducationActivity.isInstalling())
    }
}
