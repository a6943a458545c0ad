package swl.com.requestframe.cyhd.response;

import java.io.Serializable;

public class CdnListBeanResult implements Serializable {
    private String main_addr;
    private String spared_addr;
    private String url;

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
