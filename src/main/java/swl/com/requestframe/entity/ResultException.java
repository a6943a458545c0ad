package swl.com.requestframe.entity;

/**
 * A reply whose returnCode is not "0", raised by ResponseConverter.
 */
public class ResultException extends RuntimeException {
    private final String returnCode;

    public ResultException(String returnCode, String errorMessage) {
        super(errorMessage);
        this.returnCode = returnCode;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
