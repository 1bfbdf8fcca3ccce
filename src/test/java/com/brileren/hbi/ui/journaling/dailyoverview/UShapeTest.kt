package com.brileren.hbi.ui.journaling.dailyoverview

import android.graphics.RectF
import android.view.View
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeMeasure
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeSessionMaker
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconShapeModel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView
import com.brileren.hbi.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** The U shape's rules (native graphics: the shape is measured along real paths): where a day's seconds lie on the shape and how sessions are cut to the day. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UShapeTest {
    /**
     * Yesterday's midnight, so every hour of the day is already past the Date() handed in as now.
     */
    private val day = DateUtils.startOfDay(DateUtils.addDays(Date(), -1))
    private fun at(hour: Int) = DateUtils.addHours(day, hour)

    @Test
    fun sessionsLieOnTheDaysShapeAndAreCutToTheDay() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val view = UShapeView(context, null)
        // An exact 400×500 px measure and layout give the shape a real size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 500)
        // Attached after layout, so the points come from the final size.
        val measure = UShapeMeasure().apply { attach(view, day) }
        // With Dispatchers.Unconfined the maker's work runs on the calling thread. That is why
        // `ready` is already true when registerCallback returns.
        val maker = UShapeSessionMaker(measure, day, context, Dispatchers.Unconfined)
        var ready = false
        maker.registerCallback { ready = true }
        assertTrue(ready)
        val config = measure.uShapeViewConfig

        // One point a second; the day starts at the foot of the left side, noon is the top of the arch.
        assertEquals(86401, measure.points.size)
        assertTrue(measure.isInner(measure.points[0]) && !measure.isOuter(measure.points[0]))
        // 43200 = 12 × 3600 s, which is noon.
        assertEquals(config.centerX(), measure.points[43200].x, 1f)
        assertEquals(measure.points.minOf { it.y }, measure.points[43200].y, 1f)
        // The band lies outside the line: left of the left side.
        assertEquals(measure.points[0].x - config.offset(), measure.mappedPoints[0].x, 0.01f)

        // 22:00 the day before + 4 h is cut to 00:00–02:00. 23:00 + 3 h is cut to 23:00–24:00.
        // 01:00 of the next day lies outside and is dropped, leaving 2 shapes.
        val shapes = maker.createJournalSessionShapes(
            listOf(
                JournalSessionData.JournalSessionSleepData(DateUtils.addHours(day, -2), 4 * 3600), // crosses the day start
                JournalSessionData.JournalSessionSleepData(at(23), 3 * 3600), // runs past the day's end
                JournalSessionData.JournalSessionSleepData(at(25), 3600), // the next day
            ),
            day, Date()
        )
        assertEquals(2, shapes.size)
        val first = RectF().also { shapes[0].path.computeBounds(it, true) }
        // On the left side y shrinks toward noon, so the earlier end of a session is the bottom of
        // its bounds.
        assertEquals(measure.points[0].y, first.bottom, 1f)
        assertEquals(measure.points[2 * 3600].y, first.top, 1f)
        val last = RectF().also { shapes[1].path.computeBounds(it, true) }
        // Point 86399 is the day's last second; 23 × 3600 = 82800.
        assertEquals(measure.points[86399].y, last.bottom, 1f)
        assertEquals(measure.points[23 * 3600].y, last.top, 1f)

        // A diaper change in the morning gets an icon on the left, a feeding in the evening one on the right; sleep none.
        val icons = maker.createIconShapeModels(listOf(
            JournalSessionData.JournalSessionDiaperChangeData(at(3), "WET"),
            JournalSessionData.JournalSessionBottleFeedData(at(21)),
            JournalSessionData.JournalSessionSleepData(at(12), 600),
        ))
        assertEquals(2, icons.size)
        // 3 × 3600 = 10800 s is 03:00. The icon points at the band point, not the line point.
        assertTrue(icons.any { it is IconShapeModel.LeftSideIconShapeModel && it.pointers.single().point == measure.mappedPoints[3 * 3600] })
        assertTrue(icons.any { it is IconShapeModel.RightSideIconShapeModel })
    }
}
