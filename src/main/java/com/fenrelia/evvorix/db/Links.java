/*
 * Maps one row of the afinal SQLite table "links", keyed by an integer "id". A row holds a content
 * id and title with a position, a duration and a record time. Setters store values as given, and
 * toString renders most of the fields as text.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name = "links")
public final class Links implements Serializable {
   private String contentId;
   private long duration;
   /**
    * Primary key column "id"; it stays 0 until setId is called.
    */
   @Id(column = "id")
   private int id;
   private int position;
   private long recordTime;
   private String title;

   public final String getContentId() {
      return this.contentId;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final int getId() {
      return this.id;
   }

   public final int getPosition() {
      return this.position;
   }

   public final long getRecordTime() {
      return this.recordTime;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setContentId(String contentId) {
      this.contentId = contentId;
   }

   public final void setDuration(long duration) {
      this.duration = duration;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void setRecordTime(long recordTime) {
      this.recordTime = recordTime;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   /**
    * Builds "Links(id=..., contentId=..., recordTime=..., position=..., title=...)" in that order.
    * Duration is left out, so two rows that differ only in duration print alike, and null strings
    * print as "null".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Links(id=");
      builder.append(this.id);
      builder.append(", contentId=");
      builder.append(this.contentId);
      builder.append(", recordTime=");
      builder.append(this.recordTime);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(")");
      return builder.toString();
   }
}
