/*
 * OnSubscribe that selects one ShelvePoster from a raw list and emits it before completing. An
 * empty type takes the first item, and any other type takes the first whose file type equals it. A
 * null or empty list, or no match, produces onError, so each subscription ends with exactly one
 * item or one error.
 */
package com.fenrelia.evvorix.utils.image;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import swl.com.requestframe.entity.ShelvePoster;

final class ShelvePosterSubscribe<T> implements Observable.OnSubscribe<T> {
   final List items;
   final String type;

   ShelvePosterSubscribe(List items, String type) {
      this.items = items;
      this.type = type;
   }

   // without a type the first poster is emitted, otherwise the first poster of that type
   public final void emit(Subscriber<? super ShelvePoster> sub) {
      if(this.items == null || this.items.isEmpty()) {
         sub.onError((Throwable)(new Exception("图片不存在")));
         return;
      }

      // A null type would throw here; PosterRepository rejects null before creating this.
      if(this.type.length() == 0) {
         ((Subscriber) sub).onNext(this.items.get(0));
         sub.onCompleted();
         return;
      } else {
         for (ShelvePoster poster : (List<ShelvePoster>) this.items) {
            // Only an exact, case-sensitive match on file type is taken; areEqual handles a null
            // file type.
            if(Intrinsics.areEqual(this.type, poster.getFileType())) {
               sub.onNext(poster);
               sub.onCompleted();
               return;
            }
         }
      }

      // Reached only after no ShelvePoster in the list carries the requested file type.
      sub.onError((Throwable)(new Exception("图片不存在")));
   }

   @Override
   public final void call(Subscriber tmp) {
      this.emit((Subscriber<? super ShelvePoster>)tmp);
   }
}
