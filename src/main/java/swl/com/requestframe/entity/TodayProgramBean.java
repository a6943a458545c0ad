/*
 * Carries a reply for today's programs: a status code, an error text and a TodayProgramData whose
 * channelList nests, for each channel, a list of ProgramGuide entries. Getters return nested
 * objects directly, and each is null until set.
 */
package swl.com.requestframe.entity;

/**
 * 今日节目
 */
public class TodayProgramBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public TodayProgramData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public TodayProgramData getData() {
        return data;
    }

    public void setData(TodayProgramData data) {
        this.data = data;
    }
}
