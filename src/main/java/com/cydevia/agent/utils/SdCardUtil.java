/*
 * Builds and creates a fixed app folder on external storage for downloads, and checks whether that
 * storage is mounted with enough free megabytes.
 */
package com.cydevia.agent.utils;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

/**
 * SD卡相关的辅助类
 *
 */
public class SdCardUtil {
    /**
     * Computed once when the class loads; it ends with a slash so file names can be appended
     * directly.
     */
    public static String imagerDir  = Environment.getExternalStorageDirectory().getPath()+"/fangyiwang/app/";
	/**
	 * 在SD卡上创建目录
	 */
	public static void createFolder(String dir) {
		File appps = new File(dir);
		if(!appps.exists())
		{
			System.out.println( appps.mkdirs());
		}

	}
	/**
	 * 保存文件到本地目录
	 * @param fileName 文件名
	 * @return 文件完整路径
	 */
	public static String setFileDownLoadPath(String fileName) {
        File dir = new File(imagerDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return imagerDir + fileName;
    }

	/**
	 * SD卡是否可用
	 * @param reqSize 需要的可用空间大小(M)
	 */
	public static boolean checkSdCardAvailable(long reqSize) {
		boolean bl = false;
		String externalState = Environment.getExternalStorageState();
		if(!externalState.equals(Environment.MEDIA_MOUNTED)){
			bl = false;
			Log.e("sd卡是否可用：","不可用");
		} else {
			// The comparison is strict: asking for 100 MB when exactly 100 MB are free returns
			// false.
			if(getSDAvailableSize() > reqSize){
				bl = true;
			}
		}
		return bl;
	}

	/**
	 * 获取sd卡可用大小(M)
	 */
	public static long getSDAvailableSize() {
		final File path = Environment.getExternalStorageDirectory();
		final StatFs stat = new StatFs(path.getPath());
		final long blockSize = stat.getBlockSize();
		final long availableBlocks = stat.getAvailableBlocks();
		// Integer division truncates: 1,000,000 free blocks of 4096 bytes give 4,096,000,000
		// bytes, which becomes 3906 MB.
		final long sdAvailableSize = availableBlocks * blockSize / 1024 / 1024 ;
		Log.e("sd卡可用空间",sdAvailableSize+"M");
		return sdAvailableSize;
	}
}
