/*
 * Common base for the app's activities. It injects dependencies and keeps an EventBus subscription
 * alive from onStart to onStop. In the vestel build flavor it binds to the vendor service. Restart
 * and power events from the bus become UART commands sent to that service. A network listener
 * shows an indicator image while offline, and every setContentView overload raises that image
 * above the layout. Touches first go past MultitouchGestureManager, and F4 closes the app.
 */
package de.weldetia.dsbplayer.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.os.IVestelService
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection

import de.weldetia.dsbplayer.BuildConfig
import de.weldetia.dsbplayer.R
import de.weldetia.dsbplayer.data.event.TurnOffEvent
import de.weldetia.dsbplayer.data.event.TurnOnEvent
import de.weldetia.dsbplayer.data.event.VestelRestartEvent
import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.MultitouchGestureManager
import de.weldetia.dsbplayer.global.NetworkStateManager
import de.weldetia.dsbplayer.util.hideSystemUI

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.slf4j.LoggerFactory

abstract class BaseActivity : AppCompatActivity(), NetworkStateManager.NetworkStateListener{
    @Inject
    protected lateinit var sharedPrefs: SharedPreferences
    private val LOG = LoggerFactory.getLogger(BaseActivity::class.java)!!
    protected var mService: IVestelService? = null
    protected var mServiceConnection: ServiceConnection? = null

    override fun onStart(){
        super.onStart()
        // Bus events arriving while the activity is stopped are not delivered to the handlers
        // below.
        EventBus.getDefault().register(this)
    }

    override fun onStop(){
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that sharedPrefs is set before it is read a few
        // lines down.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // This must happen before any setContentView, which subclasses call after this method
        // returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // build flavor compared against the vestel flavor
        if(BuildConfig.FLAVOR_api == "vestel") connectToVestelService()
        // The listener is added only when the preference is on (default true). onDestroy removes
        // it either way.
        if(sharedPrefs.getBoolean("offline_indicator", true)) NetworkStateManager.addListener(this, listener=this)
    }

    override fun onDestroy() {
        if(BuildConfig.FLAVOR_api == "vestel") disconnectVestelService()
        NetworkStateManager.removeListener(this, listener=this)
        super.onDestroy()
    }

    /**
     * All three overloads funnel into onContentViewSet, so the indicator is raised whichever one a
     * subclass uses.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        onContentViewSet()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        onContentViewSet()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        onContentViewSet()
    }

    private fun onContentViewSet() {
        initNetworkIndicator()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.hideSystemUI()
    }



    private fun connectToVestelService() {
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                LOG.debug("Vestel Service connected!")
                // mService stays null until this callback fires and again after a disconnect.
                // Commands sent in that window return null.
                mService = IVestelService.Stub.asInterface(service)
                LOG.debug("Vestel Service interface [" + mService + "]")
            }

            override fun onServiceDisconnected(name: ComponentName) {
                LOG.debug("Vestel Service disconnected!")
                mService = null
            }
        }
        // Binds by the implicit action inside package "android". BIND_AUTO_CREATE starts the
        // service if it is not running.
        mServiceConnection?.let { bindService(Intent("VestelServiceConnector").setPackage("android"), it, Context.BIND_AUTO_CREATE) }
    }

    private fun disconnectVestelService() {
        LOG.debug("disconnectVestelService")
        // Unbinds only if a connection object was created, which happens only in the vestel
        // flavor.
        if (mServiceConnection != null) {
            LOG.debug("Unbind service")
            unbindService(mServiceConnection!!)
        }
    }

    /**
     * Returns the service's reply, or null when no service is bound.
     */
    fun executeUartCommand(command: String): String? {
        return mService?.sendCustomUartCommand(command)
    }

    private fun initNetworkIndicator(){
        // Layouts without the indicator image skip this. z = 99 draws it above its siblings.
        findViewById<ImageView>(R.id.image_network_indicator)?.apply{
            this.z = 99f
            this.bringToFront()
        }
    }

    fun setNetworkIndicatorVisibility(visible:  Boolean){
        // The view change is posted to the main thread, so this can be called from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            val networkIndicator = findViewById<ImageView>(R.id.image_network_indicator)
            networkIndicator?.apply{
                this.visibility = if(visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * A visible indicator means offline: it is hidden when the network comes back and shown when
     * it is lost.
     */
    override fun onNetworkAvailable(){
        setNetworkIndicatorVisibility(false)
    }

    override fun onNetworkUnavailable(){
        setNetworkIndicatorVisibility(true)
    }


    /**
     * Restart, turn-on and turn-off events map to the UART commands "RST", "TON" and "TOF".
     */
    @Subscribe
    fun onMessageEvent(event: VestelRestartEvent){
        executeUartCommand("RST")
    }
    @Subscribe
    fun onMessageEvent(event: TurnOnEvent){
        executeUartCommand("TON")
    }
    @Subscribe
    fun onMessageEvent(event: TurnOffEvent){
        executeUartCommand("TOF")
    }

    /**
     * The gesture manager sees each non-null event first. The event reaches
     * super.dispatchTouchEvent whichever value it returns.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if(!MultitouchGestureManager.onTouch(it)){
                return super.dispatchTouchEvent(it)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       // F4 closes the whole app and consumes the key, so no other handler sees it.
       if(keyCode == KeyEvent.KEYCODE_F4){
           App.closeApp()
           return true
       }
        return super.onKeyDown(keyCode, event)
    }
}
