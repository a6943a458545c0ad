/*
 * Holds two strings from a live play-url reply, mark and redirect_url, with no returnCode or
 * errorMessage fields, unlike the wrapper results.
 */
package swl.com.requestframe.cyhd.response;

public class GetLivePlayUrlV2Result {
    public String mark;
    public String redirect_url;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
