package swl.com.requestframe.requestBody;

/**
 * User fields every portal request carries.
 */
public class BaseRequestBody {
    protected String userToken;
    protected String userName;
    protected String portalCode;
}
