/*
 * Shows the Pocket Bag page as one TextView that the Profit call fills for the signed-in user. The
 * view is returned empty, and the callback later writes the current balance, the total earned and
 * the amount used, one per line. On a failed call a toast appears and the text stays empty; the
 * host must be CustumDrawerActivity.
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
import com.welvivia.journey.model.ProfitRequest
import com.welvivia.journey.model.ProfitResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pocket Bag: balance, all earned and used.
 */
class FragmentProfit : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = inflater.inflate(R.layout.text_view, container, false) as TextView
        val profitRequest = ProfitRequest()
        profitRequest.setmUsr(LoginPrefe(textView.context).getKEY_UId())
        (activity as CustumDrawerActivity).getInterfaceService().Profit(profitRequest).enqueue(object : Callback<ProfitResponce> {
            override fun onResponse(call: Call<ProfitResponce>, response: Response<ProfitResponce>) {
                val profit = response.body()!!
                // Example: enCrntBal 500, enAll 800 and enUsed 300 give "Balance: 500\nAll earned:
                // 800\nUsed: 300".
                textView.text = "Balance: ${profit.enCrntBal}\nAll earned: ${profit.enAll}\nUsed: ${profit.enUsed}"
            }

            override fun onFailure(call: Call<ProfitResponce>, t: Throwable) {
                Toast.makeText(textView.context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
        return textView
    }
}
