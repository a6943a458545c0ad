/*
 * Bind-query reply whose data is a bare list of BindInfo, with no wrapper object as in the other
 * replies; each entry gives a bind flag, an account and a Bind.BindAccount name.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 绑定查询
 */
public class QueryBindResponse extends BaseResponse implements java.io.Serializable {
    public java.util.List<BindInfo> data;

    public java.util.List<BindInfo> getData() {
        return data;
    }

    public void setData(java.util.List<BindInfo> data) {
        this.data = data;
    }

    public static class BindInfo implements java.io.Serializable {
        /**
         * A string, not a boolean, so it must be compared by value with equals.
         */
        public String isBind;
        public String account;
        /**
         * Uses the BindAccount type from the request-body package, the same type UnBindBody uses
         * for oauthName.
         */
        public swl.com.requestframe.memberSystem.requestBody.Bind.BindAccount name;

        public String getIsBind() {
            return isBind;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public swl.com.requestframe.memberSystem.requestBody.Bind.BindAccount getName() {
            return name;
        }

        public void setName(swl.com.requestframe.memberSystem.requestBody.Bind.BindAccount name) {
            this.name = name;
        }
    }
}
