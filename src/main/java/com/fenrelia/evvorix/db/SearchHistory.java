/*
 * Maps one row of the afinal SQLite table "search_history", keyed by an integer "id". A row holds
 * a name, a type and a content id as plain text, with getters and setters.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.io.Serializable;

@Table(name = "search_history")
public final class SearchHistory implements Serializable {
   private String contentId;
   @Id(column = "id")
   private int id;
   private String name;
   private String type;
   @Transient
   private final long serialVersionUID = -4613122994017294595L;

   public final String getContentId() {
      return this.contentId;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final long getSerialVersionUID() {
      return this.serialVersionUID;
   }

   public final String getType() {
      return this.type;
   }

   public final void setContentId(String contentId) {
      this.contentId = contentId;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setType(String type) {
      this.type = type;
   }
}
