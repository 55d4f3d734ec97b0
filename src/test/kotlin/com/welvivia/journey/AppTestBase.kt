/*
 * Base for the app's Robolectric tests: each test gets a new ApiServer before it runs and stops it
 * after. Subclasses use waitFor to let asynchronous Retrofit replies reach the main looper,
 * saveSession and openDrawerScreen to start signed in, and tapRow to touch drawer rows.
 * drawerScreen is set only by openDrawerScreen, so tapRow must follow it.
 */
package com.welvivia.journey

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.helper.LoginPrefe
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * The app under Robolectric against a fresh API stand-in (stubs/api) for every test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: ApiServer
    lateinit var drawerScreen: CustumDrawerActivity
    val context = RuntimeEnvironment.getApplication()

    init {
        // Set before any Retrofit client is built: Retrofit then posts its callbacks to the main
        // looper, as on a phone.
        System.setProperty("java.vm.name", "Dalvik")
    }

    @Before
    fun startServer() {
        server = ApiServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until a reply from the stand-in has been handled. */
    fun waitFor(done: () -> Boolean) {
        // Gives up after five seconds, and the final assert then fails the test instead of
        // hanging.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives the network thread time to deliver; idle then runs whatever
            // callbacks it posted to the main looper.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /** The session that LoginActivity saves for the stand-in's first user. */
    fun saveSession() {
        val loginPreference = LoginPrefe(context)
        loginPreference.setKey_MOb("9000000001")
        loginPreference.setKEY_UId("1")
        loginPreference.setKey_Pass("asha123")
        loginPreference.setKEY_Referral("JRN001")
        loginPreference.setUserlogin(true)
    }

    fun openDrawerScreen(): CustumDrawerActivity {
        saveSession()
        // setup drives the activity through create, start and resume, so its first page and menu
        // exist on return.
        drawerScreen = Robolectric.buildActivity(CustumDrawerActivity::class.java).setup().get()
        return drawerScreen
    }

    /** A finger's tap on a row of the drawer menu, scrolled into view, a second after any last tap. */
    fun tapRow(position: Int) {
        val recyclerView = drawerScreen.mRecyclerView
        recyclerView.scrollToPosition(position)
        // Moving the clock a full second spaces this tap from the previous one and lets the scroll
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val row = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        // Aims at the row's centre, e.g. left 0 and right 480 give x 240, so the hit lands inside
        // it.
        val x = (row.left + row.right) / 2f
        val y = (row.top + row.bottom) / 2f
        val time = SystemClock.uptimeMillis()
        // Down then up at the same point and time, with nothing in between, reads as a tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
