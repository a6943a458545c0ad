package swl.com.requestframe.memberSystem.response;

/**
 * 添加优惠券
 */
public class AddCouponResponse extends BaseResponse implements java.io.Serializable {
}
