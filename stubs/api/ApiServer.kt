/*
 * Stand-in for the API server behind ApiInterface, which can't be had here. It answers the twelve
 * paths from its state, loaded from data.json beside this file (users linked by referral codes,
 * balances, task counts, withdraw requests, notes and links); SignUp, WithdrawAppeal and
 * AlternateDt change that state in memory. It listens on 127.0.0.1 at the port of the build
 * setting api.port, where MainString() points. On its own: mvn -q test-compile exec:java
 */
package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.LocalDate

class User {
    var mUsr = ""
    var signinId = ""
    var signinPwd = ""
    var mUsrName = ""
    var mUsrReferal = "" // this user's own code, which others give at sign-up
    var referredBy = ""
    var balance = 0
    var earned = 0
    var tasks = mutableMapOf<String, Int>()
    var requests = mutableListOf<Map<String, String>>()
}

class Data {
    var plan = ""
    var tasks = mapOf<String, Int>() // each task's count for a day
    var links = mapOf<String, Map<String, String>>()
    var notes = listOf<String>()
    var users = mutableListOf<User>()
}

class ApiServer(port: Int = System.getProperty("api.port").toInt()) {
    val data: Data = Gson().fromJson(File("stubs/api/data.json").readText(), Data::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val body = Gson().fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
            val reply = synchronized(data) { answer(exchange.requestURI.path.removePrefix("/"), body ?: JsonObject()) }
            val bytes = Gson().toJson(reply).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun children(referral: String) = data.users.filter { it.referredBy == referral }

    // A new day: every task count starts again from the day's total.
    private fun newDay(user: User) {
        for ((task, total) in data.tasks) {
            user.tasks[task + "Tot"] = total
            user.tasks[task + "Left"] = total
        }
    }

    private fun answer(path: String, body: JsonObject): Any? {
        fun field(name: String) = body.get(name)?.asString ?: ""
        when (path) {
            "SignUp" -> {
                if (data.users.any { it.signinId == field("signinId") }) {
                    return mapOf("flag" to "0", "info" to "This mobile is already registered")
                }
                val user = User()
                user.mUsr = (data.users.size + 1).toString()
                user.signinId = field("signinId")
                user.signinPwd = field("signinPwd")
                user.mUsrName = field("firstName")
                user.mUsrReferal = "JRN%03d".format(data.users.size + 1)
                user.referredBy = field("mUsrReferal")
                newDay(user)
                data.users.add(user)
                return mapOf("flag" to "1", "info" to "Registered")
            }
            "SignIn" -> {
                val user = data.users.find { it.signinId == field("signinId") && it.signinPwd == field("signinPwd") }
                        ?: return mapOf("flag" to "0", "info" to "Wrong mobile or password")
                return mapOf("flag" to "1", "info" to "Welcome", "mUsr" to user.mUsr, "mUsrReferal" to user.mUsrReferal)
            }
            "Subscribe", "JoinTelegram" -> return data.links[path] ?: mapOf<String, String>()
            "Notifications" -> return mapOf("Notificationlist" to data.notes.map { mapOf("Note" to it) })
        }
        val user = data.users.find { it.mUsr == field("mUsr") } ?: return mapOf("flag" to "0", "info" to "Unknown user", "ex" to "Unknown user")
        return when (path) {
            "ChildTree" -> mapOf("Childs" to children(user.mUsrReferal).map {
                mapOf("mUsrName" to it.mUsrName, "mUsr" to it.mUsr, "signinId" to it.signinId, "child" to children(it.mUsrReferal).size)
            })
            "TaskResult" -> user.tasks
            "Remuneration" -> mapOf("RechargeAmt" to user.balance, "PRID" to data.plan, "flag" to "1")
            "EarnData" -> mapOf("EnCrntBal" to user.balance, "EnAll" to user.earned, "EnUsed" to user.earned - user.balance)
            "WdAppealList" -> mapOf("WdAppealList" to user.requests)
            "WithdrawAppeal" -> {
                val amount = field("Enamt").toIntOrNull() ?: 0
                if (amount !in 1..user.balance) return mapOf("info" to "Requested amount is over your balance of ${user.balance}")
                user.balance -= amount
                user.requests.add(mapOf("No" to "${user.requests.size + 1}", "Date" to "${LocalDate.now()}", "ReqstAmt" to "$amount", "IsGiven" to "No"))
                mapOf("info" to "Request of $amount submitted")
            }
            "AlternateDt" -> {
                newDay(user)
                mapOf("flag" to "1")
            }
            else -> null
        }
    }
}

fun main() {
    ApiServer()
    println("API stand-in listening on 127.0.0.1:" + System.getProperty("api.port"))
}
