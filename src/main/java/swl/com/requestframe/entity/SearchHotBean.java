/*
 * Carries a reply for hot search terms: a status code, an error text and a SearchHotData whose
 * lableList holds the terms. Both nested classes are static and Serializable, so the whole reply
 * graph can be serialized.
 */
package swl.com.requestframe.entity;

/**
 * 热搜
 */
public class SearchHotBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public SearchHotData data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public SearchHotData getData() {
        return data;
    }

    public void setData(SearchHotData data) {
        this.data = data;
    }

    public static class SearchHotData implements java.io.Serializable {
        public java.util.List<Lable> lableList;

        public java.util.List<Lable> getLableList() {
            return lableList;
        }

        public void setLableList(java.util.List<Lable> lableList) {
            this.lableList = lableList;
        }

        /**
         * Each Lable wraps one term in its lable field. That spelling is used as is in the class,
         * field and accessor names, so code reading it by name has to match it exactly.
         */
        public static class Lable implements java.io.Serializable {
            public String lable;

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }
        }
    }
}
