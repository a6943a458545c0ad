package com.fenrelia.evvorix.db;

import c.b.a.a.a.a_2;
import c.b.a.a.a.e;
import c.b.a.a.a.f;

import java.io.Serializable;

@e(a = "hasNewLoad")
public final class HasNewLoad implements Serializable {
   @a_2(a = "id")
   private int id;
   private int taskId;
   @f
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
