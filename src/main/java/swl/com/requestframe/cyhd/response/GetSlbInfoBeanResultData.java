package swl.com.requestframe.cyhd.response;

import java.io.Serializable;
import java.util.List;

public class GetSlbInfoBeanResultData implements Serializable {
    private List<CdnListBeanResult> cdn_list;

    public List<CdnListBeanResult> getCdn_list() {
        return cdn_list;
    }

    public void setCdn_list(List<CdnListBeanResult> cdn_list) {
        this.cdn_list = cdn_list;
    }
}
