/*
 * Shared stateless dialog button listener that ignores every click, for buttons that need a
 * listener but no action.
 */
package com.fenrelia.evvorix.presenter;

import android.content.DialogInterface;

final class NoOpClickListener
  implements DialogInterface.OnClickListener
{
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
