/*
 * Despite the class name, one instance holds a single portal's code and display name, not a list.
 * Both are plain strings with direct accessors.
 */
package swl.com.requestframe.entity;

/**
 * 可用门户
 */
public class PortalCodeList implements java.io.Serializable {
    public String portalCode;
    public String portalName;

    public String getPortalCode() {
        return portalCode;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }
}
