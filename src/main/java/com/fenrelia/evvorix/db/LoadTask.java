/*
 * Maps one row of the afinal SQLite table "load_task", keyed by an integer "id". A row describes a
 * task with its content id, url, file and directory names, status, poster and timing text. The
 * constructor seeds defaults so that most text fields start non-null. The @Transient fields stay
 * out of the table, among them bean, which carries an ItemAssetSimpleProgram alongside the row.
 * The other members are plain getters and setters with no checks.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.io.Serializable;

import swl.com.requestframe.entity.ItemAssetSimpleProgram;

@Table(name = "load_task")
public final class LoadTask implements Serializable {
   private String alias;
   @Transient
   private ItemAssetSimpleProgram bean;
   private String cacheFlag;
   private String contentId;
   private String dir;
   private String dirName;
   private String dirNameAlias;
   private String exception;
   private String fileName;
   @Id(column = "id")
   private int id;
   private String name;
   private String playSaveTime;
   /**
    * Held as a long, while playSaveTime is text; nothing here converts between them.
    */
   private long playTime;
   private String posterUrl;
   private String programType;
   /**
    * Not stored in the table, so its value lives only on the object; the constructor sets it to an
    * empty string.
    */
   @Transient
   private String releaseTime;
   private String saveTime;
   /**
    * An instance constant kept out of the table; getSerialVersionUID returns it.
    */
   @Transient
   private final long serialVersionUID = 7234796519009099506L;
   private String seriesNumber;
   @Transient
   private String showPosterUrl;
   /**
    * A text status that starts at "0" from the constructor; the class does not restrict which
    * values may be set.
    */
   private String status;
   private int taskId;
   private String url;
   private String videoAllTime;
   private String viewPoint;

   /**
    * The defaults are taskId -10000, status and seriesNumber "0", and a fixed timestamp string for
    * saveTime and playSaveTime; the other seeded fields get empty strings. The nine text fields
    * not seeded here (alias, cacheFlag, dir, fileName, name, programType, url, videoAllTime,
    * viewPoint) start null, and id and playTime start at 0.
    */
   public LoadTask() {
      this.taskId = -10000;
      this.dirName = "";
      this.dirNameAlias = "";
      this.contentId = "";
      this.status = "0";
      this.exception = "";
      this.saveTime = "1999-01-01 24:00:00";
      this.seriesNumber = "0";
      this.playSaveTime = "1999-01-01 24:00:00";
      this.posterUrl = "";
      this.showPosterUrl = "";
      this.releaseTime = "";
   }

   public final String getAlias() {
      return this.alias;
   }

   /**
    * Returns whatever was last passed to setBean, or null; this value is never read back from the
    * table.
    */
   public final ItemAssetSimpleProgram getBean() {
      return this.bean;
   }

   public final String getCacheFlag() {
      return this.cacheFlag;
   }

   public final String getContentId() {
      return this.contentId;
   }

   public final String getDir() {
      return this.dir;
   }

   public final String getDirName() {
      return this.dirName;
   }

   public final String getDirNameAlias() {
      return this.dirNameAlias;
   }

   public final String getException() {
      return this.exception;
   }

   public final String getFileName() {
      return this.fileName;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPlaySaveTime() {
      return this.playSaveTime;
   }

   public final long getPlayTime() {
      return this.playTime;
   }

   public final String getPosterUrl() {
      return this.posterUrl;
   }

   public final String getProgramType() {
      return this.programType;
   }

   public final String getReleaseTime() {
      return this.releaseTime;
   }

   public final String getSaveTime() {
      return this.saveTime;
   }

   public final long getSerialVersionUID() {
      return this.serialVersionUID;
   }

   public final String getSeriesNumber() {
      return this.seriesNumber;
   }

   public final String getShowPosterUrl() {
      return this.showPosterUrl;
   }

   public final String getStatus() {
      return this.status;
   }

   public final int getTaskId() {
      return this.taskId;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getVideoAllTime() {
      return this.videoAllTime;
   }

   public final String getViewPoint() {
      return this.viewPoint;
   }

   public final void setAlias(String alias) {
      this.alias = alias;
   }

   public final void setBean(ItemAssetSimpleProgram bean) {
      this.bean = bean;
   }

   public final void setCacheFlag(String cacheFlag) {
      this.cacheFlag = cacheFlag;
   }

   public final void setContentId(String contentId) {
      this.contentId = contentId;
   }

   public final void setDir(String dir) {
      this.dir = dir;
   }

   public final void setDirName(String dirName) {
      this.dirName = dirName;
   }

   public final void setDirNameAlias(String dirNameAlias) {
      this.dirNameAlias = dirNameAlias;
   }

   public final void setException(String exception) {
      this.exception = exception;
   }

   public final void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setPlaySaveTime(String playSaveTime) {
      this.playSaveTime = playSaveTime;
   }

   public final void setPlayTime(long playTime) {
      this.playTime = playTime;
   }

   public final void setPosterUrl(String posterUrl) {
      this.posterUrl = posterUrl;
   }

   public final void setProgramType(String programType) {
      this.programType = programType;
   }

   public final void setReleaseTime(String releaseTime) {
      this.releaseTime = releaseTime;
   }

   /**
    * There is no format check; any string, including null, replaces the constructor's fixed
    * timestamp.
    */
   public final void setSaveTime(String saveTime) {
      this.saveTime = saveTime;
   }

   public final void setSeriesNumber(String seriesNumber) {
      this.seriesNumber = seriesNumber;
   }

   public final void setShowPosterUrl(String showPosterUrl) {
      this.showPosterUrl = showPosterUrl;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   /**
    * Overwrites the -10000 default from the constructor; any int is accepted.
    */
   public final void setTaskId(int taskId) {
      this.taskId = taskId;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final void setVideoAllTime(String videoAllTime) {
      this.videoAllTime = videoAllTime;
   }

   public final void setViewPoint(String viewPoint) {
      this.viewPoint = viewPoint;
   }
}
