/*
 * Reports storage paths and the total and free space of external storage. Each size is a StatFs
 * block count times its block size, taken on the external storage directory. The compat helpers
 * switch to the long getters from API 18 on. When external storage is not mounted, the methods
 * return sentinels instead of sizes: "no sdCard", -1, null or 0.
 */
package com.fenrelia.evvorix.utils.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.fenrelia.evvorix.utils.FileSizeFormatter;

import java.io.File;

public final class StorageInfo {
	private static long getBlockSizeCompat(StatFs statfs){
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
			return statfs.getBlockSize();			
		}else{
			return statfs.getBlockSizeLong();
		}		
	}
	
    public static String getFilesPath(Context context) {
		String filesPath = null;
		// The external app files directory is preferred when storage is mounted, with the internal
		// files directory as the fallback; either is created if it is missing.
		if (isSdCardMounted()) {
			filesPath = context.getExternalFilesDir(null).getAbsolutePath();
		} else {
			filesPath = context.getFilesDir().getAbsolutePath();
		}
		File file = new File(filesPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		Log.d("xxxx", "filePath====>" + filesPath);

		return filesPath;
	}
	
	private static long getAvailableBlocksCompat(StatFs statfs){
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
			return statfs.getAvailableBlocks();		
		}else{
			return statfs.getAvailableBlocksLong();
		}		
	}
	public static String getExternalStoragePath(){
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static boolean isSdCardMounted(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public static String getSdCardTotalSizeText(){
		//获取SD卡的完整空间大小
		if(isSdCardMounted()){
			//获取sdcard的目录
			File file = Environment.getExternalStorageDirectory();
			//获取此目录所在文件夹的信息
			StatFs statFs = new StatFs(file.getPath());
			//获取单个数据块的大小
			long blockSize = statFs.getBlockSize();
			//获取所有数据块的个数
			long allBlocks = statFs.getBlockCount();
			return FileSizeFormatter.format( blockSize * allBlocks);
		}else
		return "no sdCard";
	}
	public static long getSdCardTotalSize(){
		//获取SD卡的完整空间大小-返回的是字节大小
		if(isSdCardMounted()){
			//获取此目录所在文件夹的信息
			StatFs statFs = new StatFs(getExternalStoragePath());
			//获取单个数据块的大小
			long blockSize = statFs.getBlockSize();
			//获取所有数据块的个数
			long allBlocks = statFs.getBlockCount();
			// Both factors are long, so large totals do not overflow; 4096-byte blocks times
			// 1,000,000 blocks is 4,096,000,000 bytes, beyond int range.
			return blockSize * allBlocks;
		}else
		return -1;
	}
		
	public static String getSdCardAvailableSizeText(){
    	// Returns null when unmounted, so callers must check before showing the text.
    	if(!isSdCardMounted())return null;
    	//获取此目录所在文件夹的信息
		StatFs statFs = new StatFs(getExternalStoragePath());
		return FileSizeFormatter.format(getAvailableBlocksCompat(statFs) * getBlockSizeCompat(statFs));
    }
    
	public static long getSdCardAvailableSize(){
    	// Returns 0 when unmounted, which looks the same as a full card.
    	if(!isSdCardMounted())return 0;
    	//获取此目录所在文件夹的信息
		StatFs statFs = new StatFs(getExternalStoragePath());
		return getAvailableBlocksCompat(statFs) * getBlockSizeCompat(statFs);
    }
}
