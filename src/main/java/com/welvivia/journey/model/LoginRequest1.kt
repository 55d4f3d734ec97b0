/*
 * Sign-in request seeded from the same native functions as LoginRequest. It differs in carrying
 * @Expose on signinPwd, mUsrImei and alter.
 */
package com.welvivia.journey.model

import com.google.gson.annotations.Expose

class LoginRequest1 {
     companion object{
         // Default field values are supplied by the native library
         init{
             System.loadLibrary("native-lib")
         }
     }

     private var signinId: String? = SigninId()
    external fun SigninId():String

    @Expose
     private var signinPwd: String? = SigninPw()
    external fun SigninPw():String

    @Expose
     private var mUsrImei: String? = UsrImei()
    external fun UsrImei():String

    @Expose
     private var alter: String? = Alter()
    external fun Alter():String

    fun getmUsrImei(): String? {
        return mUsrImei
    }

    fun setmUsrImei(mUsrImei: String) {
        this.mUsrImei = mUsrImei
    }

    fun setAlter(alter: String) {
        this.alter = alter
    }

    fun setSigninPwd(signinPwd: String) {
        this.signinPwd = signinPwd
    }

    fun setSigninId(signinId: String) {
        this.signinId = signinId
    }

}
