/*
 * Holds the recommendList of Recommend entries; the list is null until set, and stored as given,
 * not copied.
 */
package swl.com.requestframe.cyhd.response;

public class VodRecommendsData {
    public java.util.List<Recommend> recommendList;

    public java.util.List<Recommend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(java.util.List<Recommend> recommendList) {
        this.recommendList = recommendList;
    }
}
