/*
 * Carries a channel's identifier, name and alias as three public String fields with matching
 * accessors; each stays null until set and none is checked.
 */
package swl.com.requestframe.entity.home;

public class Channel implements java.io.Serializable {
    public String contentId;
    public String name;
    public String alias;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
