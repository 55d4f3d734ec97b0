/*
 * Builds the Redeem page: it loads the redeemable amount and plan once when the view is created,
 * then sends a withdraw request each time the button is tapped. Both calls go through the API
 * service of the hosting CustumDrawerActivity and use the signed-in user's id. The Remuneration
 * reply stores its PRID in a field that the click handler reads later, so the two callbacks share
 * that state.
 */
package com.welvivia.journey.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.welvivia.journey.R
import com.welvivia.journey.activity.CustumDrawerActivity
import com.welvivia.journey.helper.LoginPrefe
import com.welvivia.journey.model.RechargeRequest
import com.welvivia.journey.model.RechargeResponce
import com.welvivia.journey.model.RemunerationResponce
import com.welvivia.journey.model.TaskRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Redeem: the redeemable amount and plan, and a withdraw request of an entered amount.
 */
class RecahrgeFragment : Fragment() {
    /**
     * Null until the Remuneration reply arrives; a tap before then sends a request with a null
     * PRID, and a failed load keeps it null.
     */
    private var PRID: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recharge, container, false)
        val tvRedeemable = view.findViewById(R.id.tvRedeemable) as TextView
        val etAmount = view.findViewById(R.id.etAmount) as EditText
        val etOperator = view.findViewById(R.id.etOperator) as EditText
        val loginPreference = LoginPrefe(view.context)
        // Fetched once and reused by the click listener, so every redeem goes through the same
        // service object.
        val mAPIService = (activity as CustumDrawerActivity).getInterfaceService()
        val taskRequest = TaskRequest()
        taskRequest.mUsr = loginPreference.getKEY_UId()
        taskRequest.alter = "0"
        mAPIService.Remuneration(taskRequest).enqueue(object : Callback<RemunerationResponce> {
            override fun onResponse(call: Call<RemunerationResponce>, response: Response<RemunerationResponce>) {
                val remuneration = response.body()!!
                PRID = remuneration.PRID
                tvRedeemable.text = "Redeemable: ${remuneration.rechargeAmt} (plan ${remuneration.PRID})"
            }

            override fun onFailure(call: Call<RemunerationResponce>, t: Throwable) {
                Toast.makeText(view.context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
        (view.findViewById(R.id.btnRedeem) as Button).setOnClickListener({
            val rechargeRequest = RechargeRequest()
            rechargeRequest.mUsr = loginPreference.getKEY_UId()
            // Amount and operator are sent as typed text and the server judges them, e.g. 600
            // against a balance of 500 comes back refused in info.
            rechargeRequest.enamt = etAmount.text.toString()
            rechargeRequest.PRID = PRID
            rechargeRequest.opId = etOperator.text.toString()
            // The sign-in id is the mobile saved at sign-in, not a field of this page.
            rechargeRequest.signinId = loginPreference.key_MOb
            mAPIService.Recharge(rechargeRequest).enqueue(object : Callback<RechargeResponce> {
                override fun onResponse(call: Call<RechargeResponce>, response: Response<RechargeResponce>) {
                    Toast.makeText(view.context, response.body()!!.info, Toast.LENGTH_LONG).show()
                }

                override fun onFailure(call: Call<RechargeResponce>, t: Throwable) {
                    Toast.makeText(view.context, "Server Error", Toast.LENGTH_LONG).show()
                }
            })
        })
        return view
    }
}
