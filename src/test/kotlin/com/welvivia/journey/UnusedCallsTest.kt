/*
 * Sends registration and the date change, which no screen makes, through the Retrofit service an
 * activity hands out, running each call synchronously with execute() and checking both the reply
 * and the state the next call then sees.
 */
package com.welvivia.journey

import com.gadjet.comic.model.RegisterRequest1
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.model.DateRequest
import com.welvivia.journey.model.GroupRequest
import com.welvivia.journey.model.TaskRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/**
 * SignUp and AlternateDt, which no screen calls, through the app's own Retrofit client.
 */
class UnusedCallsTest : AppTestBase() {
    /**
     * The activity is only built, never set up, so none of its lifecycle callbacks run before the
     * service is taken from it.
     */
    private val mAPIService = Robolectric.buildActivity(CustumDrawerActivity::class.java).get().getInterfaceService()

    @Test
    fun registerAddsAReferredUserOnce() {
        val registerRequest = RegisterRequest1()
        registerRequest.signinId = "9000000009"
        registerRequest.signinPwd = "neha123"
        registerRequest.firstName = "Neha"
        registerRequest.mUsrReferal = "JRN002"
        assertEquals("1", mAPIService.Register(registerRequest).execute().body()!!.flag)
        // The same sign-in id a second time must be refused, so this call depends on the one
        // before it having registered the user.
        val again = mAPIService.Register(registerRequest).execute().body()!!
        assertEquals(listOf("0", "This mobile is already registered"), listOf(again.flag, again.info))

        val groupRequest = GroupRequest()
        groupRequest.setmUsr("2")
        // Neha is expected as the only child of user 2, so the referral code given above must
        // belong to user 2.
        val childs = mAPIService.Group(groupRequest).execute().body()!!.getChilds()!!
        assertEquals(listOf("Neha"), childs.map { it.getmUsrName() })
    }

    @Test
    fun dateChangeStartsANewDayOfTasks() {
        val dateRequest = DateRequest()
        dateRequest.setmUsr("1")
        dateRequest.setAlter("1")
        assertEquals("1", mAPIService.DateChange(dateRequest).execute().body()!!.flag)
        val taskRequest = TaskRequest()
        taskRequest.mUsr = "1"
        taskRequest.alter = "0"
        // Task is called only after DateChange has returned flag "1", since its Left counts are
        // checked against what a fresh day gives.
        val task = mAPIService.Task(taskRequest).execute().body()!!
        assertEquals(listOf("5", "10", "8"), listOf(task.instllLeft, task.clikLeft, task.vwLeft))
    }
}
