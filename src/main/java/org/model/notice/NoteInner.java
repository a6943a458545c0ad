/*
 * Holds one channel notice as a mutable bean: the channel names it applies to, its text and a
 * duration, each with a plain getter and setter.
 */
package org.model.notice;

/**
 * 频道公告
 */
public class NoteInner {
    /**
     * The field is public and the setter stores the list it is given, so callers share that list
     * with whoever set it.
     */
    public java.util.List<String> channels;
    public String info;
    public long duration;

    public java.util.List<String> getChannels() {
        return channels;
    }

    public void setChannels(java.util.List<String> channels) {
        this.channels = channels;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
