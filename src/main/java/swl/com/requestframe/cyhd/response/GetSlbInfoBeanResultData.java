/*
 * Holds the cdn_list entries; both this class and CdnListBeanResult implement Serializable, so the
 * list can be serialized with its entries when its type is serializable.
 */
package swl.com.requestframe.cyhd.response;

public class GetSlbInfoBeanResultData implements java.io.Serializable {
    public java.util.List<CdnListBeanResult> cdn_list;

    public java.util.List<CdnListBeanResult> getCdn_list() {
        return cdn_list;
    }

    public void setCdn_list(java.util.List<CdnListBeanResult> cdn_list) {
        this.cdn_list = cdn_list;
    }
}
