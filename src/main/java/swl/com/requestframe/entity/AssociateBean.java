/*
 * Wraps an associated-word reply: returnCode, errorMessage and a nested AssociateData with two
 * string lists. Both the outer and nested classes implement Serializable, so the whole reply can
 * be serialized when the list types are serializable.
 */
package swl.com.requestframe.entity;

/**
 * 联想词
 */
public class AssociateBean implements java.io.Serializable {
    public String returnCode;
    public String errorMessage;
    public AssociateData data;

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

    public AssociateData getData() {
        return data;
    }

    public void setData(AssociateData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an AssociateBean instance. name and alias
     * are separate lists; nothing here keeps them the same length or pairs entries by index.
     */
    public static class AssociateData implements java.io.Serializable {
        public java.util.List<String> name;
        public java.util.List<String> alias;

        public java.util.List<String> getName() {
            return name;
        }

        public void setName(java.util.List<String> name) {
            this.name = name;
        }

        public java.util.List<String> getAlias() {
            return alias;
        }

        public void setAlias(java.util.List<String> alias) {
            this.alias = alias;
        }
    }
}
