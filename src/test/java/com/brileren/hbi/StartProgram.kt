package com.brileren.hbi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command: starts the program in Robolectric, the application and the launcher
 * activity from the manifest, against the backend stand-in holding one user's data, and writes
 * what shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() = BackendStandIn().use { server ->
        server.babies.add(JsonObject().apply { addProperty("id", "baby-1"); addProperty("babyName", "Ada") })
        server.settings.addProperty("countryCode", "US")
        listOf("US" to "United States", "CA" to "Canada", "GB" to "United Kingdom").forEach { (code, name) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", "NA") })
        }
        server.targetVersion.addProperty("targetVersion", "1.0.0")
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        var activity = Robolectric.buildActivity(launcher, intent).setup().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The launcher may hand on to the next activity (after the boot): show that one.
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
        // Let what the screen loads arrive before the picture is taken.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} shown; screenshot: ${out.absolutePath}")
    }
}
