/*
 * Holds the app-wide mutable ITEM_MODEL and MORE_MODEL_ARRAY_LIST, which the ad and dialog code
 * reads for settings. It also provides helpers for images, opening links, sharing text and two
 * dialogs. goNextApp, goRateApp and dialogRedirect all open links through shareIntentForUrl, and
 * goNextApp falls back to the store page when more_app isn't a valid URL. The privacy dialog saves
 * its answer in Prefs. The redirect dialog is built only when its URL is valid and has a non-empty
 * id query parameter.
 */
package com.weltaro.minecraft_mod.MermaidMod.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.model.ItemModel
import com.weltaro.minecraft_mod.MermaidMod.model.MoreModel
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * As a top-level var, readers see whichever instance was assigned last; until then it is a default
 * ItemModel().
 */
var ITEM_MODEL = ItemModel()
var MORE_MODEL_ARRAY_LIST: ArrayList<MoreModel> = ArrayList()
fun initImageUrl(imageView: ImageView, imageUrl : String?){
    // The same thumbnail drawable serves as placeholder while loading and as the error image.
    Picasso.get().load(imageUrl).placeholder(R.drawable.ic_thumbnail).error(R.drawable.ic_thumbnail).into(imageView)
}
fun goNextApp(context: Context){
    val link = ITEM_MODEL.more_app

    if (URLUtil.isValidUrl(link))
    {
        shareIntentForUrl(context,link)
    }else{
        goRateApp(context)
    }

}
fun goShareApp(context: Context) {
    shareString(context, "Get ${context.resources?.getString(R.string.app_name)} application on Google Play \n https://play.google.com/store/apps/details?id=" + context.packageName)

}
fun goRateApp(context: Context){
    shareIntentForUrl(context,"https://play.google.com/store/apps/details?id=" + context.packageName)

}

fun shareIntentForUrl(context : Context,url:String?){
    Log.d("LOG", "Open URL $url")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NO_HISTORY keeps the opened activity out of the back stack, and MULTIPLE_TASK with
    // NEW_DOCUMENT opens it as a separate task entry each time.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    context.startActivity(intent)
}

fun shareString(context: Context,s: String?){
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, s)
    intent.type = "text/plain"
    // createChooser makes the share picker appear every time instead of reusing a default app.
    context.startActivity(Intent.createChooser(intent, "Share using..."))
}

fun dialogPrivacyPolicy(context: Context){
    val prefs = Prefs(context)

    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_privacy_policy)
    dialog.setCancelable(true)

    val lp = WindowManager.LayoutParams()
    // The current window attributes are copied so only width and height change; the copy is
    // applied after show() below.
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

    // LinkMovementMethod makes the links in the content text tappable.
    dialog.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()

    dialog.findViewById<Button>(R.id.bt_accept).setOnClickListener {
        prefs.privacy_policy = true
        dialog.dismiss()
    }
    dialog.findViewById<Button>(R.id.bt_decline).setOnClickListener {
        // Decline stores false explicitly, which matches the default for a user who never
        // answered.
        prefs.privacy_policy = false
        dialog.dismiss()
    }


    dialog.show()
    dialog.window?.attributes = lp


}

fun dialogRedirect(activity: Activity){
    var url = ITEM_MODEL.redirect_url
    // When android_latest_version_code is above 3, the URL becomes this app's store page and the
    // launch intent is dropped later. For example, with a value of 4 the id parameter is the app's
    // own package, so the dialog shows and its button opens the store URL.
    if (ITEM_MODEL.android_latest_version_code > 3)
        url = "https://play.google.com/store/apps/details?id=${activity.packageName}"
    if (URLUtil.isValidUrl(url)) {
        val uri: Uri = Uri.parse(url)
        // The package to launch comes from the id query parameter, so a valid URL without one
        // shows no dialog.
        val redirectPackage = uri.getQueryParameter("id")
        if (!redirectPackage.isNullOrEmpty()) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_redirect)
            if (ITEM_MODEL.redirect_cancelable) {
                dialog.setCancelable(true)
            } else {
                dialog.setCancelable(false)
            }


            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            if (!ITEM_MODEL.redirect_image_url.isNullOrEmpty()) {
                val mImageView = dialog.findViewById<ImageView>(R.id.imageView)
                Picasso.get().load(ITEM_MODEL.redirect_image_url)
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).fit()
                    .into(mImageView)
            }

            dialog.findViewById<TextView>(R.id.txtTitle).text = ITEM_MODEL.redirect_title
            dialog.findViewById<TextView>(R.id.txtContent).text = ITEM_MODEL.redirect_content

            val btnUpdate: Button = dialog.findViewById<Button>(R.id.btnUpdate)

            // A non-null intent means the target package has a launcher entry, and the button then
            // reads "Open" and launches it instead of opening the URL.
            var intent: Intent? = activity.packageManager.getLaunchIntentForPackage(redirectPackage)
            if (ITEM_MODEL.android_latest_version_code > 3) {
                intent = null
            }
            if (intent == null) {
                btnUpdate.text = ITEM_MODEL.redirect_button
            } else {
                btnUpdate.text = "Open"

            }
            dialog.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
                if (intent == null) {
                    shareIntentForUrl(activity, url)
                } else {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    activity.startActivity(intent)
                }
            }
            dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
                dialog.dismiss()
                // With a non-cancelable dialog, Close finishes the activity, so the user cannot go
                // on without following the redirect.
                if (!ITEM_MODEL.redirect_cancelable) {
                    activity.finish()
                }
            }




            dialog.show()
            // The width and height are applied only after show(), matching the privacy dialog.
            dialog.window?.attributes = lp
        }
    }
}


fun String.toHtmlSpanned(): Spanned {
    // On API 24 and up, FROM_HTML_MODE_LEGACY is passed; older levels use the single-argument
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}
