package swl.com.requestframe.cyhd.response;

import java.io.Serializable;
import java.util.List;

/**
 * 节目详情
 */
public class AssetData implements Serializable {
    private String contentId;
    private String name;
    private String alias;
    private String programType;
    private String description;
    private String subUrl;
    private String score;
    private String updateCount;
    private String volumnCount;
    private boolean selected;
    private List<PosterList> posterList;
    private List<SimpleProgramList> simpleProgramList;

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

    public String getVolumnCount() {
        return volumnCount;
    }

    public void setVolumnCount(String volumnCount) {
        this.volumnCount = volumnCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<PosterList> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<PosterList> posterList) {
        this.posterList = posterList;
    }

    public List<SimpleProgramList> getSimpleProgramList() {
        return simpleProgramList;
    }

    public void setSimpleProgramList(List<SimpleProgramList> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
    }
}
