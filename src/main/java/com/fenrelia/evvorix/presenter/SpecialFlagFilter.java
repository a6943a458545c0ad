/*
 * Stateless RxJava filter predicate that keeps only child columns whose special flag equals the
 * string "7".
 */
package com.fenrelia.evvorix.presenter;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;

final class SpecialFlagFilter<T, R> implements Func1<T, R> {
  public static final SpecialFlagFilter INSTANCE = new SpecialFlagFilter();

  public boolean isSpecialColumn(ChildColumn it) {
    // areEqual handles a null flag, which simply does not match.
    return Intrinsics.areEqual((Object)it.getSpecialFlag(), (Object)"7");
  }

  @Override
  public Object call(Object p1) {
        return isSpecialColumn((ChildColumn) p1);
  }
}
