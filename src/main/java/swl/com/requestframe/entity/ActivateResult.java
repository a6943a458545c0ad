/*
 * Holds an activation response: a return code, an error message and a data payload. A helper
 * decrypts an encrypted string and parses the resulting JSON into ActivateResultData.
 */
package swl.com.requestframe.entity;

import android.util.Log;

import com.google.gson.Gson;

public class ActivateResult {

    public String returnCode;
    private String errorMessage;
    private ActivateResultData data;

    public ActivateResultData getData() {
        return data;
    }

    /**
     * Passes the argument to CipherUtil.decrypt with the default key, so it must be a String. A
     * failed decryption gives an empty string, which Gson parses to null. The data field is not
     * changed.
     */
    public <T> T getDecryptData(T data) {
        String jsonStr = swl.com.requestframe.log.CipherUtil.decrypt((String)data);
        Gson gson = new Gson();
        return (T) gson.fromJson(jsonStr, ActivateResultData.class);
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ActivateResultData data) {
        Log.e("xxx","setData = " + data);
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public String toString() {
        return "returnCode='" + returnCode + '\'' + "errorMessage='" + errorMessage ;
    }
}
