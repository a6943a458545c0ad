/*
 * Maps one row of the afinal SQLite table "live_channel", keyed by an integer "id". A row holds a
 * channel's code, number, name, category, sequence, tags, keywords and related text fields. Each
 * field has a plain getter and setter with no validation, so an instance holds exactly what was
 * last set.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name = "live_channel")
public final class LiveChannel implements Serializable {
   /**
    * Starts at -10000 rather than 0, so a channel whose category was never set reads -10000.
    * LoadTask uses the same number as its taskId default.
    */
   private int categoryCode = -10000;
   private String channelCode;
   /**
    * Kept as text, not a number, so leading zeros or non-digit characters survive as given.
    */
   private String channelNumber;
   @Id(column = "id")
   private int id;
   private String keyWords;
   private String name;
   private String restricted;
   /**
    * Stored as text; nothing here parses or checks its format.
    */
   private String saveTime;
   /**
    * A plain int that defaults to 0; this class enforces no ordering.
    */
   private int sequence;
   private String supportBusiness;
   private String tags;
   private String type;

   public final int getCategoryCode() {
      return this.categoryCode;
   }

   public final String getChannelCode() {
      return this.channelCode;
   }

   public final String getChannelNumber() {
      return this.channelNumber;
   }

   public final int getId() {
      return this.id;
   }

   public final String getKeyWords() {
      return this.keyWords;
   }

   public final String getName() {
      return this.name;
   }

   public final String getRestricted() {
      return this.restricted;
   }

   public final String getSaveTime() {
      return this.saveTime;
   }

   public final int getSequence() {
      return this.sequence;
   }

   public final String getSupportBusiness() {
      return this.supportBusiness;
   }

   public final String getTags() {
      return this.tags;
   }

   public final String getType() {
      return this.type;
   }

   public final void setCategoryCode(int categoryCode) {
      this.categoryCode = categoryCode;
   }

   public final void setChannelCode(String channelCode) {
      this.channelCode = channelCode;
   }

   public final void setChannelNumber(String channelNumber) {
      this.channelNumber = channelNumber;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setKeyWords(String keyWords) {
      this.keyWords = keyWords;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setRestricted(String restricted) {
      this.restricted = restricted;
   }

   public final void setSaveTime(String saveTime) {
      this.saveTime = saveTime;
   }

   public final void setSequence(int sequence) {
      this.sequence = sequence;
   }

   public final void setSupportBusiness(String supportBusiness) {
      this.supportBusiness = supportBusiness;
   }

   public final void setTags(String tags) {
      this.tags = tags;
   }

   public final void setType(String type) {
      this.type = type;
   }
}
