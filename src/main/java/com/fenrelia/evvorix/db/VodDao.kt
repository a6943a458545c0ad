package com.fenrelia.evvorix.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import net.tsz.afinal.FinalDb
import com.fenrelia.evvorix.constants.AppConstants.EnterTypeKeys.SocialMessageTypes
import swl.com.requestframe.cyhd.response.AssetData
import swl.com.requestframe.cyhd.response.SimpleProgramList
import swl.com.requestframe.entity.ChildColumn
import swl.com.requestframe.entity.ShelvePoster

/**
 * 点播db数据库: play history and bookmarks, favourites, push messages, live reminders and
 * favourite channels. It shares its database with [SDVodDao].
 */
class VodDao(private val ctx: Context) : FinalDb.DbUpdateListener {

    private val DB_VERSION = 6
    private val DATABASE_NAME = "EVVORIX_VIDEO.db"

    val db: FinalDb by lazy { FinalDb.create(ctx, DATABASE_NAME, false, DB_VERSION, this) }

    /** The same database, for deletes that take their values as parameters. */
    private val sql: SQLiteDatabase by lazy { db; ctx.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null) }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // ---------- play history ----------

    /**
     * Records where playback of [data] stopped: the album goes to the top of the history and the
     * episode's bookmark is replaced.
     */
    fun addRecord(data: AssetData?, program: SimpleProgramList?, curTime: Long, playSetIndex: Int, type: String, duration: Long) {
        val contentId = data?.contentId ?: return
        deleteByAlbum(contentId, Album.DB_RECORD)
        val album = Album()
        album.contentId = contentId
        album.name = data.name
        album.alias = data.alias
        album.posterUrl = data.posterList?.firstOrNull()?.fileUrl
        album.dbType = Album.DB_RECORD
        album.type = type
        album.programType = data.programType
        album.seriesNumber = program?.seriesNumber ?: 0
        album.playIndex = playSetIndex
        album.playTime = curTime
        album.saveTime = System.currentTimeMillis()
        db.save(album)

        if (db.findAll(Links::class.java).any { it.contentId == contentId && it.position == playSetIndex }) {
            sql.delete("links", "contentId=? and position=?", arrayOf(contentId, playSetIndex.toString()))
        }
        val link = Links()
        link.contentId = contentId
        link.position = playSetIndex
        link.recordTime = curTime
        link.duration = duration
        link.title = program?.name ?: data.name
        db.save(link)
    }

    /** The history, newest first. */
    fun queryAllRecord(): List<Album> {
        return queryAllAlbumByType(Album.DB_RECORD, "saveTime", "DESC")
    }

    /** The bookmark of episode [playSetIndex] of [contentId], or null. */
    fun queryRecordByContentId(contentId: String?, playSetIndex: Int): Links? {
        return db.findAll(Links::class.java).lastOrNull { it.contentId == contentId && it.position == playSetIndex }
    }

    // ---------- albums (history and favourites) ----------

    /** The albums of [type], ordered by saveTime ([order] "DESC" puts the newest first), as the ArrayList RecordAdapter takes. */
    fun queryAllAlbumByType(type: Int, orderBy: String, order: String): List<Album> {
        val albums = db.findAll(Album::class.java).filter { it.dbType == type }
        val sorted = if (orderBy == "saveTime") albums.sortedBy { it.saveTime } else albums
        return ArrayList(if (order.equals("DESC", true)) sorted.reversed() else sorted)
    }

    /** Whether the album [contentId] is stored as [type]. */
    fun queryZJByAlbumCode(contentId: String, type: Int): Boolean {
        return db.findAll(Album::class.java).any { it.contentId == contentId && it.dbType == type }
    }

    fun deleteByAlbum(contentId: String?, type: Int) {
        if (db.findAll(Album::class.java).any { it.contentId == contentId && it.dbType == type }) {
            sql.delete("album", "contentId=? and dbType=?", arrayOf(contentId ?: "", type.toString()))
        }
    }

    /** Stores the special [column] as a favourite topic. */
    fun addFavTopic(column: ChildColumn) {
        val contentId = column.id.toString()
        deleteByAlbum(contentId, Album.DB_FAV_TOPIC)
        val album = Album()
        album.contentId = contentId
        album.name = column.name
        album.alias = column.alias
        album.specialFlag = column.specialFlag
        album.posterUrl = column.posterList?.firstOrNull()?.fileUrl
        album.dbType = Album.DB_FAV_TOPIC
        album.saveTime = System.currentTimeMillis()
        db.save(album)
    }

    /** The special a favourite-topic album was stored from. */
    fun getFavTopic2Column(album: Album): ChildColumn {
        val column = ChildColumn()
        column.id = album.contentId?.toIntOrNull() ?: 0
        column.name = album.name
        column.alias = album.alias
        column.specialFlag = album.specialFlag
        if (!album.posterUrl.isNullOrEmpty()) {
            val poster = ShelvePoster()
            poster.fileUrl = album.posterUrl
            column.posterList = listOf(poster)
        }
        return column
    }

    // ---------- push messages ----------

    /**
     * The pushes of the kind [type] names, newest first: "activity" is push type 5 and "system"
     * every other type, as the message centre's two tabs list them; no push type stands for the
     * social kinds (fans, likes, comments).
     */
    fun queryUMPushByType(type: String?): List<UmengPush> {
        return when (type) {
            SocialMessageTypes.INSTANCE.activityKey -> queryAllUmengPushByType("5", "saveTime", "DESC")
            SocialMessageTypes.INSTANCE.systemKey -> queryAllUmengPushNotByType("5", "saveTime", "DESC")
            else -> emptyList()
        }
    }

    /** Stores a received push, in place of one stored before under its msgId. */
    fun saveUmengPush(push: UmengPush) {
        deleteUmengPushByMsgId(push.msgId ?: "")
        db.save(push)
    }

    fun queryUnreadUmengPushCount(): Int {
        return db.findAll(UmengPush::class.java).count { !it.isRead }
    }

    fun queryAllUmengPushByType(type: String, orderBy: String, order: String): List<UmengPush> {
        return orderPushes(db.findAll(UmengPush::class.java).filter { it.type.toString() == type }, orderBy, order)
    }

    fun queryAllUmengPushNotByType(type: String, orderBy: String, order: String): List<UmengPush> {
        return orderPushes(db.findAll(UmengPush::class.java).filter { it.type.toString() != type }, orderBy, order)
    }

    private fun orderPushes(pushes: List<UmengPush>, orderBy: String, order: String): List<UmengPush> {
        val sorted = if (orderBy == "saveTime") pushes.sortedBy { it.saveTime ?: "" } else pushes
        return if (order.equals("DESC", true)) sorted.reversed() else sorted
    }

    fun deleteUmengPushByMsgId(msgId: String) {
        if (db.findAll(UmengPush::class.java).any { it.msgId == msgId }) {
            sql.delete("umengpush", "msgId=?", arrayOf(msgId))
        }
    }

    /** Stores the read state of [push] on the stored push with its msgId, if there is one. */
    fun updateUmengPushIfExist(push: UmengPush) {
        if (db.findAll(UmengPush::class.java).any { it.msgId == push.msgId }) {
            val values = ContentValues()
            values.put("isRead", if (push.isRead) 1 else 0)
            sql.update("umengpush", values, "msgId=?", arrayOf(push.msgId ?: ""))
        }
    }

    // ---------- live reminders and channels ----------

    fun saveLiveOrder(order: LiveOrder) {
        db.save(order)
    }

    /** How many reminders are booked for the programme of [channelCode] starting at [startTime]. */
    fun queryLiveOrderByCodeAndTime(channelCode: String?, startTime: String?): Int {
        return db.findAll(LiveOrder::class.java).count { it.channelCode == channelCode && it.startTime == startTime }
    }

    fun deleteLiveOrderByCodeAndTime(channelCode: String?, startTime: String?) {
        if (queryLiveOrderByCodeAndTime(channelCode, startTime) > 0) {
            sql.delete("live_order", "channelCode=? and startTime=?", arrayOf(channelCode ?: "", startTime ?: ""))
        }
    }

    /** Whether the channel [channelCode] is stored as a favourite. */
    fun queryLiveChannelByCode(channelCode: String?): Boolean {
        return db.findAll(LiveChannel::class.java).any { it.channelCode == channelCode }
    }
}
