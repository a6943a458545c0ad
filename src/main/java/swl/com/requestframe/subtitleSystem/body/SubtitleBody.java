/*
 * Carries one string, mediaId, and extends nothing; the empty constructor leaves it null until
 * set.
 */
package swl.com.requestframe.subtitleSystem.body;

public class SubtitleBody {
    public String mediaId;

    public SubtitleBody() {
    }

    public SubtitleBody(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
