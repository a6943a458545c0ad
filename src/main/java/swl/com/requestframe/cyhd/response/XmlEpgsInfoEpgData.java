/*
 * Holds one programme entry from an XML EPG listing, bound by Simple XML, with a time range text
 * such as "08:30-09:15". getDate turns that range into start and end Dates on the current day.
 * When the device is outside GMT+08:00, it shifts them through TimeUtil, then rewrites the time
 * text and sets hasChangedTimeZone so the shift happens only once. flag and hasMovePosition are
 * not read from XML and change only through their setters.
 */
package swl.com.requestframe.cyhd.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import swl.com.requestframe.device.TimeUtil;

/**
 * With strict = false, the parser skips elements that this class does not map.
 */
@Root(name = "epg", strict = false)
public class XmlEpgsInfoEpgData implements Serializable {

    /**
     * Because required = false, content stays null when the element is absent, and the same holds
     * for time.
     */
    @Element(name = "content", required = false)
    private String content;

    @Element(name = "time", required = false)
    private String time;


    private int flag;

    private boolean hasChangedTimeZone = false;
    private boolean hasMovePosition;


    public String getContent() {
        return content;
    }

    /**
     * Returns null for an empty time or one without a dash, for anything that does not split into
     * exactly two parts, and when parsing fails.
     */
    public EpgDateModel getDate() {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        if (!time.contains("-")) {
            return null;
        }
        String[] split = time.split("-");
        if (split == null || split.length != 2) {
            return null;
        }
        String start = split[0];
        String end = split[1];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat.format(new Date());
        // Both ends are anchored to today's date, so "08:30-09:15" becomes today at 08:30 and
        // today at 09:15 in the yyyy-MM-dd HH:mm pattern.
        String startDate = currentDate + " " + start;
        String endDate = currentDate + " " + end;

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date sd = simpleDateFormat.parse(startDate);
            Date ed = simpleDateFormat.parse(endDate);

            EpgDateModel epgDateModel = new EpgDateModel();
            // Outside GMT+08:00 the times are converted once and the time text is rewritten
            if (!TimeUtil.getTimeZoneOffset().equalsIgnoreCase("GMT+08:00") && !hasChangedTimeZone) {
                sd = TimeUtil.parseDate(simpleDateFormat.format(sd));
                ed = TimeUtil.parseDate(simpleDateFormat.format(ed));

                simpleDateFormat = new SimpleDateFormat("HH:mm");
                // The converted times replace the stored text and the flag is set, so a later call
                // parses the already shifted times and does not shift them again.
                setTime(simpleDateFormat.format(sd) + "-" + simpleDateFormat.format(ed));

                setHasChangedTimeZone(true);
                epgDateModel.setStartDate(sd);
            } else {
                epgDateModel.setStartDate(sd);
            }
            epgDateModel.setEndDate(ed);
            return epgDateModel;
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return null;
    }

    public int getFlag() {
        return flag;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasChangedTimeZone() {
        return hasChangedTimeZone;
    }

    public boolean isHasMovePosition() {
        return hasMovePosition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasChangedTimeZone(boolean hasChangedTimeZone) {
        this.hasChangedTimeZone = hasChangedTimeZone;
    }

    public void setHasMovePosition(boolean hasMovePosition) {
        this.hasMovePosition = hasMovePosition;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "epg{" +
                "time = '" + time + '\'' +
                ", content = '" + content + '\'' +
                "}";
    }
}
