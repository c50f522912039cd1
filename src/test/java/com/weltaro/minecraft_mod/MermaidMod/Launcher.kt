package com.weltaro.minecraft_mod.MermaidMod

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The README's start, run only on request (mvn test -Dtest=Launcher): launches MainActivity against
 * the server that base_url names, prints the texts on screen and the app's log, and saves
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher : AppTest() {

    private fun printTexts(view: View) {
        // A hidden view is skipped with all its children, so only what is on screen prints.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    @Test
    fun launch() {
        val activity = start()
        val screen = activity.window.decorView
        println("== Screen")
        printTexts(screen)
        println("== Dialog")
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { printTexts(it) }
        println("== Log")
        ShadowLog.getLogsForTag("LOG").forEach { println("  " + it.msg) }

        // NATIVE graphics mode is what makes draw fill the bitmap with real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and writing fails if target is missing.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Saved target/screen.png")
    }
}
