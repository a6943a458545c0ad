package com.fenrelia.evvorix.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import c.b.a.a_2

/**
 * 搜索历史数据库
 */
class MobileDao(private val ctx: Context) : a_2.b_2 {

    private val DB_VERSION = 1
    private val DATABASE_NAME = "EVVORIX_MOBILE.db"

    val db: a_2 by lazy { a_2.a(ctx, DATABASE_NAME, false, DB_VERSION, this) }

    /** The same database, for deletes that take their values as parameters. */
    private val sql: SQLiteDatabase by lazy { db; ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null) }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Stores the entry as the newest one; an older entry for the same content is removed first.
     */
    fun addSearchHistory(history: SearchHistory) {
        if (db.b(SearchHistory::class.java).any { it.contentId == history.contentId }) {
            sql.delete("search_history", "contentId=?", arrayOf(history.contentId ?: ""))
        }
        db.a(history)
    }

    /** Newest first. */
    fun queryAllSearchHistory(): List<SearchHistory> {
        return db.b(SearchHistory::class.java).sortedByDescending { it.id }
    }

    fun deleteAllSearchHistory() {
        db.a(SearchHistory::class.java)
    }
}
