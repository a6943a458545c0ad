/*
 * Force-stops another app's package by reflectively invoking the hidden forceStopPackage(String)
 * method on the ActivityManager system service. Reflection failures are only printed, so the
 * caller gets no signal whether the stop happened.
 */
package com.fenrelia.evvorix.utils

import android.app.ActivityManager
import android.content.Context
import java.lang.reflect.InvocationTargetException

/**
 * 杀死进程
 */
object AppForceStopper {

    fun forceStopApp(context: Context, pkgName: String) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
        try {
            val forceStopPackage = activityManager.javaClass.getDeclaredMethod(
                    "forceStopPackage", String::class.java)
            forceStopPackage.isAccessible = true
            forceStopPackage.invoke(activityManager, pkgName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            // InvocationTargetException wraps whatever forceStopPackage itself throws, such as a
            // permission error, so that case is also just printed.
            e.printStackTrace()
        }
    }

}
