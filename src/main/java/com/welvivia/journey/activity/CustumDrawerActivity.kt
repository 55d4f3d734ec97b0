/*
 * Hosts the app's main screen, where a navigation drawer of ten text entries drives the content
 * area. A tap on a drawer row is caught by an item touch listener and mapped by row position to
 * one action: show a fragment in flContent, fetch a link from the server and open it, open the
 * store page, share a referral message, or ask to log out. Network actions build a Retrofit client
 * whose base URL comes from a native function, so the native library is loaded when the class is
 * first used. Back press closes an open drawer first and otherwise moves on to NewsActivity.
 */
package com.welvivia.journey.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.Toast

import com.welvivia.journey.Adapter.DrawerAdapter
import com.welvivia.journey.Fragment.BlackPaperFragment
import com.welvivia.journey.Fragment.FragmentHistory
import com.welvivia.journey.Fragment.FragmentProfit
import com.welvivia.journey.Fragment.GroupFragment
import com.welvivia.journey.Fragment.RecahrgeFragment
import com.welvivia.journey.R
import com.welvivia.journey.helper.AppUtils
import com.welvivia.journey.helper.LoginPrefe
import com.welvivia.journey.model.SubScribeRequest
import com.welvivia.journey.model.SubScribeResponce
import com.welvivia.journey.retrofit.ApiInterface
import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener
import com.shashank.sony.fancydialoglib.Icon

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CustumDrawerActivity : AppCompatActivity() {
    private var mDrawerLayout: DrawerLayout? = null
    /**
     * Holds the fragment most recently created for a drawer choice; it is reassigned on each
     * choice and only ever handed to changeFragment.
     */
    private var fragment1: Fragment? = null
    /**
     * Row order here is the contract with onInterceptTouchEvent, which matches on index: index 0
     * "Assignment" opens BlackPaperFragment, index 9 "LogOff" asks to log out, so reordering or
     * inserting entries means renumbering every branch there.
     */
    private val menuItem = arrayOf("Assignment", "Pocketbag", "Redeem", "Redeem Statement", "My Chain", "SubScribe & Earn", "Join Telegram & Earn", "Rate Us", "Share App", "LogOff")
    /**
     * Null until onCreate runs; the click handlers and network callbacks dereference it with !!,
     * so they rely on onCreate having finished first.
     */
    private var loginPreference: LoginPrefe? = null
    /**
     * This screen's own menu, assigned in onCreate, so a finished screen's views are not kept.
     * Reading it before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView

    /**
     * Order matters: the layout must be set before any findViewById, and the toolbar must become
     * the support action bar before the drawer branches call supportActionBar!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custum_drawer)
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        loginPreference = LoginPrefe(this)

        mDrawerLayout = findViewById(R.id.drawer_layout) as DrawerLayout
        // The toggle links the toolbar's navigation icon to the drawer; the two string resources
        // are the open and close descriptions it announces.
        val actionBarDrawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        mDrawerLayout!!.addDrawerListener(actionBarDrawerToggle)
        // syncState makes the toolbar icon match the drawer's present open or closed state right
        // after the listener is attached.
        actionBarDrawerToggle.syncState()

        val navigationView = findViewById(R.id.nav_view) as NavigationView
        val lilogout = findViewById(R.id.lilogout) as LinearLayout
        // A fixed logout row outside the list opens the same confirm dialog as drawer entry 9,
        // only with different colours.
        lilogout.setOnClickListener({
            FancyAlertDialog.Builder(this@CustumDrawerActivity)
                    .setTitle("Alert")
                    .setBackgroundColor(Color.parseColor("#000000"))  //Don't pass R.color.colorvalue
                    .setMessage("Do you really want to Logout ?")
                    .setNegativeBtnText("Cancel")
                    .setPositiveBtnBackground(Color.parseColor("#000000"))  //Don't pass R.color.colorvalue
                    .setPositiveBtnText("Ok")
                    .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                    .setAnimation(Animation.SIDE)
                    .isCancellable(true)
                    .setIcon(R.drawable.ic_star_border_black_24dp, Icon.Visible)
                    .OnPositiveClicked(object : FancyAlertDialogListener {
                        // Confirming clears the stored session, starts LoginActivity with
                        // CLEAR_TOP and NEW_TASK, and finishes this screen so Back cannot return
                        // to it.
                        override fun OnClick() {
                            loginPreference!!.clearSession()
                            val intent = Intent(this@CustumDrawerActivity, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                    })
                    .OnNegativeClicked(object : FancyAlertDialogListener {
                        // Left empty on purpose in effect: Cancel only closes the dialog and keeps
                        // the session.
                        override fun OnClick() {

                        }
                    })
                    .build()
        })

        mRecyclerView = findViewById(R.id.drawerRecyclerView) as RecyclerView
        val mAdapter: DrawerAdapter = DrawerAdapter(menuItem)
        // Only onSingleTapUp returns true, so the detector reports true on the up event of a tap
        // and false for presses, scrolls and flings; this is what makes a choice fire once per
        // tap.
        val mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })
        // Shows the Assignment content at start, the same fragment entry 0 opens.
        fragment1 = BlackPaperFragment()
        changeFragment(fragment1!!)
        // One span, vertical and not reversed, so the drawer menu lays out as a plain vertical list.
        mRecyclerView.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            // Runs for every touch on the list; it acts only when a row is under the finger and
            // the detector says a tap just ended. For example a tap on the third row gives
            // position 2, which sets the title "Redeem" and shows RecahrgeFragment.
            override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
                val child = mRecyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    // The drawer is closed before the action so the chosen screen or dialog is not
                    // hidden behind it.
                    mDrawerLayout!!.closeDrawers()
                    // The row's position in the adapter, which matches its index in menuItem.
                    val position = mRecyclerView.getChildPosition(child)
                    if (position == 0) {
                        supportActionBar!!.setTitle("Assignment")
                        fragment1 = BlackPaperFragment()
                        changeFragment(fragment1!!)
                    }
                    if (position == 1) {
                        supportActionBar!!.setTitle("Pocket Bag")
                        fragment1 = FragmentProfit()
                        changeFragment(fragment1!!)

                    }
                    if (position == 2) {
                        supportActionBar!!.setTitle("Redeem")
                        fragment1 = RecahrgeFragment()
                        changeFragment(fragment1!!)
                    }
                    if (position == 3) {
                        supportActionBar!!.setTitle("Redeem Statement")
                        fragment1 = FragmentHistory()
                        changeFragment(fragment1!!)

                    }
                    if (position == 4) {
                        supportActionBar!!.setTitle("My Chain")
                        fragment1 = GroupFragment()
                        changeFragment(fragment1!!)
                    }
                    // Entries 5 and 6 set the title first, then only call the server when AppUtils
                    // reports a connection; otherwise a short toast is shown and nothing else
                    // changes.
                    if (position==5){
                        supportActionBar!!.setTitle("SubScribe & Earn")
                        if (AppUtils.isConnAvailable(this@CustumDrawerActivity)) {
                            SubScribePoint()
                        } else {
                            Toast.makeText(this@CustumDrawerActivity, "No internet connection", Toast.LENGTH_SHORT).show()
                        }
                    }
                    if (position==6){
                        supportActionBar!!.setTitle("Join Telegram & Earn")
                        if (AppUtils.isConnAvailable(this@CustumDrawerActivity)) {
                            TelegramPoint()
                        } else {
                            Toast.makeText(this@CustumDrawerActivity, "No internet connection", Toast.LENGTH_SHORT).show()
                        }

                    }

                     // Opens this app's store page, built from the runtime packageName, with
                     // whatever app handles ACTION_VIEW for that link.
                     if (position == 7){
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        val i = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(i)
                    }
                    if (position == 8) {
                        // With a stored code ABC the shared text reads "Let me introduce  <app
                        // name>  Here is my referral code is:  ABC .You should try it here:" and
                        // the store link is appended directly after the colon.
                        val text = "Here is my referral code is:  " + loginPreference!!.getKEY_Referral() + " " + "." + "You should try it here:"
                        val textlink = "Let me introduce  " +  getString(R.string.app_name) + "  " + text
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, textlink + "https://play.google.com/store/apps/details?id=" + this@CustumDrawerActivity.packageName)
                        // The chooser lets the user pick the target app on every share instead of
                        // using a remembered default.
                        startActivity(Intent.createChooser(shareIntent, "Share link!"))

                    }
                    // Same logout confirmation as the fixed lilogout row, with the same
                    // clear-session and restart flow.
                    if (position == 9) {
                        FancyAlertDialog.Builder(this@CustumDrawerActivity)
                                .setTitle("Alert")
                                .setBackgroundColor(Color.parseColor("#303F9F"))  //Don't pass R.color.colorvalue
                                .setMessage("Do you really want to Logout ?")
                                .setNegativeBtnText("Cancel")
                                .setPositiveBtnBackground(Color.parseColor("#FF4081"))  //Don't pass R.color.colorvalue
                                .setPositiveBtnText("Ok")
                                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                                .setAnimation(Animation.SIDE)
                                .isCancellable(true)
                                .setIcon(R.drawable.ic_star_border_black_24dp, Icon.Visible)
                                .OnPositiveClicked(object : FancyAlertDialogListener {
                                    override fun OnClick() {
                                        loginPreference!!.clearSession()
                                        val intent = Intent(this@CustumDrawerActivity, LoginActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                        finish()
                                    }
                                })
                                .OnNegativeClicked(object : FancyAlertDialogListener {
                                    override fun OnClick() {

                                    }
                                })
                                .build()
                    }
                    // Returning true consumes the tap, so the RecyclerView does not handle this
                    // event itself.
                    return true
                }
                // Returning false for anything that is not a completed tap on a row lets the list
                // scroll and fling normally.
                return false
            }

        })
    }

    /**
     * Shows a progress dialog, then sends the request asynchronously; on HTTP 200 it opens the
     * link from the response body, on any other code it shows "Server Error". Retrofit on Android
     * delivers these callbacks on the main thread, so the toasts and startActivity calls run
     * there.
     */
    fun SubScribePoint() {
        AppUtils.progressDialog(this@CustumDrawerActivity)
        val mAPIService = getInterfaceService()
        val subScribeRequest = SubScribeRequest()
        subScribeRequest.mUsr = "0"
        mAPIService.SubSCribe(subScribeRequest).enqueue(object : Callback<SubScribeResponce> {
            override fun onResponse(call: Call<SubScribeResponce>, response: Response<SubScribeResponce>) {
                try {
                    if (response.code() == 200) {
                        AppUtils.dismissProgressDialog()
                        val subscribeResponce: SubScribeResponce? = response.body()
                        // A null body or link makes this throw; the exception goes to the catch
                        // block below instead of reaching the caller.
                        val uri = Uri.parse(subscribeResponce!!.link)
                        val i = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(i)
                    } else {
                        AppUtils.dismissProgressDialog()
                        Toast.makeText(this@CustumDrawerActivity, "Server Error", Toast.LENGTH_LONG).show()
                    }
                } catch (ex: Exception) {
                    // Hands the exception to AppUtils with the tag "Subscribe" and the stored
                    // mobile key.
                    AppUtils.GetException1(this@CustumDrawerActivity,
                            ex, "Subscribe", loginPreference!!.key_MOb)

                }
            }

            override fun onFailure(call: Call<SubScribeResponce>, t: Throwable) {
                // Called for transport errors such as no response at all; it cancels the call,
                // dismisses the dialog and reports a generic error.
                call.cancel()
                AppUtils.dismissProgressDialog()
                Toast.makeText(this@CustumDrawerActivity, "Server Error", Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * Puts the given fragment into flContent, replacing whatever fragment was there.
     */
    fun changeFragment(fragment: Fragment) {
        var fragment = fragment
        // fragmentClass is never set, so the given fragment is always the one shown
        var fragmentClass: Class<*>? = null
        try {
            fragment = fragmentClass!!.newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // replace removes the previous fragment, and no back stack entry is added, so Back never
        // steps through earlier drawer choices and goes straight to onBackPressed's logic; commit
        // is applied asynchronously by the fragment manager.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.flContent, fragment)
                .commit()
    }

    companion object {
        /**
         * Loads native-lib when the class is first initialised, which must happen before
         * MainString is called or that call fails with UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("native-lib")
        }
    }

    /**
     * Mirrors SubScribePoint step for step, except it calls Jointelegram and reports exceptions
     * under the tag "JoinTelegram".
     */
    fun TelegramPoint() {
        AppUtils.progressDialog(this@CustumDrawerActivity)
        val mAPIService = getInterfaceService()
        val subScribeRequest = SubScribeRequest()
        subScribeRequest.mUsr = "0"
        mAPIService.Jointelegram(subScribeRequest).enqueue(object : Callback<SubScribeResponce> {
            override fun onResponse(call: Call<SubScribeResponce>, response: Response<SubScribeResponce>) {
                try {
                    if (response.code() == 200) {
                        AppUtils.dismissProgressDialog()
                        val subscribeResponce: SubScribeResponce? = response.body()
                        // As in SubScribePoint, a null body or link throws here and is handled by
                        // the catch block.
                        val uri = Uri.parse(subscribeResponce!!.link)
                        val i = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(i)
                    } else {
                        AppUtils.dismissProgressDialog()
                        Toast.makeText(this@CustumDrawerActivity, "Server Error", Toast.LENGTH_LONG).show()
                    }
                } catch (ex: Exception) {
                    AppUtils.GetException1(this@CustumDrawerActivity,
                            ex, "JoinTelegram", loginPreference!!.key_MOb)

                }
            }

            override fun onFailure(call: Call<SubScribeResponce>, t: Throwable) {
                // Same failure handling as SubScribePoint: cancel, dismiss the dialog, show
                // "Server Error".
                call.cancel()
                AppUtils.dismissProgressDialog()
                Toast.makeText(this@CustumDrawerActivity, "Server Error", Toast.LENGTH_LONG).show()
            }
        })

    }

    /**
     * With the drawer open, Back only closes it; otherwise it opens NewsActivity and finishes this
     * screen, so Back leaves this screen rather than exiting the task.
     */
    override fun onBackPressed() {
        val drawer = findViewById(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else{
            startActivity(Intent(this@CustumDrawerActivity,NewsActivity::class.java))
            finish()
        }
    }

    /**
     * Builds a new Retrofit client on each call, using the native base URL and Gson to map JSON
     * into SubScribeResponce.
     */
    fun getInterfaceService(): ApiInterface {

        return Retrofit.Builder()
                .baseUrl(MainString())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface::class.java)
    }

    /**
     * Implemented in native-lib; its returned string is used only as the Retrofit base URL.
     */
    external fun MainString(): String

}
