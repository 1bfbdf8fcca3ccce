/*
 * Turns the two outlines of a U-shaped day view into an indexed timeline of screen points, and
 * tells listeners where a touch or a time falls on it. After attach and initializeWithCallback,
 * the view's initialization hands over a config. calculatePointsOnBothPaths then samples both
 * paths, keeping inner-path points along the straight edges and outer-path points along the curve,
 * and stores them in points with an offset copy in mappedPoints. Touch selection finds the nearest
 * index in points, while notifyArrowChanged turns a time into an index and reports both the point
 * and its offset copy. Hour labels and sparsePoints read the same lists, so they need the config
 * to have arrived first.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape

import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.InnerHourPoint
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeViewConfig
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.TimeUtils
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class UShapeMeasure : TagInterface {

    lateinit var uShapeViewConfig: UShapeViewConfig
    lateinit var uShapeView: UShapeView
    var date: Date? = null

    /**
     * Touch-selection listeners. addPointSelectedCallback admits each hash at most once, as
     * tracked in pointSelectedHashes; the hash alone decides what counts as a duplicate.
     */
    var pointSelectedCallbacks = hashSetOf<((Pair<Int, Point>) -> Unit)?>()
    private val pointSelectedHashes = arrayListOf<Int>()

    /**
     * Arrow listeners, deduplicated by hash through arrowCallbackHashes in the same way as the
     * selection listeners.
     */
    val arrowCallbacks = hashSetOf<((ArrowPoints) -> Unit)?>()
    private val arrowCallbackHashes = arrayListOf<Int>()

    var hourCount = TimeUtils.hoursToSeconds(24)
    val points = arrayListOf<PointF>()
    var mappedPoints: List<PointF> = arrayListOf()
    val outerHourPoints = arrayListOf<PointF>()
    val innerHourPoints = arrayListOf<PointF>()

    val cachedPoints = arrayListOf<PointF>()

    val hourFormat = SimpleDateFormat("ha", Locale.getDefault())
    data class ArrowPoints(val x: Int, val y: Int, val ox: Int, val oy: Int, val markPointIndex: Int)

    /**
     * step and fractions are both fixed at construction from hourCount, so changing hourCount
     * later does not change the sampling. The sequence is lazy and is regenerated on each pass.
     * Because it adds float steps, its last value is only approximately 1.
     */
    private val step = 1f / hourCount
    private val fractions =
        generateSequence(0f) { it + step }.take(hourCount + 1)

    fun attach(view: UShapeView, date: Date) {
        uShapeView = view
        this.date = date
    }

    fun resetView() {
        uShapeView.reset()
    }

    fun initializeWithCallback(callback: () -> Unit) {
        // Any earlier initialization listener is dropped, so only the latest callback is run.
        uShapeView.setCallbackListener(null)
        uShapeView.setCallbackListener(object : UShapeView.InitializationCallback {
            override fun onInitialized(config: UShapeViewConfig) {
                // The first config triggers sampling. Later configs re-sample only when they
                // differ from the stored one, yet the callback runs every time.
                if (!this@UShapeMeasure::uShapeViewConfig.isInitialized) {
                    uShapeViewConfig = config
                    calculatePointsOnBothPaths()
                } else if (config != uShapeViewConfig) {
                    Logger.log(TAG, "UShape config is different \nold = $uShapeViewConfig \nnew =$config")
                    uShapeViewConfig = config
                    calculatePointsOnBothPaths()
                }
                callback()
            }
        })
        // Brute-force nearest search over all points; on equal distances the lower index wins. If
        // points is empty, closestIndex stays Int.MAX_VALUE when it is passed on.
        uShapeView.setOnPointSelected { selectedPoint ->
            var minDistance = Double.MAX_VALUE
            var closestIndex: Int = Int.MAX_VALUE
            points.forEachIndexed { i, point ->
                val pointDistance = distance(point.x.toDouble(), point.y.toDouble(), selectedPoint.x.toDouble(), selectedPoint.y.toDouble())
                if (pointDistance < minDistance) {
                    minDistance = pointDistance
                    closestIndex = i
                }
            }
            pointSelectedCallbacks.forEach {
                it?.invoke(closestIndex to selectedPoint)
            }
        }
    }

    fun isInside(point: PointF) = uShapeViewConfig.isInside(point)
    fun isOuter(point: PointF) = uShapeViewConfig.isOuter(point)
    /**
     * Both x values are truncated before comparing, so 120.9 and 120.2 count as the same column.
     */
    fun isOnSameColumn(point: PointF) = point.x.toInt() == uShapeViewConfig.centerX().toInt()
    fun isInner(point: PointF) = uShapeViewConfig.isInner(point)

    fun shiftOuterPoint(point: PointF) = offsetPoint(point, uShapeViewConfig.offset())

    /**
     * A horizontal move by the offset: inner points move left and all other points move right.
     */
    fun shiftInnerPoint(insidePoint: PointF) =
        if (this.isInner(insidePoint)) {
            PointF(insidePoint.x - uShapeViewConfig.offset(), insidePoint.y)
        } else {
            PointF(insidePoint.x + uShapeViewConfig.offset(), insidePoint.y)
        }

    fun addPointSelectedCallback(hash: Int, callback: (Pair<Int, Point>) -> Unit) {
        if (pointSelectedHashes.contains(hash)) return
        pointSelectedCallbacks.add(callback)
        pointSelectedHashes.add(hash)
    }

    fun addArrowCallback(hash: Int, callback: (ArrowPoints) -> Unit) {
        if (arrowCallbackHashes.contains(hash)) return
        arrowCallbacks.add(callback)
        arrowCallbackHashes.add(hash)
    }

    /**
     * Moves the point away from the center by [delta] along the same angle.
     * Returns the new point and the angle in degrees.
     */
    fun polarPoint(givenPoint: PointF, delta: Float): Pair<PointF, Int> {
        val distanceBetweenCenterAndInnerPoint = givenPoint.distanceTo(
            PointF(
                uShapeViewConfig.centerX(),
                uShapeViewConfig.centerY()
            )
        )
        // acos yields 0..180 degrees, so sin is never negative and the result always lands at or
        // above centerY. For example, with center (100,100), point (100,50) and delta 10: distance
        // 50, angle 90, new distance 60, result (100,40).
        val vectorAngleRad = acos((givenPoint.x - uShapeViewConfig.centerX()) / distanceBetweenCenterAndInnerPoint)
        val newDistance: Float = distanceBetweenCenterAndInnerPoint + delta
        val dx: Float = newDistance * cos(vectorAngleRad)
        val dy: Float = newDistance * sin(vectorAngleRad)
        return PointF(
            (dx + uShapeViewConfig.centerX()),
            (-dy + uShapeViewConfig.centerY())
        ) to Math.toDegrees(vectorAngleRad.toDouble()).roundToInt()
    }

    fun offsetPoint(givenPoint: PointF, delta: Float) = polarPoint(givenPoint, delta).first

    fun notifyArrowChanged(currentDate: Date, time: Date, isFromRuler: Boolean) {
        // Ruler-driven updates are ignored while the user is touching the view, so they cannot
        // override the touch.
        if (isFromRuler && uShapeView.touchingInProgress) return
        // The index is the number of whole seconds from currentDate; a time 1h 0m 30s later gives
        // 3630. Both points and mappedPoints must hold more than that many entries.
        val index = TimeUnit.MILLISECONDS.toSeconds(time.time - currentDate.time).toInt()
        if (index !in 0 until 86400) return
        val finalPoint = points[index]
        val mappedPoint = mappedPoints[index]
        arrowCallbacks.forEach {
            it?.invoke(
                ArrowPoints(
                    x = finalPoint.x.toInt(),
                    y = finalPoint.y.toInt(),
                    ox = mappedPoint.x.toInt(),
                    oy = mappedPoint.y.toInt(),
                    markPointIndex = index
                )
            )
        }
    }

    fun invalidateView() {
        uShapeView.redraw()
    }

    fun distance(x1: Double, y1: Double, x2: Double, y2: Double): Double =
        sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1))

    fun refresh() = calculatePointsOnBothPaths()

    fun calculatePointsOnBothPaths() {
        val timestamp = System.currentTimeMillis()
        // points is rebuilt in place, while mappedPoints is replaced by a new list at the end.
        points.clear()
        val outerPoints: List<PointF> =
            ArrayList<PointF>().also { list ->
                val path = PathMeasure(uShapeViewConfig.outerPath(), false)
                val pathLength = path.length
                val pos = FloatArray(2)
                for (fraction in fractions) {
                    // Each fraction picks a position at that share of the path length, so the same
                    // index on both paths is at the same relative progress.
                    path.getPosTan(fraction * pathLength, pos, null)
                    list.add(PointF(pos[0], pos[1]))
                }
            }

        val innerPoints: List<PointF> =
            ArrayList<PointF>().also { list ->
                val path = PathMeasure(uShapeViewConfig.innerPath(), false)
                val pathLength = path.length
                val pos = FloatArray(2)
                for (fraction in fractions) {
                    path.getPosTan(fraction * pathLength, pos, null)
                    list.add(PointF(pos[0], pos[1]))
                }
            }

        // Outer samples are split by the config's predicates: curve points are used directly, and
        // edge points are only used to select matching inner points.
        val curvePoints = outerPoints.filter { uShapeViewConfig.isOnCurve(it) }
        val leftEdgeOuterPoints = outerPoints.filter { uShapeViewConfig.isOnLeftEdge(it) }
        val rightEdgeOuterPoints = outerPoints.filter { uShapeViewConfig.isOnRightEdge(it) }
        val leftEdgeInnerPoints = innerPoints.filter { uShapeViewConfig.isOnLeftEdge(it) }
        val rightEdgeInnerPoints = innerPoints.filter { uShapeViewConfig.isOnRightEdge(it) }

        val leftEdgePointsFinal = arrayListOf<PointF>()
        // For each outer edge sample, the first inner edge sample within 0.05 vertically is taken.
        // The same inner point can be added more than once, and outer samples without a match are
        // dropped, so points may differ in size from the sample count.
        leftEdgeOuterPoints.forEach { outer ->
            leftEdgeInnerPoints.firstOrNull {
                abs(it.y - outer.y) < 0.05
            }?.let { leftEdgePointsFinal.add(it) }
        }
        val rightEdgePointsFinal = arrayListOf<PointF>()
        rightEdgeOuterPoints.forEach { outer ->
            rightEdgeInnerPoints.firstOrNull {
                abs(it.y - outer.y) < 0.05
            }?.let { rightEdgePointsFinal.add(it) }
        }
        // This order (left edge, then curve, then right edge) is what ties each index to a time
        // along the U.
        points.addAll(leftEdgePointsFinal)
        points.addAll(curvePoints)
        points.addAll(rightEdgePointsFinal)
        mappedPoints = points.map {
            normalizePoint(it)
        }
        Logger.log(TAG, "calculatePointsOnBothPaths finish time = ${System.currentTimeMillis() - timestamp}ms")
    }

    /**
     * Outer points are pushed radially by the offset through polarPoint, and all others are
     * shifted horizontally.
     */
    fun normalizePoint(innerPoint: PointF) =
        if (this.isOuter(innerPoint)) {
            shiftOuterPoint(innerPoint)
        } else {
            shiftInnerPoint(innerPoint)
        }

    /**
     * Takes every 3600th point, and the i-th one is labelled with date plus i hours; index 7200
     * gets date + 2h. The date parameter shadows the date field.
     */
    fun buildInnerHourPoints(date: Date) =
        points.filterIndexed { index, _ -> index % 3600 == 0 }.mapIndexed { i, point ->
            val context = uShapeView.context
            InnerHourPoint(
                PointF(point.x, point.y),
                DateUtils.formatTime(context, DateUtils.addHours(date, i), shortFormat = true)
            )
        }

    // Every 1800th mapped point, starting at index 900
    val sparsePoints: List<PointF>
        get() {
            val sparsePoints = arrayListOf<PointF>()
            // mappedPoints must hold at least 900 entries or subList throws. With 86,400 entries,
            // this yields 48 points, at indices 900, 2700, … 85500.
            val pointTimeline = mappedPoints.subList(900, mappedPoints.size)
            pointTimeline.forEachIndexed { index, point ->
                if (index % 1800 == 0) {
                    sparsePoints.add(point)
                }
            }
            return sparsePoints
        }

    companion object
}
