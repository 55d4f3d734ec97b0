/*
 * Shows the Redeem Statement as a ListView filled from the History call for the signed-in user's
 * id. The empty list is returned at once, and the callback later attaches an ArrayAdapter of one
 * formatted string per withdraw entry. It must run inside CustumDrawerActivity, which supplies the
 * API service.
 */
package com.welvivia.journey.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.welvivia.journey.R
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.helper.LoginPrefe
import com.welvivia.journey.model.HistoryRequest
import com.welvivia.journey.model.HistoryResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Redeem Statement: one row per withdraw request.
 */
class FragmentHistory : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = inflater.inflate(R.layout.list_view, container, false) as ListView
        val historyRequest = HistoryRequest()
        historyRequest.setmUsr(LoginPrefe(listView.context).getKEY_UId())
        (activity as CustumDrawerActivity).getInterfaceService().History(historyRequest).enqueue(object : Callback<HistoryResponce> {
            override fun onResponse(call: Call<HistoryResponce>, response: Response<HistoryResponce>) {
                val history = response.body()!!
                // An error reply has no list; its ex is shown instead.
                val rows = history.getWdAppealLists()?.map {
                    "${it.no}. ${it.date}  ${it.reqstAmt}  given: ${it.getIsGiven()}"
                } ?: return Toast.makeText(listView.context, history.ex, Toast.LENGTH_LONG).show()
                // Reached only when the list exists; a row reads like "1. <date>  200  given:
                // Yes". The early return leaves an error reply's list without an adapter.
                listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_1, rows)
            }

            // A transport failure toasts a fixed text instead of any server message.
            override fun onFailure(call: Call<HistoryResponce>, t: Throwable) {
                Toast.makeText(listView.context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
        return listView
    }
}
