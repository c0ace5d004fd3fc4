/*
 * Collects device, storage, network and app facts in one singleton object, reading them on demand
 * from the Android context, the package manager, system files and the Java network API. Directory
 * getters build paths under the app's files directory or external storage and create the last
 * folder on each access, nesting through one another so each parent exists first. The network
 * helpers share getConnectionType, which getMacAddress uses to choose between the wifi and the
 * ethernet interface. The object reads App.appContext when first touched, and getRuntimeInSec
 * needs startDate to be set beforehand.
 */
package de.weldetia.dsbplayer.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager

import com.google.common.base.Throwables

import de.weldetia.dsbplayer.global.App
import de.weldetia.dsbplayer.global.OrientationManager

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Date
import java.util.Enumeration

import org.slf4j.LoggerFactory

object SystemUtil {
    private val LOG = LoggerFactory.getLogger(SystemUtil::class.java)
    /**
     * Cached total RAM in MB. A value of 0 means it has not been read yet, so a failed read leaves
     * it at 0 and the next getTotalMemory call tries again.
     */
    private var systemMemory = 0

    /**
     * Read by getRuntimeInSec, which throws if this is still null.
     */
    var startDate: Date? = null
    var lastUpdateDate: Date? = null
    var startTime: Long = 0

    /**
     * Captured when the object is first initialised, so App.appContext must already hold a context
     * by then.
     */
    private val appContext = App.appContext
    /**
     * The !! makes object initialisation throw if the application info reports no data directory.
     */
    val appDataRootDirectory: File = appContext.applicationInfo.dataDir?.toFile()!!
    val appFilesDirectory: File = appContext.filesDir

    /**
     * Every access builds the path and calls mkdir, which creates only the last level and whose
     * result is ignored.
     */
    val appDsbFilesDirectory: File
        get() = File(appContext.filesDir, "DSB").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    val appLogsDirectory: File
        get() = File(appFilesDirectory, "logs").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    /**
     * Goes through appDsbFilesDirectory, whose getter creates the DSB folder first, so the
     * single-level mkdir has a parent to work in.
     */
    val appDsbScreensDirectory: File
        get() = File(appDsbFilesDirectory, "Screens").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    val appDsbNavigationDirectory: File
        get() = File(appDsbFilesDirectory, "Navigation").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    val appDsbTextDirectory: File
        get() = File(appDsbFilesDirectory, "Text").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    /**
     * Lives on external storage rather than in the app's private files directory, so it depends on
     * that storage being present and writable.
     */
    val externalDsbFilesDirectory: File
        get() = File(Environment.getExternalStorageDirectory(), "DSB").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    /**
     * Screenshots alone are kept under the external DSB folder, nested the same way as the other
     * subfolders.
     */
    val appScreenshotsDirectory: File
        get() = File(externalDsbFilesDirectory, "Screenshots").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    val appTmpDirectory: File
        get() = File(appFilesDirectory, "tmp").also { folder ->
            if (!folder.exists()) {
                folder.mkdir()
            }
        }

    // Only the most recently modified file in the logs directory is returned.
    val logFile: File?
        get() = appLogsDirectory.absolutePath.getLastFileModified()

    /**
     * The four named log files only build paths and never create the file, but reading them does
     * create the logs folder.
     */
    val errorLogFile: File
        get() = File(appLogsDirectory, "error.log")

    val debugLogFile: File
        get() = File(appLogsDirectory, "debug.log")

    val filesLogFile: File
        get() = File(appLogsDirectory, "files.log")

    val remoteLogFile: File
        get() = File(appLogsDirectory, "remote.log")

    val appVersion: String?
        get() {
            // Returns null when the package lookup fails, after logging the stack trace.
            return try {
                appContext.packageManager.getPackageInfo(
                    appContext.packageName,
                    0
                ).versionName
            } catch (e: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(e))
                null
            }
        }

    val appName: String
        get() {
            var applicationInfo: ApplicationInfo? = null
            val pm = appContext.packageManager
            try {
                applicationInfo = pm.getApplicationInfo(
                    appContext.packageName, 0
                )
            } catch (e: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }

            // Falls back to "???" when the application info could not be fetched.
            return applicationInfo?.let {
                pm.getApplicationLabel(it)
            }?.toString() ?: "???"
        }

    fun getTotalMemory() = try {
        if (systemMemory == 0) {
            try {
                // The first line of /proc/meminfo holds the total in kB. For example, "MemTotal:
                // 2048000 kB" splits into MemTotal:, 2048000 and kB, and 2048000 / 1024 gives 2000
                // MB.
                val reader = FileReader("/proc/meminfo")
                val br = BufferedReader(reader, 8192)

                val minfo = br.readLine().split("\\s+".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                systemMemory = minfo[1].toInt() / 1024
                br.close()
            } catch (e: IOException) {
                LOG.error(e.message)
            }
        }
        systemMemory
    } catch (e: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(e))
        systemMemory
    }

    fun getLocalHostname(): String? {
        return try {
            // Takes the first non-loopback address of each interface in order and returns the
            // canonical host name of the first one found. canonicalHostName may do a reverse DNS
            // lookup and falls back to the textual address. Returns null when nothing matches or
            // the enumeration throws.
            NetworkInterface.getNetworkInterfaces()
                .asSequence()
                .map { iface -> iface.inetAddresses }
                .mapNotNull { addrs ->
                    addrs
                        .asSequence()
                        .filter { addr -> !addr.isLoopbackAddress }
                        .map { it.canonicalHostName }
                        .firstOrNull()
                }
                .firstOrNull()
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
            null
        }
    }

    val fullOSName: String
        @SuppressLint("InlinedApi")
        get() {
            val osName = StringBuilder()
            osName.append("android : ").append(Build.VERSION.RELEASE)

            val sdk_version = Build.VERSION.SDK_INT

            // Reflects over the public static constants of Build.VERSION_CODES; the instance
            // passed to getInt is ignored for static fields.
            val fields = Build.VERSION_CODES::class.java.fields
            for (field in fields) {
                val fieldName = field.name

                // -1 keeps a field that could not be read from matching any SDK level.
                var fieldValue = -1

                try {
                    fieldValue = field.getInt(Any())
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    LOG.error(e.message)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    LOG.error(e.message)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    LOG.error(e.message)
                }

                // Every constant equal to SDK_INT is appended. For example, RELEASE "11" with
                // SDK_INT 30 gives "android : 11 : R : sdk=30" when R is the only match. With no
                // match, only the release part remains.
                if (fieldValue == sdk_version) {
                    osName.append(" : ").append(fieldName).append(" : ").append("sdk=")
                        .append(fieldValue)
                }
            }
            return osName.toString()
        }

    fun getDisplayResolution(): IntArray {
        val wm = App.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()

        // Real metrics include the system bar areas, giving the full panel size.
        display.getRealMetrics(metrics)

        // Width and height are swapped when fake rotation is on, so callers get the size as seen
        // in that rotation.
        return if (OrientationManager.useFakeRotation)
            intArrayOf(metrics.heightPixels, metrics.widthPixels)
        else
            intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun getRuntimeInSec(): Int {
        val time = Date()
        // Rounds to whole seconds; for example, 1500 ms elapsed gives 1.5, which rounds to 2.
        return Math.round((time.time - startDate!!.time) / 1000.0).toInt()
    }

    @Throws(SocketException::class)
    fun logNetworkInterfaces() {
        /* Logs name, addresses and hardware address of every network interface */
        for (netint in NetworkInterface.getNetworkInterfaces()) {
            // This separator goes to standard output, while the details go to the debug log.
            println("----------------------------------------------------")
            LOG.debug("Interface Name: ${netint.name}")
            val inetAddresses = netint.inetAddresses
            while (inetAddresses.hasMoreElements()) {
                val inetAddress = inetAddresses.nextElement()
                val addrStr = inetAddress.hostAddress.toString()

                // Addresses are sorted by their address family.
                if (inetAddress is Inet4Address) {
                    LOG.debug("IPv4 Address: $addrStr")
                } else {
                    LOG.debug("IPv6 Address: $addrStr")
                }
            }

            if (netint.hardwareAddress != null) {
                val mac = netint.hardwareAddress
                val s = StringBuilder()

                for (i in mac.indices) {
                    // Each byte becomes two uppercase hex digits, joined by dashes; for example,
                    // 0x0A, 0x1B gives 0A-1B.
                    s.append(String.format("%02X%s", mac[i], if (i < mac.size - 1) "-" else ""))
                }
                LOG.debug("Hardware adrress: $s")
            }
        }
    }

    /**
     * Returns the MAC address of wlan0 when connected via wifi, otherwise of eth0.
     * @return  mac address, empty string if the interface has none, or 02:00:00:00:00:00 if not found
     */
    fun getMacAddress(): String {
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            // Wifi (type 2) selects wlan0; no connection or ethernet both select eth0.
            val interfaceName:String = if (getConnectionType(context = App.appContext) == 2) { "wlan0"} else {"eth0"}
            for (nif in all) {

                if (!nif.name.equals( interfaceName, ignoreCase = true)){
                    continue
                }

                // An interface with no hardware address ends the search with an empty string
                // instead of the fallback.
                val macBytes = nif.hardwareAddress ?: return ""

                val macString = StringBuilder()
                for (b in macBytes) {
                    // Each byte is written as two uppercase hex digits plus a colon, for example
                    // 0A:1B:. The trailing colon is removed below, giving 0A:1B.
                    macString.append(String.format("%02X:",b))
                }

                if (macString.isNotEmpty()) {
                    macString.deleteCharAt(macString.length - 1)
                }
                return macString.toString()
            }
        } catch (e: Throwable) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

        // Reached when no interface has the chosen name or an exception was caught.
        return "02:00:00:00:00:00"
    }

    fun getIPv4Address(): String? {
        val interfaces: Enumeration<NetworkInterface?> =
            NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement() as NetworkInterface
            val addresses: Enumeration<InetAddress?> = networkInterface.getInetAddresses()
            while (addresses.hasMoreElements()) {
                val address = addresses.nextElement() as InetAddress
                if (address.isSiteLocalAddress) {
                    return address.hostAddress
                }
            }
        }
        return null
    }

    fun isNetWorkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager =
            App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Returns false both when there is no active network and when it exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Returns the type of the active network connection.
     */
    fun getConnectionType(context: Context): Int {
        var result = 0 // Returns connection type. 0: none; 1: ethernet; 2: wifi
        val cm: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            val netInfo = cm.getNetworkCapabilities(cm.activeNetwork)
            if(netInfo!=null) {
                // Wifi is checked first, so a network with both transports counts as wifi.
                // Cellular or other transports, a null active network or missing capabilities
                // leave the result at 0.
                if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result = 2
                } else if (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    result = 1
                }
            }
        }
        return result
    }

    val serialNumber: String?
        get() {
            var serial: String? = null
            try {
                // Reads hidden system properties by reflection. Each key is tried only while the
                // previous ones returned an empty string.
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java)
                serial = get.invoke(c, "gsm.sn1") as String
                if (serial == "") serial = get.invoke(c, "ril.serialnumber") as String
                if (serial == "") serial = get.invoke(c, "ro.serialno") as String
                if (serial == "") serial = get.invoke(c, "sys.serialnumber") as String
                if (serial == "") {
                    // getSerial on newer SDK levels can throw a SecurityException without the
                    // phone-state permission. That, like any reflection failure, is caught and
                    // yields null.
                    serial = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                        Build.SERIAL
                    else
                        Build.getSerial()
                }

                // If none of the methods above worked
                if (serial == "") serial = null
            } catch (e: Exception) {
                e.printStackTrace()
                serial = null
            }
            return serial
        }

    val buildNumber: String
        get() = Build.DISPLAY

    val modelName: String
        get() = Build.MODEL

    @Suppress("MemberVisibilityCanBePrivate")
    fun getDensityName(context: Context): String {
        val density: Double = context.resources.displayMetrics.density.toDouble()
        // Buckets the display density scale; for example, 2.625 falls into xhdpi and 0.75 into
        // ldpi.
        return when {
            density >= 4.0 -> "xxxhdpi"
            density >= 3.0 -> "xxhdpi"
            density >= 2.0 -> "xhdpi"
            density >= 1.5 -> "hdpi"
            density >= 1.0 -> "mdpi"
            else -> "ldpi"
        }
    }

    val freeInternalMemory
        get() = getFreeMemory(Environment.getDataDirectory())

    val freeExternalMemory
        get() = getFreeMemory(Environment.getExternalStorageDirectory())

    val freeSystemMemory
        get() = getFreeMemory(Environment.getRootDirectory())

    fun getFreeMemory(path: File?): Long {
        if (path != null && path.exists() && path.isDirectory) {
            val stat = StatFs(path.absolutePath)
            // Bytes available to the app are free blocks times block size; for example, 1000
            // blocks of 4096 bytes gives 4096000. A result of -1 marks a null, missing or
            // non-directory path.
            return stat.availableBlocksLong * stat.blockSizeLong
        }
        return -1
    }

    /**
     * Compares the model name exactly, case included, with one fixed string.
     */
    fun deviceIsAmazonFireTv(): Boolean = "AFTMM" == modelName

}
