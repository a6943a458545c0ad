package swl.com.requestframe.cyhd.response;

import java.util.List;

public class StartPlayVODResultData {
    private List<MovieList> movieList;

    public List<MovieList> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<MovieList> movieList) {
        this.movieList = movieList;
    }
}
