/*
 * Checks the Room-backed article source against the app's database on the Robolectric application.
 * Articles are stored with addArticles and read back from a start date with getArticles. Cache
 * upkeep is then shown to drop articles cached before today. Each test opens its own database and
 * closes it afterwards, and the work runs on the IO dispatcher.
 */
package com.brileren.hbi.db.datasource

import com.brileren.hbi.db.HbiDatabase
import com.brileren.hbi.db.entity.Article
import com.brileren.hbi.utils.SleepDateUtils
import com.hbi.core.ViewState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InDbArticlesDataSourceTest {
    private val db = HbiDatabase.create(RuntimeEnvironment.getApplication())
    private val dataSource = InDbArticlesDataSource(db.getArticlesDao())
    /**
     * Dates are counted from the start of today.
     */
    private val today = SleepDateUtils.startOfDay(Date())
    /**
     * Days are fixed 86,400,000 ms steps, so day(1) is today's start plus 24 h and day(-1) is 24 h
     * earlier.
     */
    private fun day(n: Int) = Date(today.time + n * 86_400_000L)

    /**
     * The cache date defaults to today, so an article counts as fresh unless a test passes another
     * date.
     */
    private fun article(id: String, date: Date, cachedOn: Date = today) = Article(
        id, "", "", "author", "", 3, "#fff", null, null, "", 1, "title $id", "article", true,
        "text", "c1", "Sleep", "", "", "{}", date, cachedOn)

    @After fun close() = db.close()

    // Room refuses the main thread, which is the test thread under Robolectric.
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun storedArticlesAreReadBackForTheFirstDatesFromTheStart() = io {
        val stored = listOf(article("a", day(0)), article("b", day(1)), article("c", day(2)), article("old", day(-1)))
        // The first value addArticles emits is success(Unit).
        assertEquals(ViewState.success(Unit), dataSource.addArticles(stored).first())

        // toList needs the flow to complete, and the test expects it to end after Loading and one
        // result.
        val states = dataSource.getArticles(startingFrom = day(0), count = 2).toList()

        assertTrue(states[0].isLoading)
        // Starting from day(0) with a count of 2, the result is a and b. "old" falls before the
        // start, and c falls beyond the count.
        assertEquals(ViewState.success(stored.take(2)), states[1])
    }

    @Test
    fun maintenanceDropsArticlesCachedBeforeToday() = io {
        // "stale" was cached yesterday, so isTodayCache reads false while it is stored.
        dataSource.addArticles(listOf(article("new", day(0)), article("stale", day(0), cachedOn = day(-1)))).first()
        assertFalse(dataSource.isTodayCache().first())

        dataSource.maintenanceOfCache()

        // After upkeep only "new" is left, a size of 1, and the cache counts as today's.
        assertEquals(1, dataSource.getCacheSize())
        assertTrue(dataSource.isTodayCache().first())
    }
}
