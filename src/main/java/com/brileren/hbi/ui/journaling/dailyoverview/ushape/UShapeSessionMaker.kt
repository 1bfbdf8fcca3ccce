/*
 * Turns a day's journal sessions into drawing geometry for a U-shaped timeline: a filled Path band
 * for each session, icon models anchored near the curve, and hour label shapes. Every public
 * builder switches to ioDispatcher and reads measure's point lists, indexing points and
 * mappedPoints by seconds elapsed since givenDate. Each resulting point is sorted by measure's
 * isOnSameColumn, isInner and isOuter tests into middle, left or right and oval or linear cases.
 * It is then moved by pixel offsets read from dimension resources.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.enums.UShapePointPositionType
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconShapeModel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.InnerHourPoint
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionShape
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.OutsidePointer
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.TimeShape
import com.brileren.hbi.utils.DateUtils
import com.brileren.hbi.utils.TimeUtils
import com.hbi.core.TagInterface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * UShapeSessionMaker
 * - builds all PointF-based drawing models
 * - the suspend builders run on ioDispatcher
 */
@SuppressLint("ResourceType")
class UShapeSessionMaker (
    private val measure: UShapeMeasure,
    private val givenDate: Date,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : TagInterface {

    /**
     * Read once at construction through getDimension, which returns pixels as Float. labelOffset
     * and ovalOffset place hour labels and ovals, pointerOffset places outer pointer points,
     * iconOffset places icons, and edgeOffset nudges the first and last linear hour points.
     */
    private val labelOffset  = context.resources.getDimension(R.dimen.offsetTimeLabel)
    private val ovalOffset   = context.resources.getDimension(R.dimen.offsetTimeOval)
    private val pointerOffset= context.resources.getDimension(R.dimen.offsetPointer)
    private val iconOffset   = context.resources.getDimension(R.dimen.offsetIcon)
    private val edgeOffset   = context.resources.getDimension(R.dimen.offsetEdge)

    /**
     * Sessions whose start maps to an equal PointF share one icon, because groupBy compares PointF
     * by x and y. For example, a bottle feed and a diaper change at the same second give one model
     * holding both pointers. Where isInner holds the model is left-side, otherwise right-side.
     * isOuter selects OVAL placement through measure.offsetPoint; otherwise the placement is
     * LINEAR, shifted by -iconOffset on the left or +iconOffset on the right.
     */
    suspend fun createIconShapeModels(
        journalSessionData: List<JournalSessionData>
    ): List<IconShapeModel> = withContext(ioDispatcher) {

        // Only feeding and diaper sessions produce pointers, so other session types never get an
        // icon; groups keep first-seen order.
        buildOutsidePointers(journalSessionData)
            .groupBy { it.point }
            .map { (_, pointers) ->

                if (measure.isInner(pointers.first().point)) {

                    if (measure.isOuter(pointers.first().point)) {
                        IconShapeModel.LeftSideIconShapeModel(
                            measure.offsetPoint(
                                pointers.first().point,
                                iconOffset
                            ),
                            pointers,
                            UShapePointPositionType.OVAL
                        )
                    } else {
                        IconShapeModel.LeftSideIconShapeModel(
                            pointers.first().point.offsetX(-iconOffset),
                            pointers,
                            UShapePointPositionType.LINEAR
                        )
                    }

                } else {

                    if (measure.isOuter(pointers.first().point)) {
                        IconShapeModel.RightSideIconShapeModel(
                            measure.offsetPoint(
                                pointers.first().point,
                                iconOffset
                            ),
                            pointers,
                            UShapePointPositionType.OVAL
                        )
                    } else {
                        IconShapeModel.RightSideIconShapeModel(
                            pointers.first().point.offsetX(iconOffset),
                            pointers,
                            UShapePointPositionType.LINEAR
                        )
                    }
                }
            }
    }

    /**
     * The callback goes straight to measure.initializeWithCallback; when it fires is up to
     * measure.
     */
    fun registerCallback(
        callback: () -> Unit
    ) {

       measure.initializeWithCallback(callback)
    }
    /**
     * Suspends until measure.refresh has run on ioDispatcher.
     */
    private suspend fun initialize() = withContext(ioDispatcher) {
            measure.refresh()
    }

    /**
     * Each session becomes a band between points and mappedPoints over its range of seconds, and
     * sessions with an empty or out-of-range span are dropped. Starts before givenDate clamp to 0:
     * a session begun 600 s early with an 1800 s duration gets 0..1200 before the cap. loadForDate
     * and now decide whether the remaining-time band is appended, and loadForDate also anchors
     * that band's start.
     */
    suspend fun createJournalSessionShapes(
        journalSessionData: List<JournalSessionData>,
        loadForDate: Date,
        now: Date
    ): List<JournalSessionShape> = withContext(ioDispatcher) {
        val shapes =  journalSessionData
            .map { sessionData ->
                val safeStartSeconds = maxOf(0, TimeUtils.toSeconds((sessionData.startTime.time - givenDate.time)))
                // The end is the session's own end (a session begun before the day keeps its end),
                // capped at hourCount - 1, so a session running past the end of the axis is cut
                // short there.
                val safeEndSeconds: Int = minOf(
                    TimeUtils.toSeconds(sessionData.startTime.time - givenDate.time) + sessionData.durationSeconds,
                    measure.hourCount - 1
                )
                // Guards subList: the start must index into both lists and lie before the end. A
                // start at or past points.size, or an end of 0 or below, yields null, which
                // filterNotNull removes.
                if(safeStartSeconds < measure.points.size && safeEndSeconds > 0
                    && safeStartSeconds < safeEndSeconds
                    && safeStartSeconds < measure.mappedPoints.size
                    && safeEndSeconds > 0
                    && safeStartSeconds < safeEndSeconds
                ) {
                    // end + 1 makes the end second inclusive while minOf keeps it in bounds. The
                    // mapped points are reversed so the path runs out along the inner points and
                    // back along the mapped ones.
                    JournalSessionShape(
                        sessionData,
                        buildSessionPath(
                            measure.points.subList(
                                safeStartSeconds,
                                minOf(safeEndSeconds + 1, measure.points.size)
                            ),
                            measure.mappedPoints.subList(
                                safeStartSeconds,
                                minOf(safeEndSeconds + 1, measure.mappedPoints.size)
                            ).reversed().toMutableList()
                        ),
                        0
                    )
                } else {
                    null
                }
            }
            .filterNotNull()
            .toMutableList()
        // The remaining-time band is added only when the loaded day is today.
        if(
            DateUtils.isSameDay(
                loadForDate,
                now
            )
        ) {
            // The start is the number of seconds between loadForDate and the clock read by Date();
            // at 18:00 with loadForDate at midnight it is 64800. Here the end index is exclusive.
            val safeStartSeconds = maxOf(
                0,
                TimeUtils.toSeconds(Date().time - loadForDate.time)
            )
            // Capped at one day of seconds and at points.size.
            val safeEndSeconds = minOf(
                86400,
                measure.points.size
            )
            // The band is added only when safeStartSeconds is below safeEndSeconds, so subList never gets an
            // empty or reversed range.
            if(safeStartSeconds < safeEndSeconds && safeStartSeconds >= 0 && safeEndSeconds < 86401 && safeEndSeconds >= 0) {
                shapes.add(
                    JournalSessionShape(
                        JournalSessionData.JournalSessionFutureTimeData(Date(), safeEndSeconds),
                        buildSessionPath(
                            measure.points.subList(
                                safeStartSeconds, safeEndSeconds
                            ),
                            measure.mappedPoints.subList(
                                safeStartSeconds, safeEndSeconds
                            ).reversed().toMutableList()
                        ),
                        0
                    )
                )
            }
        }

        // Session bands keep input order, and the remaining-time band, if any, comes last.
        shapes
    }



    /**
     * The mappedPoints entry at the session's start second becomes the pointer's point. The
     * nearest sparsePoints entry by Euclidean distance, pushed out by toOuterPoint, becomes its
     * outerPoint; on ties minByOrNull keeps the first. Feeds give feeding pointers and diaper
     * changes give diaper pointers. Any other type, a start at or past mappedPoints.size, or an
     * empty sparsePoints gives null, which is dropped.
     */
    private fun buildOutsidePointers(
        journalSessionData: List<JournalSessionData>
    ): List<OutsidePointer> {
        val dots = measure.sparsePoints
        return journalSessionData.map { sessionData ->
            val safeStart = maxOf(
                0,
                TimeUtils.toSeconds(sessionData.startTime.time - givenDate.time)
            )
            if(safeStart < measure.mappedPoints.size) {
                val current = measure.mappedPoints[safeStart]
                val closest = dots.minByOrNull { it.distanceTo(current) }

                if (closest != null) {
                    val outerPoint = toOuterPoint(closest)
                    if (sessionData is JournalSessionData.JournalSessionBottleFeedData
                        || sessionData is JournalSessionData.JournalSessionBreastFeedData
                        || sessionData is JournalSessionData.JournalSessionSolidFeedData
                    ) {
                        OutsidePointer.FeedingOutsidePointer(
                            point = current,
                            outerPoint = outerPoint
                        )
                    } else if (sessionData is JournalSessionData.JournalSessionDiaperChangeData) {
                        OutsidePointer.DiaperOutsidePointer(
                            point = current,
                            outerPoint = outerPoint
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
            .filterNotNull()
    }

    /**
     * Same-column points move up by pointerOffset, as y grows downward on an Android canvas. The
     * rest follow the icons' isInner and isOuter split, using offsetPoint for outer points and
     * otherwise a shift of -pointerOffset on the inner side or +pointerOffset on the other.
     */
    private fun toOuterPoint(point: PointF): PointF {
        return if (measure.isOnSameColumn(point)) {
            point.offsetY(-pointerOffset)
        } else if (measure.isInner(point)) {
            if (measure.isOuter(point)) {
                measure.offsetPoint(point, pointerOffset)
            } else {
                point.offsetX(-pointerOffset)
            }
        } else {
            if (measure.isOuter(point)) {
                measure.offsetPoint(point, pointerOffset)
            } else {
                point.offsetX(pointerOffset)
            }
        }
    }

    /**
     * Maps each hour point from buildInnerHourPoints one to one onto a shape. Same-column hours
     * get middle shapes offset by negated offsets, and outer hours get an oval position and
     * rotation from polarPoint. The rest get linear shapes with label and oval shifted by +offset
     * on the inner side and -offset on the other.
     */
    suspend fun createTimeShapes(): List<TimeShape> = withContext(ioDispatcher) {
        val hourPoints = ArrayList<InnerHourPoint>()
        hourPoints.addAll(measure.buildInnerHourPoints(givenDate))
        hourPoints
            .map { innerHourPoint ->
                if(measure.isOnSameColumn(innerHourPoint.point)) {
                    TimeShape.MiddleTimeShape(
                        point = innerHourPoint.point,
                        label = measure.offsetPoint(innerHourPoint.point, -labelOffset),
                        oval = measure.offsetPoint(innerHourPoint.point, -ovalOffset),
                        text = innerHourPoint.label
                    )
                } else if (measure.isInner(innerHourPoint.point)) {
                    if (measure.isOuter(innerHourPoint.point)) {
                        // first is the oval's position and second its rotation.
                        val offsetPointer = measure.polarPoint(
                            innerHourPoint.point,
                            -ovalOffset
                        )
                        TimeShape.LeftSideTimeShapeOval(
                            point = innerHourPoint.point,
                            label = measure.offsetPoint(
                                innerHourPoint.point,
                                -labelOffset
                            ),
                            offsetPointer = offsetPointer.first,
                            text = innerHourPoint.label,
                            ovalRotation = offsetPointer.second
                        )
                    } else {
                        // the first hour label is pushed inwards
                        if(innerHourPoint == hourPoints.first()) {
                            // shiftX moves the point itself before label and oval are derived, so
                            // both follow the shifted position.
                            innerHourPoint.point.shiftX(edgeOffset)
                        }
                        TimeShape.LeftSideTimeShape(
                            point = innerHourPoint.point,
                            label = innerHourPoint.point.offsetX(labelOffset),
                            oval = innerHourPoint.point.offsetX(ovalOffset),
                            text = innerHourPoint.label
                        )
                    }
                } else {
                    if (measure.isOuter(innerHourPoint.point)) {
                        val offsetPointer = measure.polarPoint(
                            innerHourPoint.point,
                            -ovalOffset
                        )
                        TimeShape.RightSideTimeShapeOval(
                            point = innerHourPoint.point,
                            label = measure.offsetPoint(
                                innerHourPoint.point,
                                -labelOffset
                            ),
                            offsetPointer = offsetPointer.first,
                            text = innerHourPoint.label,
                            ovalRotation = offsetPointer.second
                        )
                    } else {
                        // the last hour label is pushed inwards
                        if(innerHourPoint == hourPoints.last()) {
                            // Mirrors the first-hour case, moving in place by -edgeOffset.
                            innerHourPoint.point.shiftX(-edgeOffset)
                        }
                        TimeShape.RightSideTimeShape(
                            point = innerHourPoint.point,
                            label = innerHourPoint.point.offsetX(-labelOffset),
                            oval = innerHourPoint.point.offsetX(-ovalOffset),
                            text = innerHourPoint.label
                        )
                    }
                }
            }
    }

    /**
     * @param innerPoints = Points subList (Using the timestamp values as subList Range)
     * @param outerPoints = Mapped points subList over the same range, but reversed
     */
    private fun buildSessionPath(
        innerPoints: List<PointF>,
        outerPoints: List<PointF>
    ): Path {
        // If either end point fails isInside, the path traces every inner point, then every
        // reversed mapped point. Otherwise it joins only four corners: inner start, inner end,
        // mapped end and mapped start. The contour stays open, and a fill closes it. Both lists
        // must be non-empty; the callers only pass ranges whose start lies below their end.
        return Path().apply {
            if (
                !measure.isInside(innerPoints.first()) || !measure.isInside(innerPoints.last())
            ) {
                moveTo(innerPoints[0].x, innerPoints[0].y)
                innerPoints.forEach { point ->
                    lineTo(point.x, point.y)
                }
                outerPoints.forEach { point ->
                    lineTo(
                        point.x,
                        point.y
                    )
                }
            }  else {
                moveTo(innerPoints.first().x, innerPoints.first().y)
                lineTo(
                    innerPoints.last().x,
                    innerPoints.last().y
                )
                lineTo(
                    outerPoints.first().x,
                    outerPoints.first().y
                )
                lineTo(
                    outerPoints.last().x,
                    outerPoints.last().y
                )
            }
        }
    }


    companion object
}
