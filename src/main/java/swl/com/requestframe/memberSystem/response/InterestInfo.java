/*
 * One interest entry: a dictionary key, its display value and a selection marker.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 兴趣
 */
public class InterestInfo implements java.io.Serializable {
    public String dictKey;
    public String dictValue;
    /** "1" when the member chose this interest. */
    public String isSelected;

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    /**
     * There is no setter, so isSelected changes only through the public field; being a string, it
     * must be compared with equals, not ==.
     */
    public String getIsSelected() {
        return isSelected;
    }
}
