/*
 * Builds and shows a dialog that explains a missing permission. The positive button opens this
 * app's system settings page and leaves the dialog open, and the negative button runs the caller's
 * addExtra callback. create returns the dialog already shown. The factory lives on the static
 * Companion, so callers use PermissionDialog.Companion.create.
 */
package com.fenrelia.evvorix.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.fenrelia.evvorix.R;

public final class PermissionDialog {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final AlertDialog create(final Context context, final Function0<Unit> addExtra) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(addExtra, "addExtra");
            // The positive button gets a null listener here and a real one after show. getButton
            // returns the button only once the dialog is shown, and a plain View listener skips
            // AlertDialog's dismiss-on-click.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.permission_title)
                    .setMessage(R.string.permission_content)
                    .setPositiveButton(R.string.mine_setting_title, null)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // AlertDialog dismisses on its own after this listener returns, so the
                            // callback runs as the dialog closes.
                            addExtra.invoke();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The "package:" URI followed by this app's own package name makes the
                    // settings screen open on this app's details page.
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    context.startActivity(intent);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
            return dialog;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
