/*
 * Holds one notice response, filled by Gson from the server JSON through its fields. NoticeManager
 * multiplies duration by 1000 to get a delay, so it is in seconds. hasSystemNote treats only a
 * status of "1" as an active notice.
 */
package org.model.notice;

import java.util.List;

public class NoteInfo {
    private long duration;
    private String info;
    private List<NoteInner> inner;
    private String status;

    public long getDuration() {
        return this.duration;
    }

    public String getInfo() {
        return this.info;
    }

    public List<NoteInner> getInner() {
        return this.inner;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInner(List<NoteInner> inner) {
        this.inner = inner;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
