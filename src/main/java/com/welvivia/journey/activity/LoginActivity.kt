/*
 * Starts the app: a saved session sends the user straight to CustumDrawerActivity, otherwise the
 * sign-in form is shown. A tap on the button passes the typed mobile and password to Login, which
 * shows a progress dialog, posts them to the Login call and dismisses the dialog in either
 * callback. A reply flag of "1" saves the mobile, user id, password and referral code in
 * LoginPrefe, marks the user signed in and opens the drawer. Any other flag toasts the server's
 * info.
 */
package com.welvivia.journey.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.welvivia.journey.R
import com.welvivia.journey.helper.AppUtils
import com.welvivia.journey.helper.LoginPrefe
import com.welvivia.journey.model.LoginRequest
import com.welvivia.journey.model.LoginResponce
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher: goes straight to the drawer when a session is saved, else signs the user in.
 */
class LoginActivity : AppCompatActivity() {
    private var loginPreference: LoginPrefe? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPreference = LoginPrefe(this)
        // The check runs before setContentView, so a signed-in start never inflates the form.
        if (loginPreference!!.islogin()) {
            openDrawer()
            return
        }
        setContentView(R.layout.activity_login)
        val etMobile = findViewById(R.id.etMobile) as EditText
        val etPassword = findViewById(R.id.etPassword) as EditText
        (findViewById(R.id.btnLogin) as Button).setOnClickListener({
            Login(etMobile.text.toString(), etPassword.text.toString())
        })
    }

    fun Login(mobile: String, password: String) {
        // Shown before the call and dismissed in both callbacks, so it lasts exactly one round
        // trip.
        AppUtils.progressDialog(this@LoginActivity)
        val loginRequest = LoginRequest()
        loginRequest.setSigninId(mobile)
        loginRequest.setSigninPwd(password)
        // The drawer screen builds the app's Retrofit client on the native base URL.
        CustumDrawerActivity().getInterfaceService().Login(loginRequest).enqueue(object : Callback<LoginResponce> {
            override fun onResponse(call: Call<LoginResponce>, response: Response<LoginResponce>) {
                AppUtils.dismissProgressDialog()
                val loginResponce = response.body()!!
                // The flag comes back as a string; only "1" counts as success.
                if (loginResponce.getFlag() == "1") {
                    loginPreference!!.setKey_MOb(mobile)
                    loginPreference!!.setKEY_UId(loginResponce.getmUsr()!!)
                    loginPreference!!.setKey_Pass(password)
                    loginPreference!!.setKEY_Referral(loginResponce.getmUsrReferal()!!)
                    loginPreference!!.setUserlogin(true)
                    openDrawer()
                } else {
                    Toast.makeText(this@LoginActivity, loginResponce.getInfo(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<LoginResponce>, t: Throwable) {
                AppUtils.dismissProgressDialog()
                Toast.makeText(this@LoginActivity, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
    }

    private fun openDrawer() {
        startActivity(Intent(this@LoginActivity, CustumDrawerActivity::class.java))
        // finish removes the login screen from the back stack, so Back from the drawer does not
        // return to it.
        finish()
    }
}
