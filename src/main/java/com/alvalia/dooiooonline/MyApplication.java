package com.alvalia.dooiooonline;

import android.graphics.Bitmap;

import com.alvalia.dooiooonline.map.MapApplication;
import com.nostra13.universalimageloader.a.a.b.c;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends MapApplication {
	
	@Override
	public void onCreate() {
        super.onCreate();
        
		// 第一步，创建ImageLoaderConfiguration
    	com.nostra13.universalimageloader.core.h builder =  
                new com.nostra13.universalimageloader.core.h(this);  

        ImageLoaderConfiguration config = builder.a(480, 800)
                .a(480, 800, 
                        Bitmap.CompressFormat.JPEG, 75, null)
                        .a(3)
                        .b(4)
                        .a(new c())
                        .a(QueueProcessingType.LIFO)
                        .a()
                        .c(100 * 1024 * 1024)
                        .d(200).b()
                        .c();
        // 第二步，初始化ImageLoader
        ImageLoader.getInstance().init(config);
    }

}
