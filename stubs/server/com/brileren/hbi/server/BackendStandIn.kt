/*
 * Stand-in for the app's backend, which cannot be had here: a small in-memory HTTP server on
 * 127.0.0.1 with the endpoints the app calls. It answers from what it holds (filled by the test or
 * the start command, and by what the app posts). Tests and the start command run it; the app is
 * pointed at it through AppPreferences.apiHost.
 */
package com.brileren.hbi.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class BackendStandIn : AutoCloseable {
    val babies = JsonArray()
    var settings = JsonObject()
    var targetVersion = JsonObject()
    val mobileDevices = JsonArray()
    val reactions = JsonArray()
    val countries = JsonArray()
    val userAgreements = JsonObject()
    /** Addresses of the texts: termsOfService, terms, legal. */
    var legalTexts = JsonObject()
    /** Agreement versions by locale code ("en-US" -> {termsOfService, privacyPolicy, consent}). */
    val agreements = JsonObject()
    val acceptedTerms = JsonArray()
    val passwordResets = JsonArray()
    /** Timeline categories by language ("en" -> [{id, title}]). */
    val timelineCategories = JsonObject()
    val timelineVideos = JsonArray()
    /** Sleep logs by baby id, then by the day's startTime ("b1" -> {"2024-01-02 00:00:00.000" -> {totalSleep...}}). */
    val sleepLogs = JsonObject()
    /** The account's RetroCloud devices ({name, routines: [{name, order}]}). */
    val retroCloudDevices = JsonArray()
    /** Stickies by language, then id ("en" -> {"s1" -> {title, imageUrl, content, analyticsName}}). */
    val stickies = JsonObject()
    val feedback = JsonArray()
    /** Journals by baby id ("b1" -> [{id, type, startTime (the app's local "yyyy-MM-dd HH:mm:ss.SSS"), ...}]). */
    val journals = JsonObject()
    /** Saved manual sleep sessions by baby id ("b1" -> [{_id, startTime, endTime, note}]). */
    val manualSessions = JsonObject()
    /** The current timer session by baby id ("b1" -> {_id, startTime, endTime once stopped}). */
    val runningSessions = JsonObject()

    /** The backend's Sanity queries ([{name, query}]). */
    val sanityQueries = JsonArray()
    /** The Sanity documents the queries run on ({_id, type, title, text, category: {id, title}, imageUrl, content, startDate}). */
    val articles = JsonArray()
    /** The account's SNOOs ({serialNumber, name}). */
    val snooDevices = JsonArray()
    /** The last sleep session by baby id ("b1" -> {startTime, endTime}). */
    val lastSessions = JsonObject()

    /** Paths that answer 500, to try the app's error paths. */
    val failing = mutableSetOf<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Answers 404 when a route gives null. A `{babyId}` in a route's path takes the id, handed to it as "babyId". */
    private val routes = mutableMapOf<String, (JsonElement?) -> JsonElement?>(
        "GET /us/me/v10/babies" to { babies },
        "GET /us/me/v10/retrocloud/devices" to { retroCloudDevices },
        "GET /us/me/v10/settings" to { settings },
        "PATCH /us/me/v10/settings" to { body -> body!!.asJsonObject.entrySet().forEach { (k, v) -> settings.add(k, v) }; JsonObject() },
        "GET /us/v10/countries" to { countries },
        "GET /as/v10/app/target-version" to { targetVersion },
        "GET /us/me/v10/user-agreements" to { userAgreements },
        "PUT /us/me/v10/user-agreements" to { body -> merge(userAgreements, body!!.asJsonObject); JsonObject() },
        "GET /us/v10/legal-texts" to { legalTexts },
        "GET /us/v10/agreements" to { query -> agreements[query!!.asJsonObject["locale"].asString] ?: JsonObject() },
        "PUT /us/me/v10/agreements" to { body -> acceptedTerms.add(body); JsonObject() },
        "POST /us/v10/password-reset" to { body -> passwordResets.add(body); JsonObject().apply { addProperty("success", true) } },
        "POST /ns/me/v10/notifications/mobile-devices" to { body -> mobileDevices.add(body); JsonObject() },
        "GET /cs/me/v10/user-reaction" to { reactions },
        "POST /cs/me/v10/user-reaction" to { body -> react(body!!.asJsonObject); JsonObject() },
        "GET /cs/me/v10/timeline/categories" to { query ->
            JsonObject().apply { add("result", timelineCategories[query!!.asJsonObject["language"].asString] ?: JsonArray()) }
        },
        "GET /cs/me/v10/timeline/videos" to { timelineVideos },
        "POST /us/me/v10/feedback" to { body -> feedback.add(body); JsonObject() },
        "GET /cs/me/v10/stickies" to { query ->
            stickies.getAsJsonObject(query!!.asJsonObject["language"].asString)?.get(query.asJsonObject["id"].asString)
        },
        "GET /ss/me/v10/babies/{babyId}/sessions/daily" to { query ->
            // A day the baby has no log for is an empty day; the saved manual sessions starting that day join its levels.
            (sleepLogs.getAsJsonObject(query!!.asJsonObject["babyId"].asString)?.get(query.asJsonObject["startTime"].asString)?.deepCopy() ?: JsonObject())
                .asJsonObject.apply { manualLevels(query.asJsonObject).forEach { (getAsJsonArray("detailedLevels") ?: JsonArray().also { add("detailedLevels", it) }).add(it) } }
        },
        "DELETE /ss/me/v10/babies/{babyId}/sessions" to { query -> deleteSessions(query!!.asJsonObject); JsonObject() },
        "GET /cs/me/v10/babies/{babyId}/journals/tracking" to { query ->
            journalsIn(query!!.asJsonObject) { it.equals(query.asJsonObject["journalType"].asString, ignoreCase = true) }
        },
        "GET /cs/me/v10/babies/{babyId}/journals/grouped-tracking" to { query ->
            val types = mapOf("feeding" to listOf("BREASTFEEDING", "BOTTLEFEEDING", "SOLIDFOOD"), "growth" to listOf("WEIGHT", "HEIGHT", "HEAD"))
            journalsIn(query!!.asJsonObject) { it.uppercase() in types[query.asJsonObject["group"].asString].orEmpty() }
        },
        "POST /cs/me/v10/journals" to { body ->
            val list = journals.getAsJsonArray(body!!.asJsonObject["babyId"].asString) ?: JsonArray().also { journals.add(body.asJsonObject["babyId"].asString, it) }
            body.deepCopy().asJsonObject.apply { addProperty("id", "journal-${list.size() + 1}") }.also { list.add(it) }
        },
        "GET /ss/me/v10/babies/{babyId}/sessions/overlap" to { query ->
            val hit = overlapping(query!!.asJsonObject).firstOrNull()
            JsonObject().apply { addProperty("overlaps", hit != null); add("hints", hit) }
        },
        "POST /ss/me/v10/babies/{babyId}/manual-sessions" to { body -> saveManualSession(body!!.asJsonObject) },
        "GET /cs/me/v10/sanity-queries/1" to { JsonObject().apply { add("queries", sanityQueries) } },
        // A query the backend gave out answers the documents held; any other query, none.
        "GET /v2021-06-07/data/query/prod/" to { query ->
            val known = sanityQueries.any { it.asJsonObject["query"].asString == query!!.asJsonObject["query"].asString }
            JsonObject().apply { add("result", if (known) articles else JsonArray()) }
        },
        "GET /us/me/v10/snoo/devices" to { snooDevices },
        "GET /cs/me/v10/babies/{babyId}/last-journals" to { query ->
            val babyId = query!!.asJsonObject["babyId"].asString
            JsonObject().apply {
                add("feeding", lastJournal(babyId) { it in listOf("BREASTFEEDING", "BOTTLEFEEDING", "SOLIDFOOD") })
                add("diaper", lastJournal(babyId) { it == "DIAPER" })
                add("measurement", JsonObject().apply {
                    add("weight", lastJournal(babyId) { it == "WEIGHT" })
                    add("height", lastJournal(babyId) { it == "HEIGHT" })
                })
            }
        },
        "GET /ss/me/v10/babies/{babyId}/sessions/last" to { query ->
            val babyId = query!!.asJsonObject["babyId"].asString
            lastSessions[babyId] ?: lastSleepingSession(babyId)
        },
        "GET /cs/me/v10/journals/last-pumping-journal" to {
            journals.keySet().mapNotNull { babyId -> lastJournal(babyId) { it == "PUMPING" } }.maxByOrNull { millis(it.asJsonObject["startTime"].asString) }
        },
        "GET /ss/me/v10/babies/{babyId}/manual-sessions" to { query -> runningSessions[query!!.asJsonObject["babyId"].asString] },
        "POST /ss/me/v10/babies/{babyId}/manual-sessions/start" to { body ->
            val id = "session-running-${System.nanoTime()}"
            runningSessions.add(body!!.asJsonObject["babyId"].asString, JsonObject().apply {
                addProperty("_id", id); addProperty("startTime", localTime(System.currentTimeMillis())); addProperty("level", "asleep"); addProperty("recording", true)
            })
            JsonObject().apply { addProperty("sessionId", id); addProperty("success", true) }
        },
        "POST /ss/me/v10/babies/{babyId}/manual-sessions/stop" to { body -> stopRunningSession(body!!.asJsonObject["babyId"].asString) },
        "DELETE /ss/me/v10/babies/{babyId}/manual-sessions/start" to { query ->
            JsonObject().apply { addProperty("success", runningSessions.remove(query!!.asJsonObject["babyId"].asString) != null) }
        },
        "PATCH /ss/me/v10/babies/{babyId}/manual-sessions/start" to { body -> moveRunningStart(body!!.asJsonObject) },
        "PUT /ss/me/v10/babies/{babyId}/manual-sessions/{sessionId}" to { body -> saveManualSession(body!!.asJsonObject) },
        "DELETE /ss/me/v10/babies/{babyId}/manual-sessions/{sessionId}" to { query ->
            val q = query!!.asJsonObject
            val list = manualSessions.getAsJsonArray(q["babyId"].asString)
            // The current timer session goes with it.
            if (runningSessions.getAsJsonObject(q["babyId"].asString)?.get("_id") == q["sessionId"]) runningSessions.remove(q["babyId"].asString)
            JsonObject().apply { addProperty("success", list?.removeAll { it.asJsonObject["_id"] == q["sessionId"] } == true) }
        },
    )

    /** The baby's latest journal (by start) of the types [type] accepts, null when none. */
    private fun lastJournal(babyId: String, type: (String) -> Boolean) = journals.getAsJsonArray(babyId)
        ?.filter { type(it.asJsonObject["type"].asString.uppercase()) }
        ?.maxByOrNull { millis(it.asJsonObject["startTime"].asString) }

    /** The baby's latest sleep, from its saved manual sessions and its sleep logs' levels: {startTime, endTime}. */
    private fun lastSleepingSession(babyId: String): JsonObject? {
        val manual = manualSessions.getAsJsonArray(babyId)?.map { iso(it.asJsonObject["startTime"].asString) to it.asJsonObject["endTime"]?.asString?.let(::iso) }.orEmpty()
        val levels = sleepLogs.getAsJsonObject(babyId)?.entrySet()?.flatMap { (_, log) ->
            log.asJsonObject.getAsJsonArray("detailedLevels")?.map {
                val start = java.time.OffsetDateTime.parse(it.asJsonObject["startTime"].asString)
                start.toString() to start.plusSeconds(it.asJsonObject["stateDuration"]?.asLong ?: 0L).toString()
            }.orEmpty()
        }.orEmpty()
        val last = (manual + levels).maxByOrNull { millis(it.first) } ?: return null
        return JsonObject().apply { addProperty("startTime", last.first); addProperty("endTime", last.second) }
    }

    /** The baby's saved manual sessions that start in the day from startTime, as the log's MANUAL levels. */
    private fun manualLevels(query: JsonObject) = manualSessions.getAsJsonArray(query["babyId"].asString)?.map { it.asJsonObject }
        ?.filter { millis(it["startTime"].asString) - millis(query["startTime"].asString) in 0 until 86_400_000L }?.map {
            JsonObject().apply {
                addProperty("level", "MANUAL"); addProperty("sessionId", it["_id"].asString)
                addProperty("startTime", iso(it["startTime"].asString))
                addProperty("stateDuration", (millis(it["endTime"].asString) - millis(it["startTime"].asString)) / 1000)
            }
        }.orEmpty()

    /** Adds or removes the user's reaction ({action, type, reaction: {reactionType, documentId}}). */
    private fun react(body: JsonObject) {
        val reaction = body.getAsJsonObject("reaction")
        val same = reactions.firstOrNull {
            it.asJsonObject["documentId"] == reaction["documentId"] && it.asJsonObject["reactionType"] == reaction["reactionType"]
        }
        if (body["action"].asString == "remove") {
            reactions.remove(same)
        } else if (same == null) {
            // A document is either liked or disliked: adding one drops the other.
            val opposite = mapOf("like" to "dislike", "dislike" to "like")[reaction["reactionType"].asString]
            reactions.removeAll { it.asJsonObject["documentId"] == reaction["documentId"] && it.asJsonObject["reactionType"].asString == opposite }
            reactions.add(reaction.deepCopy().apply {
                addProperty("_id", "reaction-${reactions.size() + 1}")
                addProperty("userId", "user-1")
            })
        }
    }

    /** Removes from the baby's logs the levels that start from startTime to endTime (the app's local "yyyy-MM-dd HH:mm:ss.SSS"). */
    private fun deleteSessions(query: JsonObject) {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.US)
        val range = format.parse(query["startTime"].asString).time..format.parse(query["endTime"].asString).time
        sleepLogs.getAsJsonObject(query["babyId"].asString)?.entrySet()?.forEach { (_, log) ->
            log.asJsonObject.getAsJsonArray("detailedLevels")?.removeAll {
                java.time.OffsetDateTime.parse(it.asJsonObject["startTime"].asString).toInstant().toEpochMilli() in range
            }
        }
    }

    /** A saved time as the sleep log gives it (ISO-8601 with the offset). */
    private fun iso(time: String) = java.time.OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis(time)), java.time.ZoneId.systemDefault()).toString()

    /** The instant of an ISO-8601 time with offset, or of the app's local "yyyy-MM-dd HH:mm:ss.SSS". */
    private fun millis(time: String) = runCatching { java.time.OffsetDateTime.parse(time).toInstant().toEpochMilli() }
        .getOrElse { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.US).parse(time).time }

    /** The baby's journals of the types [type] accepts that start from fromDateTime to toDateTime. */
    private fun journalsIn(query: JsonObject, type: (String) -> Boolean) = JsonArray().apply {
        val range = millis(query["fromDateTime"].asString)..millis(query["toDateTime"].asString)
        journals.getAsJsonArray(query["babyId"].asString)?.filter {
            type(it.asJsonObject["type"].asString) && millis(it.asJsonObject["startTime"].asString) in range
        }?.forEach { add(it) }
    }

    /** The baby's saved manual sessions that share time with startTime..endTime. */
    private fun overlapping(span: JsonObject) = manualSessions.getAsJsonArray(span["babyId"].asString)?.filter {
        millis(it.asJsonObject["startTime"].asString) < millis(span["endTime"].asString) &&
            millis(span["startTime"].asString) < millis(it.asJsonObject["endTime"].asString)
    }.orEmpty()

    /**
     * Saves a manual session (or, with a sessionId, updates that one) unless it overlaps other saved
     * ones; with force, the overlapped ones are replaced.
     */
    private fun saveManualSession(body: JsonObject): JsonObject {
        val hits = overlapping(body).filter { it.asJsonObject["_id"] != body["sessionId"] }
        if (hits.isNotEmpty() && body["force"]?.asBoolean != true) return JsonObject().apply { addProperty("overlaps", true) }
        val list = manualSessions.getAsJsonArray(body["babyId"].asString) ?: JsonArray().also { manualSessions.add(body["babyId"].asString, it) }
        hits.forEach { list.remove(it) }
        list.removeAll { it.asJsonObject["_id"] == body["sessionId"] }
        val id = body["sessionId"]?.asString ?: "session-${System.nanoTime()}"
        list.add(body.deepCopy().apply { addProperty("_id", id); remove("force"); remove("sessionId") })
        return JsonObject().apply { addProperty("sessionId", id); addProperty("success", true) }
    }

    /** The app's local "yyyy-MM-dd HH:mm:ss.SSS" of [millis]. */
    private fun localTime(millis: Long) = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.US).format(java.util.Date(millis))

    /** Ends the baby's running session now and keeps it with the saved ones; it stays the current one until deleted or another starts. */
    private fun stopRunningSession(babyId: String): JsonObject {
        val running = runningSessions.getAsJsonObject(babyId)?.takeIf { !it.has("endTime") } ?: return JsonObject().apply { addProperty("success", false) }
        val list = manualSessions.getAsJsonArray(babyId) ?: JsonArray().also { manualSessions.add(babyId, it) }
        running.apply { addProperty("endTime", localTime(System.currentTimeMillis())); addProperty("recording", false) }
        list.add(running.deepCopy().apply { remove("recording") })
        return JsonObject().apply { addProperty("sessionId", running["_id"].asString); addProperty("success", true) }
    }

    /** Moves the running session's start unless saved sessions overlap it from there to now; with force, they are replaced. */
    private fun moveRunningStart(body: JsonObject): JsonObject {
        val running = runningSessions.getAsJsonObject(body["babyId"].asString) ?: return JsonObject().apply { addProperty("success", false) }
        val span = body.deepCopy().apply { addProperty("endTime", localTime(System.currentTimeMillis())) }
        val hits = overlapping(span)
        if (hits.isNotEmpty() && body["force"]?.asBoolean != true) return JsonObject().apply { addProperty("success", false); addProperty("overlaps", true) }
        hits.forEach { manualSessions.getAsJsonArray(body["babyId"].asString).remove(it) }
        running.add("startTime", body["startTime"])
        return JsonObject().apply { addProperty("success", true) }
    }

    /** Writes [from] into [into]; nested objects (the consents) are merged key by key. */
    private fun merge(into: JsonObject, from: JsonObject) {
        from.entrySet().forEach { (k, v) ->
            if (v.isJsonObject && into[k]?.isJsonObject == true) merge(into.getAsJsonObject(k), v.asJsonObject) else into.add(k, v)
        }
    }

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // A Sanity image's address (/images/...) answers the placeholder image kept with the stand-in.
        if (path.startsWith("/images/")) return java.io.File("stubs/server/placeholder.png").readBytes()
            .let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.write(it) }
        val babyId = Regex("/babies/([^/]+)").find(path)?.groupValues?.get(1)
        val generic = path.replace("/babies/$babyId", "/babies/{babyId}")
        val exactRoute = routes["${exchange.requestMethod} $path"] ?: routes["${exchange.requestMethod} $generic"]
        // A last path segment that no route names is a session's id ({sessionId}), handed on as "sessionId".
        val sessionRoute = routes["${exchange.requestMethod} ${generic.substringBeforeLast('/')}/{sessionId}"].takeIf { exactRoute == null }
        val route = exactRoute ?: sessionRoute
        // A request without a body hands its query parameters to the route instead.
        val body = exchange.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }
            ?.let { JsonParser.parseString(it) }
            ?: exchange.requestURI.rawQuery?.let { query ->
                JsonObject().apply {
                    query.split('&').map { java.net.URLDecoder.decode(it, "UTF-8") }.forEach { addProperty(it.substringBefore('='), it.substringAfter('=')) }
                }
            }
            ?: babyId?.let { JsonObject() }
        // A route under /babies/{babyId} gets the id as "babyId".
        if (babyId != null && body?.isJsonObject == true) body.asJsonObject.addProperty("babyId", babyId)
        if (sessionRoute != null && body?.isJsonObject == true) body.asJsonObject.addProperty("sessionId", path.substringAfterLast('/'))
        val (code, answer) = synchronized(this) {
            when {
                path in failing -> 500 to JsonObject().apply { addProperty("message", "stand-in failure") }
                route == null -> 404 to JsonObject().apply { addProperty("message", "no such endpoint") }
                else -> route(body)?.let { 200 to it } ?: (404 to JsonObject().apply { addProperty("message", "not found") })
            }
        }
        val bytes = Gson().toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
