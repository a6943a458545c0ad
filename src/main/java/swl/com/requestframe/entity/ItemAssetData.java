/*
 * Describes one content item by id, name and program type, plus its per-episode
 * ItemAssetSimpleProgram entries with their pricing.
 */
package swl.com.requestframe.entity;

public class ItemAssetData implements java.io.Serializable {
    public String contentId;
    public String name;
    public String programType;
    /**
     * getSimpleProgramList returns this list itself, so changes a caller makes to it show up in
     * the bean. The list is null until set, so check it before iterating.
     */
    public java.util.List<ItemAssetSimpleProgram> simpleProgramList;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public java.util.List<ItemAssetSimpleProgram> getSimpleProgramList() {
        return simpleProgramList;
    }

    public void setSimpleProgramList(java.util.List<ItemAssetSimpleProgram> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
    }
}
