/*
 * Wraps a private SharedPreferences file named after the app's package and exposes three typed
 * properties. Each getter reads on every access with a default of false, "" or 0, and each setter
 * writes asynchronously through apply().
 */
package com.weltaro.minecraft_mod.MermaidMod.helper

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context){

    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)



    var privacy_policy : Boolean
        get() = prefs.getBoolean("privacy_policy",false)
        set(privacy_policy) = prefs.edit().putBoolean("privacy_policy", privacy_policy).apply()

    var itemResponse : String?
        get() = prefs.getString("itemResponse", "")
        set(itemResponse) = prefs.edit().putString("itemResponse", itemResponse).apply()
    var database_version : Int
        get() = prefs.getInt("database_version", 0)
        set(database_version) = prefs.edit().putInt("database_version", database_version).apply()


}
