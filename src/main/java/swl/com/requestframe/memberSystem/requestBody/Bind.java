package swl.com.requestframe.memberSystem.requestBody;

/**
 * Values of the bind requests; Gson writes each constant by its name.
 */
public class Bind {
    public enum BindType {
        email, phone, thirdparty
    }

    public enum BindForce {
        force, unForce
    }

    public enum BindAccount {
        email, phone, Facebook, Twitter, WeChat
    }
}
