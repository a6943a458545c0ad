/*
 * Kotlin function object that turns a Date into yyyy-MM-dd text; invoke casts its argument to Date
 * and delegates to format2.
 */
package com.fenrelia.evvorix.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;

final class BirthDateFormatter extends Lambda implements Function1 {
   public static final BirthDateFormatter INSTANCE = new BirthDateFormatter();

   BirthDateFormatter() {
      super(1);
   }

   public final String format2(Date date) {
      Intrinsics.checkParameterIsNotNull(date, "date");
      // A fresh formatter per call avoids sharing SimpleDateFormat's mutable state; month and day
      // come out zero-padded to two digits.
      String formatted = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
      Intrinsics.checkExpressionValueIsNotNull(formatted, "format.format(date)");
      return formatted;
   }

   public Object invoke(Object arg) {
      return format2((Date)arg);
   }
}
