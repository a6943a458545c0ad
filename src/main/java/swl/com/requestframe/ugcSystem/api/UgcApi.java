/*
 * Retrofit interface for the video community service; it declares no request methods.
 */
package swl.com.requestframe.ugcSystem.api;

public interface UgcApi {
}
