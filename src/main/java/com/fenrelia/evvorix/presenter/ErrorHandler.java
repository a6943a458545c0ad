/*
 * Shared stateless RxJava error callback that prints each throwable's stack trace and does nothing
 * else, so the error is not rethrown.
 */
package com.fenrelia.evvorix.presenter;

import rx.functions.Action1;

final class ErrorHandler<T>
  implements Action1<Throwable>
{
  public static final ErrorHandler INSTANCE = new ErrorHandler();
  
  public final void printError(Throwable paramThrowable)
  {
    paramThrowable.printStackTrace();
  }
  
  @Override
  public void call(Throwable paramThrowable)
  {
    printError(paramThrowable);
  }
}
