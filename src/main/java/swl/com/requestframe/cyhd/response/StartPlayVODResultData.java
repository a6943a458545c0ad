/*
 * Holds the MovieList entries of a start-play reply, each carrying its own list of file urls.
 */
package swl.com.requestframe.cyhd.response;

public class StartPlayVODResultData {
    public java.util.List<MovieList> movieList;

    public java.util.List<MovieList> getMovieList() {
        return movieList;
    }

    public void setMovieList(java.util.List<MovieList> movieList) {
        this.movieList = movieList;
    }
}
