/*
 * Stores and queries offline download task records (LoadTask) and their "new download" markers
 * (HasNewLoad) in a local SQLite database opened through FinalDb. Each query is built by string
 * concatenation into a where-clause, with string values passed through sqlEscape and numeric task
 * ids inserted as they are. Saves match LoadTask rows by taskId, while deletes match them by
 * contentId and dir, or by dir and fileName. Before deleting tasks, the delete paths clear those
 * tasks' HasNewLoad rows, because markers are found by taskId and that id is only reachable
 * through the task row. Schema changes run in onUpgrade when the lazy db is first used.
 */
package com.fenrelia.evvorix.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import net.tsz.afinal.FinalDb
import com.fenrelia.evvorix.utils.consume
import java.io.File
import java.util.ArrayList

/**
 * SDK 点播db数据库
 *
 */
class SDVodDao : FinalDb.DbUpdateListener {

    private var ctx: Context? = null
    private var debugMode = false
    private val DB_VERSION = 6
    private val DATABASE_NAME = "EVVORIX_VIDEO.db"

    /**
     * The database opens only when db is first accessed. The constructor sets ctx before any
     * access is possible, and passing this makes onUpgrade the version-change callback for
     * DB_VERSION 6.
     */
    val db: FinalDb by lazy { FinalDb.create(ctx, DATABASE_NAME, debugMode, DB_VERSION, this)}

    constructor(ctx: Context) {
        this.ctx = ctx
    }

    override fun onCreate(db: SQLiteDatabase) {}

    /**
     * Every column addition runs whatever oldVersion is, so an upgrade from any earlier version
     * applies the whole list. Each step catches its own SQLiteException, so a failing step only
     * prints a trace and the remaining steps still run.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        addLoadTaskNewColumn(db, "alias")
        addLoadTaskNewColumn(db, "cacheFlag")
        addLoadTaskNewColumn(db, "alias")
        addLoadTaskNewColumn(db, "dirNameAlias")
        addUMengPushColumn(db, "specialFlag")
        addUMengPushColumn(db, "columnId")
        addUMengPushColumn(db, "name")
        addUMengPushColumn(db, "alias")
    }

    /**
     * 存下载任务
     */
    fun saveLoadTask(load: LoadTask) {
        var strlog: String? = null
        val sql = "taskId='" + load.taskId + "'"
        consume("where=$sql")
        // Works as an upsert keyed on taskId. With no matching row the task is inserted; otherwise
        // matching rows are overwritten with load's fields using the same condition. An insert
        // failure is only logged, so the caller sees no error.
        val existingTasks = db.findAllByWhere(LoadTask::class.java, sql)
        if (existingTasks.size == 0) {
            try {
                db.save(load)
                strlog = "saveLoadTask  添加..taskId = " + load.contentId + "status = "
                strlog += load.status
                consume(strlog)
            } catch (e: SQLiteException) {
                strlog = "添加下载任务异常 = " + load.contentId + "status = "
                strlog += load.status + e.localizedMessage
                consume(strlog)
            }

        } else {
            db.update(load, sql)
            strlog = "saveLoadTask  修改..taskId = " + load.contentId + "status = "
            strlog += load.status
            consume(strlog)
        }
    }

    /**
     * 存储新下载
     */
    fun saveNewLoad(taskId: Int) {
        var strlog: String? = null
        val sql = "taskId='$taskId'"
        consume("where=" + sql)

        val hasNewLoad = db.findAllByWhere(HasNewLoad::class.java,sql)

        // Adds at most one marker per taskId through this method; if a marker already exists, the
        // table is left unchanged.
        if (hasNewLoad.size == 0) {
            try {
                val hasNewLoad = HasNewLoad()
                hasNewLoad.taskId = taskId
                db.save(hasNewLoad)
                strlog = "saveNewLoad  添加..taskId = $taskId"
                consume(strlog)
            } catch (e: SQLiteException) {
                strlog = "saveNewLoad  异常..taskId = $taskId"
                consume(strlog)
            }

        } else {
            strlog = "saveNewLoad  存在..taskId = $taskId"
            consume(strlog)
        }
    }

    /**
     * 移除新下载记录
     */
    fun removeNewLoad(taskId: Int) {

        val newLoadAllList = queryAllNewLoad()
        val hasNewLoads = ArrayList<HasNewLoad>()
        // Collects markers with this taskId from the full table. The delete below uses the same
        // condition on every pass, so the first pass removes all of them and zero matches deletes
        // nothing.
        for (hasNewLoad in newLoadAllList) {
            if (taskId == hasNewLoad.taskId) {
                hasNewLoads.add(hasNewLoad)
            }
        }

        for (hasNewLoad in hasNewLoads) {
            db.deleteByWhere(HasNewLoad::class.java,"taskId='$taskId'")
        }
    }


    /**
     * 删除所有下载任务
     */
    fun clearAllTaskData() {
        db.deleteAll(LoadTask::class.java)
    }

    fun deleteLoadTask(contentId: String, dir: String?, taskId: Int) {
        var sql: String? = null
        // A null dir has to be matched with "is null", because "dir = null" never matches in SQL.
        // For example, contentId a'b with a null dir gives contentId='a''b' and dir is null.
        if (dir == null) {
            sql = "contentId='" + sqlEscape(contentId) + "'" + " and dir is null"
        } else {
            sql = "contentId='" + sqlEscape(contentId) + "'" + " and dir" + " ='" + sqlEscape(dir) + "'"
        }
        consume("where = $sql")
        // Marks cached download lists as changed and clears the markers before the LoadTask rows
        // are deleted.
        LoadCacheObserver.setChange(true)
        removeNewLoad(taskId)

        db.deleteByWhere(LoadTask::class.java,sql)
    }

    fun deleteLoadTaskByFileName(dir: String, fileName: String) {
        var sql: String//删除条件
        // The dir name offData selects tasks stored with a null dir; any other dir is matched by
        // its name.
        if (dir == "offData") {
            sql = "dir is null" + " and fileName " + "='" + sqlEscape(fileName) + "'"
        } else {
            sql = "dir " + "='" + sqlEscape(dir) + "'" + " and fileName " + "='" + sqlEscape(fileName) + "'"
        }


        // Markers must be removed first, because the private removeNewLoad finds them through the
        // LoadTask rows that this condition selects, and the next line deletes those rows.
        removeNewLoad(sql)
        db.deleteByWhere(LoadTask::class.java,sql)

    }

    fun updateLoadTaskStatus(taskId: Int, status: Byte) {

    }

    /**
     * 查询所有未完成和正在下载的任务
     * (正在下载，和下载失败)
     */
    fun queryLoadTaskByNotStatus(status: String, status2: String, status3: String): List<LoadTask> {

        // The text after the where-condition adds the ordering: the three statuses are excluded,
        // and the result is sorted by status string descending, then newest saveTime first.
        val sql = "status not in('${sqlEscape(status)}','${sqlEscape(status2)}','${sqlEscape(status3)}') order by status DESC,saveTime DESC"
        val load = db.findAllByWhere(LoadTask::class.java,sql)

        return load
    }

    /**
     * 查询所有未完成和正在下载的任务
     * (正在下载，和下载失败)
     */
    fun queryLoadTaskByNotStatus(status: String): List<LoadTask> {

        val sql = "status!='${sqlEscape(status)}' order by saveTime DESC"
        val load = db.findAllByWhere(LoadTask::class.java,sql)
        return load
    }

    /**
     * 查询所有状态
     */
    fun queryLoadTaskByStatus(status: String): ArrayList<LoadTask> {

        val sql = "status ='" + sqlEscape(status) + "' order by " +
                "playSaveTime DESC,saveTime DESC"
        val load = db.findAllByWhere(LoadTask::class.java,sql)
        // The cast succeeds only when the list returned is an ArrayList; otherwise it throws
        // ClassCastException.
        val tasks: ArrayList<LoadTask> = load as ArrayList<LoadTask>
        return tasks
    }

    /**
     * 查询所有任务
     */
    fun queryAllLoadTask(): List<LoadTask> {
        val tasks = db.findAll(LoadTask::class.java)

        return tasks
    }

    fun queryAllLoadTaskByDir(path: String): List<LoadTask> {
        // A task's dir column holds the name of its download directory.
        val tasks = db.findAll(LoadTask::class.java).filter { it.dir == File(path).name }
        return tasks
    }

    /**
     * 查询所有 有新的任务
     */
    fun queryAllNewLoad(): List<HasNewLoad> {
        return db.findAll(HasNewLoad::class.java)
    }

    fun queryAllLoadTaskByPath(path: String): List<LoadTask> {
        val tasks = ArrayList<LoadTask>()
        return tasks
    }

    fun queryLoadTaskByPath(path: String?): LoadTask? {
        return null

    }

    fun queryLoadTaskByDir(path: String): LoadTask? {
        return null

    }

    fun errorLoadTaskStatus(taskId: Int, ss: String?) {}

    /**
     * 删除任务文件路径不存在任务
     * 查询所有任务删除文件夹中不存在的内容
     */
    fun deleteLoadTaskDirByFileName(temp: File) {
        var sql: String//删除条件
        val dir: String
        // For a directory, only its tasks whose status is the string 'false' are deleted. A plain
        // file is treated as a task with a null dir and a fileName equal to the file's name.
        if (temp.isDirectory) {
            dir = temp.name
            sql = "dir " + "='" + sqlEscape(dir) + "'" + " and status " + "= 'false'"
        } else {
            sql = "dir is null" + " and fileName " + "='" + sqlEscape(temp.name) + "'"
        }


        LoadCacheObserver.setChange(true)
        removeNewLoad(sql)

        db.deleteByWhere(LoadTask::class.java,sql)


    }

    /**
     * Every matching task's HasNewLoad rows are removed. An empty match does nothing.
     */
    private fun removeNewLoad(condition: String) {
        // The condition is a raw LoadTask where-clause; markers are then deleted one taskId at a
        // time for each task it selects.
        val loads = db.findAllByWhere(LoadTask::class.java,condition)
        if (loads.isNotEmpty()) {
            for (load in loads) {
                removeNewLoad(load.taskId)
            }
        }
    }

    private fun addLoadTaskNewColumn(db: SQLiteDatabase, columnName: String) {
        try {
            // Adds the column as varchar(50). execSQL throws SQLiteException if the column already
            // exists or the table is absent; the exception is printed and ignored.
            val sql = "alter table load_task add column " + columnName + " varchar(50)"
            db.execSQL(sql)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    private fun addUMengPushColumn(db: SQLiteDatabase, columnName: String) {
        try {
            val sql = "alter table umengpush add column " + columnName + " varchar(50)"
            db.execSQL(sql)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }

    }

    /**
     * 转义单引号，避免拼接的 SQL 条件出错
     */
    private fun sqlEscape(value: String): String {
        // Doubling a quote keeps the value inside its quoted literal; for example, it's becomes
        // it''s. Numeric ids need no escaping and are inserted directly.
        return value.replace("'", "''")
    }

    fun queryPosterByPath(path: String): String? {
        return null
    }

    /**
     * 通过url查询
     */
    fun queryLoadTaskByUrl(url: String): List<LoadTask> {
        val sql = "url = '${sqlEscape(url)}'"
            return db.findAllByWhere(LoadTask::class.java, sql)
    }

    /**
     * 通过taskId查询
     */
    fun queryLoadTaskByTaskId(taskId: String): LoadTask? {
        val sql = "taskId ='${sqlEscape(taskId)}'"
        val tasks = db.findAllByWhere(LoadTask::class.java,sql)
        // Several rows may share a taskId; only the first one returned is used, and null means
        // none was found.
        return if (tasks.size > 0) tasks[0] else null
    }

    fun removeNewLoad(loadTask: LoadTask) {
        val sql = "taskId='" + loadTask.taskId + "'"
        // Deletes every marker for this task's id, without checking first whether any exist.
        db.deleteByWhere(HasNewLoad::class.java,sql)
    }

    /**
     * 移除已经不存在的
     */
    fun removeNewLoad(item: File) {
        var loadTasks: List<LoadTask>? = null
        // Directory tasks are matched by directory name. A directory named display skips the early
        // return, but an empty task list still deletes nothing below.
        if (item.isDirectory) {
            if (TextUtils.equals(item.name, "display")) {
                loadTasks = queryAllLoadTaskByDir(item.path)
            } else {
                loadTasks = queryAllLoadTaskByDir(item.path)
                if (loadTasks.isEmpty()) {
                    return
                }
            }
        } else {
            loadTasks = queryAllLoadTaskByPath(item.path)
            if (loadTasks.isEmpty()) {
                return
            }
        }

        // Each matching task's rows are deleted as it is found; nothing matching deletes nothing.
        var id = -1
        // Every marker is checked against the collected tasks, so the cost grows with both list
        // sizes.
        val hasNewLoads = queryAllNewLoad()
        for (hasNewLoad in hasNewLoads) {
            val collection = loadTasks.filter {it.taskId == hasNewLoad.taskId  }
                for (task in collection) {
                    id = hasNewLoad.taskId
                    db.deleteByWhere(HasNewLoad::class.java, "taskId='" + id + "'")
                }

        }
    }
}
