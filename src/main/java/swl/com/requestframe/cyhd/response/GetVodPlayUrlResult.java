/*
 * Holds a single redirect_url string from a play-url reply, null until set.
 */
package swl.com.requestframe.cyhd.response;

public class GetVodPlayUrlResult {
    public String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
