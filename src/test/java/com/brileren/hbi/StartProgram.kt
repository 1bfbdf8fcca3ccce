/*
 * Fills the backend server with one user's data: the baby "Ada", the country setting, three
 * countries, a target version, today's sleep logs and today's journal. It then points the app at
 * the server and builds the launcher activity from the manifest, switching once to any activity
 * that activity starts. Next it runs the main looper so the loaded data can arrive, draws the
 * window's decor view into a bitmap and saves it as a PNG. The server is closed by use when the
 * test ends, even if it fails.
 */
package com.brileren.hbi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.commSdk.api.ApiDate
import com.brileren.hbi.utils.SleepDateUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command: starts the program in Robolectric, the application and the launcher
 * activity from the manifest, against the backend stand-in holding one user's data, and writes
 * what shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
class StartProgram {

    /**
     * The class annotations draw with native graphics, so the bitmap holds real pixels, on a 360
     * by 900 dp screen.
     */
    @Test
    fun start() = BackendStandIn().use { server ->
        server.babies.add(JsonObject().apply { addProperty("id", "baby-1"); addProperty("babyName", "Ada") })
        // "US" is one of the country codes added on the next line.
        server.settings.addProperty("countryCode", "US")
        listOf("US" to "United States", "CA" to "Canada", "GB" to "United Kingdom").forEach { (code, name) ->
            server.countries.add(JsonObject().apply { addProperty("code", code); addProperty("name", name); addProperty("region", "NA") })
        }
        server.targetVersion.addProperty("targetVersion", "1.0.0")
        // Today's journal: a night's sleep, two feedings, a diaper change and the last measurements.
        val at = { h: Int, m: Int -> LocalDate.now().atTime(h, m).atZone(ZoneId.systemDefault()).toOffsetDateTime().toString() }
        // Journal times are in the backend's form.
        val local = { h: Int, m: Int -> ApiDate.format(Date.from(LocalDate.now().atTime(h, m).atZone(ZoneId.systemDefault()).toInstant())) }
        // Sleep logs are keyed by the backend form of today's start. The first asleep session runs
        // from 00:30 for 5 × 3600 = 18000 s, ending at 05:30. The second runs from 09:00 for 5400
        // s, ending at 10:30.
        server.sleepLogs.add("baby-1", JsonObject().apply {
            add(ApiDate.format(SleepDateUtils.startOfDay(Date())), JsonObject().apply {
                add("detailedLevels", JsonArray().apply {
                    add(JsonObject().apply { addProperty("level", "asleep"); addProperty("sessionId", "s1"); addProperty("startTime", at(0, 30)); addProperty("stateDuration", 5 * 3600) })
                    add(JsonObject().apply { addProperty("level", "asleep"); addProperty("sessionId", "s2"); addProperty("startTime", at(9, 0)); addProperty("stateDuration", 5400) })
                })
            })
        })
        // The breastfeeding entry has 600 s on the left and 480 s on the right, 18 minutes in all.
        // The bottle holds 120 ml. The entries are listed out of time order.
        server.journals.add("baby-1", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", "BREASTFEEDING"); addProperty("startTime", local(6, 0))
                add("data", JsonObject().apply { add("left", JsonObject().apply { addProperty("duration", 600) }); add("right", JsonObject().apply { addProperty("duration", 480) }) }) })
            add(JsonObject().apply { addProperty("type", "BOTTLEFEEDING"); addProperty("startTime", local(8, 15))
                add("data", JsonObject().apply { addProperty("amountMetric", 120); addProperty("unit", "ml") }) })
            add(JsonObject().apply { addProperty("type", "DIAPER"); addProperty("startTime", local(7, 40)); addProperty("diaperType", "MIXED") })
            add(JsonObject().apply { addProperty("type", "WEIGHT"); addProperty("startTime", local(7, 0)); addProperty("value", 5.2) })
            add(JsonObject().apply { addProperty("type", "HEIGHT"); addProperty("startTime", local(7, 0)); addProperty("value", 58.5) })
        })
        // This must be set before the activity is built, so that the app's first requests already
        // go to the server.
        AppPreferences.apiHost = server.url
        val app = RuntimeEnvironment.getApplication()
        // The !! ends the test with an exception if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, so its views are laid out.
        var activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // waitFor gives up after 10 s without failing the test. If no activity was started, the
        // next step finds nothing and the launcher activity is kept.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The launcher may hand on to the next activity (after the boot): show that one.
        shadowOf(activity).nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
        // Let what the screen loads arrive before the picture is taken.
        repeat(50) {
            // Fifty rounds of idling with 20 ms pauses give background results about a second to
            // reach the screen.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        // The size comes from the decor view's layout. A width or height of 0 makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws.
        val out = File("target/screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} shown; screenshot: ${out.absolutePath}")
    }
}
