/*
 * Carries a member-profile update in one of two shapes: the three-argument constructor fills
 * memberId with old and new passwords, the five-argument one fills memberId with nickname, gender,
 * birthday and area.
 */
package swl.com.requestframe.memberSystem.requestBody;

/**
 * 会员信息修改: passwords, or nickname, gender, birthday and area.
 */
public class MemberBody {
    /**
     * Set by both constructors; every other field stays null unless the constructor that names it
     * ran.
     */
    private int memberId;
    private String oldPassword;
    private String newPassword;
    private String nickName;
    private String gender;
    private String birthday;
    private String area;

    public MemberBody(int memberId, String oldPassword, String newPassword) {
        this.memberId = memberId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public MemberBody(int memberId, String nickName, String gender, String birthday, String area) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.area = area;
    }
}
