/*
 * Models a tag-list reply: a returnCode and errorMessage string and a list of GetUpTagsData, each
 * pairing a tagId with a tagName, both strings.
 */
package swl.com.requestframe.ugcSystem.response;

/**
 * 标签
 */
public class GetUpTagsResponse implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    /**
     * Left null until set, so a caller iterating it must check for null first.
     */
    public java.util.List<GetUpTagsData> data;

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

    public java.util.List<GetUpTagsData> getData() {
        return data;
    }

    public void setData(java.util.List<GetUpTagsData> data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class, since serializing the response also writes each element
     * of data.
     */
    public static class GetUpTagsData implements java.io.Serializable {
        public String tagId;
        public String tagName;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
