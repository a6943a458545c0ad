/*
 * Wraps the list of VodMovie entries; the getter returns the stored list, which is null until set.
 */
package swl.com.requestframe.entity;

public class VodAuthData implements java.io.Serializable {
    public java.util.List<VodMovie> movieList;

    public java.util.List<VodMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(java.util.List<VodMovie> movieList) {
        this.movieList = movieList;
    }
}
