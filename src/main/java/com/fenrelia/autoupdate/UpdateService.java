package com.fenrelia.autoupdate;

import com.fenrelia.bean.UpdateBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * ClassName: UpdateService.java <br> 
 * Description: 检查更新的服务 <br>
 *
 */
public interface UpdateService {

	/**
	 * 
	 * 检查更新
	 * @param action 操作
	 * @param packNameVersioncode 软件包名和版本号
	 * @param language 语言
	 */
	@GET("/MarketServer/update")
	public Observable<UpdateBean> checkUpdate(@Query("action") String action, 
								     		  @Query("packagenamesAndVersioncodes") String packNameVersioncode,
								     		  @Query("language") String language);

}
