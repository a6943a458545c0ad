/*
 * Maps a failure to an error code string: a ResultException supplies its own return code, while
 * network, unknown-host and all other failures map to codes the caller supplies.
 */
package swl.com.requestframe.error;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import swl.com.requestframe.entity.ResultException;

/**
 * Function: 网络请求失败处理类
 */

public final class ErrorCodeUtil {

    /**
     * The checks run in this order and the first match wins; a null throwable fails every
     * instanceof test and gets ukErrCode.
     */
    public static final  String getErrorCode(Throwable throwable , String httpErrCode , String ukHostErrCode, String ukErrCode){
        if (isResultException(throwable)){
            return ((ResultException) throwable).getReturnCode();
        }else if (isNetworkError(throwable)){
            return httpErrCode;
        }else if (isUnknownHostError(throwable)){
            return ukHostErrCode;
        }else {
            return ukErrCode;
        }
    }


    /**
     * 判断是否是ResultException异常
     */
    public static final  boolean isResultException(Throwable throwable){
        return (throwable instanceof ResultException);
    }

    /**
     * 判断是否是网络异常
     */
    public static final  boolean isNetworkError(Throwable throwable){
        // Timeouts and refused connections count as network errors alongside HTTP error responses;
        // UnknownHostException is kept separate and handled by isUnknownHostError.
        return  (throwable instanceof HttpException)
                || (throwable instanceof TimeoutException)
                || (throwable instanceof ConnectException)
                || (throwable instanceof SocketTimeoutException)
                ;
    }


    /**
     * 判断是否是未知主机异常
     */
    public static final  boolean isUnknownHostError(Throwable throwable){
        return throwable instanceof UnknownHostException;
    }

}
