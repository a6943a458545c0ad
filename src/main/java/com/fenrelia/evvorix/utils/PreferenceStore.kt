/*
 * Opens the private SharedPreferences file "preference_store" once per instance. Each property
 * delegates its reads and writes to a delegate from FilterFactory. Most string properties pass an
 * empty string as the second argument, and the two flags pass false. Dagger builds the store with
 * a Context through PreferenceStore_Factory.
 */
package com.fenrelia.evvorix.utils

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * The app's settings and last-login data, one SharedPreferences key per property (the property's
 * name).
 */
class PreferenceStore @Inject constructor(context: Context) {

    /**
     * Exposed so that code can also read or edit the file directly, outside the delegated
     * properties.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE)

    var splashAdUrl: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var splashAdDate: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var splashAdLink: String by FilterFactory.INSTANCE.createStringFilter(null, "")

    var bootingUrl: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var bootingTime: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var bootingAction: String by FilterFactory.INSTANCE.createStringFilter(null, "")

    var liveContentId: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var lastPlayChannel: String by FilterFactory.INSTANCE.createStringFilter(null, "")

    /**
     * LocaleUtils.getLanguage() runs once, when the store is constructed, so this second argument
     * reflects the language at that moment and not any later switch.
     */
    var language: String by FilterFactory.INSTANCE.createStringFilter(null, LocaleUtils.getLanguage())
    var portal: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var channel: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var version: String by FilterFactory.INSTANCE.createStringFilter(null, "")

    var isNetworkEnabled: Boolean by FilterFactory.INSTANCE.createBooleanFilter(null, false)
    var isLoadEnabled: Boolean by FilterFactory.INSTANCE.createBooleanFilter(null, false)

    var userCode: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var userName: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var loginType: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var password: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var nickName: String by FilterFactory.INSTANCE.createStringFilter(null, "")
    var checkedAccount: String by FilterFactory.INSTANCE.createStringFilter(null, "")
}
