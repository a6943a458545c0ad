/*
 * Payload of an interest reply: a single list of InterestInfo, null until set, wrapped by
 * InterestResponse.
 */
package swl.com.requestframe.memberSystem.response;

public class InterestData implements java.io.Serializable {
    public java.util.List<InterestInfo> interest;

    public java.util.List<InterestInfo> getInterest() {
        return interest;
    }

    public void setInterest(java.util.List<InterestInfo> interest) {
        this.interest = interest;
    }
}
