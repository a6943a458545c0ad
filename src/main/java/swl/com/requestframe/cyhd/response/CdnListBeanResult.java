/*
 * Holds one entry of an address list: a main_addr, a spared_addr and a url, each a public string
 * also reachable through its own getter and setter pair.
 */
package swl.com.requestframe.cyhd.response;

public class CdnListBeanResult implements java.io.Serializable {
    public String main_addr;
    public String spared_addr;
    public String url;

    public String getMain_addr() {
        return main_addr;
    }

    public void setMain_addr(String main_addr) {
        this.main_addr = main_addr;
    }

    public String getSpared_addr() {
        return spared_addr;
    }

    public void setSpared_addr(String spared_addr) {
        this.spared_addr = spared_addr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
