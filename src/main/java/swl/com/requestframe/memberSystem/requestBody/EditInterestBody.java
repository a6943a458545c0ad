/*
 * Carries a member id and the set of interests to store for that member.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class EditInterestBody {
    public int memberId;
    /**
     * A Set, so duplicate interests collapse to one entry; the reference is kept as given, so
     * later changes to the caller's set show up here.
     */
    public java.util.Set<String> interest;

    public EditInterestBody() {
    }

    public EditInterestBody(int memberId, java.util.Set<String> interest) {
        this.memberId = memberId;
        this.interest = interest;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public java.util.Set<String> getInterest() {
        return interest;
    }

    public void setInterest(java.util.Set<String> interest) {
        this.interest = interest;
    }
}
