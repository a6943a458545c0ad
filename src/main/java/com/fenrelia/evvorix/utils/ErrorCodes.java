/*
 * Holds a fixed set of integer error-code constants plus one current code. The static initializer
 * sets the current code to 25100 around the creation of the single INSTANCE. getCurrentCode
 * returns that code as a decimal string, and nothing in the class reassigns it afterwards.
 */
package com.fenrelia.evvorix.utils;

public final class ErrorCodes {
    /**
     * Read only by getCurrentCode and set only in the static initializer, so its value is always
     * 25100.
     */
    private static int currentCode;
    public static final ErrorCodes INSTANCE;
    /**
     * Each name ends in the value it holds, so a code can be found by its digits. All of them are
     * private, so only this class can refer to them.
     */
    private static final int ERROR_CODE_10021 = 10021;
    private static final int ERROR_CODE_20171 = 20171;
    private static final int ERROR_CODE_20172 = 20172;
    private static final int ERROR_CODE_20173 = 20173;
    private static final int ERROR_CODE_20174 = 20174;
    private static final int ERROR_CODE_20600 = 20600;
    private static final int ERROR_CODE_20700 = 20700;
    private static final int ERROR_CODE_20800 = 20800;
    private static final int ERROR_CODE_20900 = 20900;
    private static final int ERROR_CODE_21000 = 21000;
    private static final int ERROR_CODE_21100 = 21100;
    private static final int ERROR_CODE_21200 = 21200;
    private static final int ERROR_CODE_21300 = 21300;
    private static final int ERROR_CODE_25200 = 25200;
    private static final int ERROR_CODE_25300 = 25300;
    private static final int ERROR_CODE_25400 = 25400;
    private static final int ERROR_CODE_25500 = 25500;
    private static final int ERROR_CODE_25600 = 25600;
    private static final int ERROR_CODE_25700 = 25700;
    /**
     * Constants suffixed _A and _B hold equal values, so a check against either one matches the
     * same code.
     */
    private static final int ERROR_CODE_31000_A = 31000;
    private static final int ERROR_CODE_31000_B = 31000;
    private static final int ERROR_CODE_31401_A = 31401;
    private static final int ERROR_CODE_31401_B = 31401;
    private static final int ERROR_CODE_31403_A = 31403;
    private static final int ERROR_CODE_31403_B = 31403;
    private static final int ERROR_CODE_31404 = 31404;
    private static final int ERROR_CODE_31406 = 31406;
    private static final int ERROR_CODE_31410 = 31410;
    private static final int ERROR_CODE_31500 = 31500;
    private static final int ERROR_CODE_31503_A = 31503;
    private static final int ERROR_CODE_31503_B = 31503;
    private static final int ERROR_CODE_32000_A = 32000;
    private static final int ERROR_CODE_32000_B = 32000;
    private static final int ERROR_CODE_32403 = 32403;
    private static final int ERROR_CODE_32404 = 32404;
    private static final int ERROR_CODE_32410 = 32410;
    private static final int ERROR_CODE_32412 = 32412;
    private static final int ERROR_CODE_32500 = 32500;
    private static final int ERROR_CODE_32502 = 32502;
    /**
     * The table is ordered by the digits read as text, not as numbers, which is why 400 follows
     * 32502 and 998 comes last.
     */
    private static final int ERROR_CODE_400_A = 400;
    private static final int ERROR_CODE_400_B = 400;
    private static final int ERROR_CODE_401_A = 401;
    private static final int ERROR_CODE_401_B = 401;
    private static final int ERROR_CODE_404 = 404;
    private static final int ERROR_CODE_500 = 500;
    private static final int ERROR_CODE_503_A = 503;
    private static final int ERROR_CODE_503_B = 503;
    private static final int ERROR_CODE_51111 = 51111;
    private static final int ERROR_CODE_998 = 998;

    static {
        ErrorCodes.currentCode = 25100;
        INSTANCE = new ErrorCodes();
        // The constructor does not touch currentCode, so this second assignment sets the same
        // 25100 again, and getCurrentCode returns "25100".
        ErrorCodes.currentCode = 25100;
    }

    private ErrorCodes() {
        super();
    }

    public final String getCurrentCode() {
        return String.valueOf(ErrorCodes.currentCode);
    }
}
