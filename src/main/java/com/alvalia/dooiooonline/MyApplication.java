/*
 * Application class that configures the shared ImageLoader once at startup and offers release,
 * which MainActivity calls on destroy to drop in-memory data.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.map.MapApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends MapApplication {
	
	@Override
	public void onCreate() {
        super.onCreate();
        
		// 第一步，创建ImageLoaderConfiguration
    	ImageLoaderConfiguration.Builder builder =  
                new ImageLoaderConfiguration.Builder(this);  

        // Images kept in memory are limited to 480x800. Three worker threads run at priority 4,
        // and disk files are named by MD5 hash and capped at 100 * 1024 * 1024 = 104857600 bytes
        // or 200 files.
        ImageLoaderConfiguration config = builder.memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                        .threadPoolSize(3)
                        .threadPriority(4)
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheSize(100 * 1024 * 1024)
                        .diskCacheFileCount(200).writeDebugLogs()
                        .build();
        // 第二步，初始化ImageLoader
        ImageLoader.getInstance().init(config);
    }

    // 退出主界面时释放内存中的缓存数据和图片
    public void release() {
        // clearAll comes from MapApplication; the image memory cache is cleared after it, while
        // the disk cache is left in place.
        clearAll();
        ImageLoader.getInstance().clearMemoryCache();
    }

}
