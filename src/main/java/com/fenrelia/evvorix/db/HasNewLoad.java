/*
 * Maps one row of the afinal SQLite table "hasNewLoad", keyed by an integer "id", that holds only
 * a task id. The getters and setters read and write the fields with no checks.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.io.Serializable;

@Table(name = "hasNewLoad")
public final class HasNewLoad implements Serializable {
   @Id(column = "id")
   private int id;
   private int taskId;
   @Transient
   private final long serialVersionUID = 7234796519009099506L;

   public final int getId() {
      return this.id;
   }

   public final long getSerialVersionUID() {
      return this.serialVersionUID;
   }

   public final int getTaskId() {
      return this.taskId;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setTaskId(int taskId) {
      this.taskId = taskId;
   }
}
