/*
 * Returns the default_error string resource for any code, since the switch has only a default
 * branch; a null code throws NullPointerException at the switch.
 */
package swl.com.requestframe.log;

import android.content.Context;

import swl.com.requestframe.R;

public class ErrorMessageUtil {

    public static String getDefaultErrorMessage(Context context, String errorCode) {

        String errorMessage ="";

        switch (errorCode){

            default:
                errorMessage = context.getResources().getString(R.string.default_error);
                break;
        }

        return errorMessage;
    }

}
