/*
 * Declares the app's Retrofit endpoints: each method POSTs to a relative path resolved against the
 * base URL of the Retrofit instance that builds this interface, and returns a Call that sends
 * nothing until it is executed or enqueued, and runs only once. Request objects are encoded as the
 * body by the converter configured on that instance, and replies are decoded into the matching
 * model class. Several endpoints share request or response types, so changing one model affects
 * every call that names it.
 */
package com.welvivia.journey.retrofit

import com.gadjet.comic.model.RegisterRequest1
import com.welvivia.journey.model.DateRequest
import com.welvivia.journey.model.DateResponce
import com.welvivia.journey.model.GroupRequest
import com.welvivia.journey.model.GroupResponce
import com.welvivia.journey.model.HistoryRequest
import com.welvivia.journey.model.HistoryResponce
import com.welvivia.journey.model.LoginRequest
import com.welvivia.journey.model.LoginResponce
import com.welvivia.journey.model.NotiResponce
import com.welvivia.journey.model.ProfitRequest
import com.welvivia.journey.model.ProfitResponce
import com.welvivia.journey.model.RechargeRequest
import com.welvivia.journey.model.RechargeResponce
import com.welvivia.journey.model.RegisterResponce
import com.welvivia.journey.model.RemunerationResponce
import com.welvivia.journey.model.SubScribeRequest
import com.welvivia.journey.model.SubScribeResponce
import com.welvivia.journey.model.TaskRequest
import com.welvivia.journey.model.TaskResponce
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiInterface {

    /**
     * SignUp takes RegisterRequest1 rather than the RegisterRequest model, and sets no explicit
     * headers, so its content type comes from the converter alone.
     */
    @POST("SignUp")
    fun Register(@Body registerRequest1: RegisterRequest1): Call<RegisterResponce>

    @POST("SignIn")
    fun Login(@Body loginRequest: LoginRequest): Call<LoginResponce>

    /**
     * Retrofit uses the Content-Type named here in place of the one the converter attaches to the
     * body; cache-control is sent as given.
     */
    @POST("ChildTree")
    @Headers("Content-Type: application/json","cache-control:no-cache")
    fun Group(@Body groupRequest: GroupRequest): Call<GroupResponce>

    @POST("AlternateDt")
    fun DateChange(@Body dateRequest: DateRequest): Call<DateResponce>

    /**
     * Remuneration and Task send the same TaskRequest body but decode into different reply types.
     */
    @POST("Remuneration")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun Remuneration(@Body taskRequest: TaskRequest): Call<RemunerationResponce>

    @POST("TaskResult")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun Task(@Body taskRequest: TaskRequest): Call<TaskResponce>


    @POST("WdAppealList")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun History(@Body historyRequest: HistoryRequest): Call<HistoryResponce>


    @POST("WithdrawAppeal")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun Recharge(@Body rechargeRequest: RechargeRequest): Call<RechargeResponce>


    @POST("EarnData")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun Profit(@Body profitRequest: ProfitRequest): Call<ProfitResponce>


    @POST("Subscribe")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun SubSCribe(@Body subScribeRequest: SubScribeRequest): Call<SubScribeResponce>


    @POST("JoinTelegram")
    @Headers("Content-Type: application/json", "cache-control:no-cache")
    fun Jointelegram(@Body subScribeRequest: SubScribeRequest): Call<SubScribeResponce>

    /**
     * Takes no body parameter, so Retrofit sends an empty POST body.
     */
    @POST("Notifications")
    fun Notification(): Call<NotiResponce>

}
