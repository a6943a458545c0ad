package swl.com.requestframe.cyhd.response;

/**
 * SLB 返回，data 仍为 DataEncryptor 密文
 */
public class SlbDesResult {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
