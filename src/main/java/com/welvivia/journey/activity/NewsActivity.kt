/*
 * Lists the notes from the Notifications call in a ListView, one text row per note. The call needs
 * no user id, and the adapter is attached only after the reply arrives. A reply without a list
 * toasts its ex, and a failed call toasts a fixed message.
 */
package com.welvivia.journey.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.welvivia.journey.R
import com.welvivia.journey.model.NotiResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notes of the Notifications call, one row each.
 */
class NewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_view)
        val listView = findViewById(R.id.listView) as ListView
        // The call is made once per creation; a recreated activity, for example after rotation,
        // sends it again.
        CustumDrawerActivity().getInterfaceService().Notification().enqueue(object : Callback<NotiResponce> {
            override fun onResponse(call: Call<NotiResponce>, response: Response<NotiResponce>) {
                val noti = response.body()!!
                // An error reply has no list; its ex is shown instead.
                val notes = noti.getNotificationlists()?.map { it.note }
                        ?: return Toast.makeText(this@NewsActivity, noti.ex, Toast.LENGTH_LONG).show()
                // Rows are the note strings as given, in reply order.
                listView.adapter = ArrayAdapter(this@NewsActivity, android.R.layout.simple_list_item_1, notes)
            }

            override fun onFailure(call: Call<NotiResponce>, t: Throwable) {
                Toast.makeText(this@NewsActivity, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
    }
}
