package com.fenrelia.evvorix.adapter;

/**
 * The topic list adapter under the name the topic selection page uses.
 */
public final class SelectTopicAdapter extends TopicAdapter {
}
