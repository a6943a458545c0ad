package swl.com.requestframe.memberSystem.requestBody;

/**
 * 会员信息修改: passwords, or nickname, avatar and area.
 */
public class MemberBody {
    private int memberId;
    private String oldPassword;
    private String newPassword;
    private String nickName;
    private String iconUrl;
    private String provinceId;
    private String cityId;

    public MemberBody(int memberId, String oldPassword, String newPassword) {
        this.memberId = memberId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public MemberBody(int memberId, String nickName, String iconUrl, String provinceId, String cityId) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.iconUrl = iconUrl;
        this.provinceId = provinceId;
        this.cityId = cityId;
    }
}
