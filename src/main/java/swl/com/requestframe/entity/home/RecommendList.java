/*
 * Pairs a recommendation code with the ContentList items under it; the list is stored and returned
 * by reference, so edits through the getter change this object.
 */
package swl.com.requestframe.entity.home;

public class RecommendList implements java.io.Serializable {
    public String recommendCode;
    public java.util.List<ContentList> contentList;

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public java.util.List<ContentList> getContentList() {
        return contentList;
    }

    public void setContentList(java.util.List<ContentList> contentList) {
        this.contentList = contentList;
    }
}
