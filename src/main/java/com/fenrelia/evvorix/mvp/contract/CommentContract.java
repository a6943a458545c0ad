package com.fenrelia.evvorix.mvp.contract;


/**
 * View handed to the presenter through its module.
 */
public final class CommentContract {

    public interface CommentView {
    }

    private CommentContract() {
    }
}
