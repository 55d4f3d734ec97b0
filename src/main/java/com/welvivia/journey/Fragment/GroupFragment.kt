/*
 * Shows My Chain as a ListView filled from the Group call, one row per referred user. The list is
 * returned at once. When the reply arrives, the callback maps each child to a string and attaches
 * an ArrayAdapter, or toasts the reply's ex if the child list is null. The host must be
 * CustumDrawerActivity, which hands out the API service.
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
import com.welvivia.journey.model.GroupRequest
import com.welvivia.journey.model.GroupResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * My Chain: one row per user that this one referred.
 */
class GroupFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = inflater.inflate(R.layout.list_view, container, false) as ListView
        val groupRequest = GroupRequest()
        // The request carries only the saved user id, so the server decides whose chain comes
        // back.
        groupRequest.setmUsr(LoginPrefe(listView.context).getKEY_UId())
        (activity as CustumDrawerActivity).getInterfaceService().Group(groupRequest).enqueue(object : Callback<GroupResponce> {
            override fun onResponse(call: Call<GroupResponce>, response: Response<GroupResponce>) {
                val group = response.body()!!
                // An error reply has no list; its ex is shown instead.
                val rows = group.getChilds()?.map {
                    "${it.getmUsrName()} (${it.signinId})  referred: ${it.child}"
                } ?: return Toast.makeText(listView.context, group.getEx(), Toast.LENGTH_LONG).show()
                // A row reads like "<name> (9000000002)  referred: 0": the user's name, its
                // sign-in id in brackets, then its child field.
                listView.adapter = ArrayAdapter(listView.context, android.R.layout.simple_list_item_1, rows)
            }

            override fun onFailure(call: Call<GroupResponce>, t: Throwable) {
                Toast.makeText(listView.context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
        return listView
    }
}
