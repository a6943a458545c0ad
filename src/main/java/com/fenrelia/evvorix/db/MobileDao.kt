package com.fenrelia.evvorix.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import net.tsz.afinal.FinalDb

/**
 * 搜索历史数据库
 */
class MobileDao(private val ctx: Context) : FinalDb.DbUpdateListener {

    private val DB_VERSION = 1
    private val DATABASE_NAME = "EVVORIX_MOBILE.db"

    val db: FinalDb by lazy { FinalDb.create(ctx, DATABASE_NAME, false, DB_VERSION, this) }

    /** The same database, for deletes that take their values as parameters. */
    private val sql: SQLiteDatabase by lazy { db; ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null) }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Stores the entry as the newest one; an older entry for the same content is removed first.
     */
    fun addSearchHistory(history: SearchHistory) {
        if (db.findAll(SearchHistory::class.java).any { it.contentId == history.contentId }) {
            sql.delete("search_history", "contentId=?", arrayOf(history.contentId ?: ""))
        }
        db.save(history)
    }

    /** Newest first. */
    fun queryAllSearchHistory(): List<SearchHistory> {
        return db.findAll(SearchHistory::class.java).sortedByDescending { it.id }
    }

    fun deleteAllSearchHistory() {
        db.deleteAll(SearchHistory::class.java)
    }
}
