/*
 * Drives CustumDrawerActivity through menu taps and checks the text each page builds from the test
 * server's data. The Assignment, Pocket Bag and Redeem pages show text views. Redeem Statement and
 * My Chain fill a ListView whose adapter appears only after the reply, which is what the waits
 * watch for.
 */
package com.welvivia.journey

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.helper.LoginPrefe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The drawer screen, its menu and the five pages it shows.
 */
class DrawerPagesTest : AppTestBase() {

    /**
     * Finds whichever text page is showing by the textView id.
     */
    private fun shownText(activity: CustumDrawerActivity) = (activity.findViewById(R.id.textView) as TextView).text.toString()

    @Test
    fun opensOnAssignmentWithTheTaskCountsAndListsTheMenu() {
        val activity = openDrawerScreen()
        // The text starts empty and is filled by the Task reply, so a non-empty text is the wait
        // condition.
        waitFor { shownText(activity).isNotEmpty() }
        assertEquals("Installs: 5, left 2\nClicks: 10, left 4\nViews: 8, left 3", shownText(activity))
        val menu = activity.mRecyclerView
        // Ten menu rows; the last, at position 9, is LogOff and must be scrolled into view before
        // its holder exists.
        assertEquals(10, menu.adapter!!.itemCount)
        menu.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("LogOff", (menu.findViewHolderForAdapterPosition(9)!!.itemView as TextView).text)
        // Tapping another page and then back rebuilds Assignment, which calls Task again.
        tapRow(1)
        tapRow(0)
        assertEquals("Assignment", activity.supportActionBar!!.title)
        waitFor { shownText(activity).startsWith("Installs") }
    }

    @Test
    fun pocketBagShowsBalanceEarnedAndUsed() {
        val activity = openDrawerScreen()
        tapRow(1)
        assertEquals("Pocket Bag", activity.supportActionBar!!.title)
        waitFor { shownText(activity).startsWith("Balance") }
        assertEquals("Balance: 500\nAll earned: 800\nUsed: 300", shownText(activity))
    }

    @Test
    fun redeemShowsTheAmountAndSendsAWithdrawRequest() {
        val activity = openDrawerScreen()
        tapRow(2)
        val redeemable = activity.findViewById(R.id.tvRedeemable) as TextView
        waitFor { redeemable.text.isNotEmpty() }
        assertEquals("Redeemable: 500 (plan PLAN-100)", redeemable.text.toString())
        val amount = activity.findViewById(R.id.etAmount) as EditText
        (activity.findViewById(R.id.etOperator) as EditText).setText("Airtel")
        // 600 is over the balance of 500, so the server refuses and its info is toasted.
        amount.setText("600")
        (activity.findViewById(R.id.btnRedeem) as Button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Requested amount is over your balance of 500", ShadowToast.getTextOfLatestToast())
        amount.setText("200")
        (activity.findViewById(R.id.btnRedeem) as Button).performClick()
        // 200 is accepted, and the server's first user drops from 500 to 300.
        waitFor { ShadowToast.getTextOfLatestToast() == "Request of 200 submitted" }
        assertEquals(300, server.data.users[0].balance)
    }

    @Test
    fun redeemStatementAndMyChainListTheRows() {
        val activity = openDrawerScreen()
        tapRow(3)
        assertEquals("Redeem Statement", activity.supportActionBar!!.title)
        var list = activity.findViewById(R.id.listView) as ListView
        waitFor { list.adapter != null }
        // Rows follow the fragment's format: number, date, amount and the given flag.
        assertEquals(listOf("1. 2026-12-01  200  given: Yes", "2. 2026-12-08  100  given: No"),
                (0 until list.adapter.count).map { list.adapter.getItem(it) })
        tapRow(4)
        assertEquals("My Chain", activity.supportActionBar!!.title)
        list = activity.findViewById(R.id.listView) as ListView
        waitFor { list.adapter != null }
        assertEquals(listOf("Ravi (9000000002)  referred: 0", "Meena (9000000003)  referred: 0"),
                (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // An error reply has no list: both pages show its ex.
        LoginPrefe(context).setKEY_UId("99")
        tapRow(3)
        tapRow(4)
        // Two toasts are expected, one per page, since each reply lacks its list.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertTrue(ShadowToast.showedToast("Unknown user"))
        assertEquals("Unknown user", ShadowToast.getTextOfLatestToast())
    }
}
