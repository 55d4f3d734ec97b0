/*
 * Builds the Assignment page as a single TextView and fills it asynchronously from the Task call.
 * The view is returned at once, still empty, and the callback writes three lines of totals and
 * remaining counts when the reply arrives. A failed call shows a toast and leaves the text empty.
 * The host must be CustumDrawerActivity, whose getInterfaceService supplies the API client.
 */
package com.welvivia.journey.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.welvivia.journey.R
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.helper.LoginPrefe
import com.welvivia.journey.model.TaskRequest
import com.welvivia.journey.model.TaskResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Assignment: the user's task counts.
 */
class BlackPaperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = inflater.inflate(R.layout.text_view, container, false) as TextView
        val taskRequest = TaskRequest()
        // The user id comes from the saved session, so this page expects a signed-in user.
        taskRequest.mUsr = LoginPrefe(textView.context).getKEY_UId()
        taskRequest.alter = "0"
        (activity as CustumDrawerActivity).getInterfaceService().Task(taskRequest).enqueue(object : Callback<TaskResponce> {
            override fun onResponse(call: Call<TaskResponce>, response: Response<TaskResponce>) {
                val task = response.body()!!
                // Example: instllTot 5 and instllLeft 2 give the first line "Installs: 5, left 2".
                textView.text = "Installs: ${task.instllTot}, left ${task.instllLeft}\n" +
                        "Clicks: ${task.clikTot}, left ${task.clikLeft}\n" +
                        "Views: ${task.vwTot}, left ${task.vwLeft}"
            }

            override fun onFailure(call: Call<TaskResponce>, t: Throwable) {
                Toast.makeText(textView.context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
        return textView
    }
}
