/*
 * Sign-in request whose four fields start from native strings, and each setter can replace its
 * field before serialization. With no SerializedName tags, Gson uses the field names as keys.
 */
package com.welvivia.journey.model

class LoginRequest {

    companion object{
        // Default field values are supplied by the native library
        init{
            // The library loads on first class initialization, before any field initializer calls
            // an external function; otherwise those calls would throw UnsatisfiedLinkError.
            System.loadLibrary("native-lib")
        }
    }

    private var signinId:String? = SigninId()

    external fun SigninId():String

     private var signinPwd: String? = SigninPw()
     external fun SigninPw():String

     private var mUsrImei: String? = UsrImei()
    external fun UsrImei():String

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
