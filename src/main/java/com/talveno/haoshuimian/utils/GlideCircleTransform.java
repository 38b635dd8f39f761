/*
 * A Glide transformation that crops a bitmap to its centred square and paints that square as an
 * anti-aliased circle. The output bitmap comes from Glide's BitmapPool when one of the right size
 * is free.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class GlideCircleTransform implements Transformation<Bitmap> {

	private BitmapPool mBitmapPool;//圆形的初始化
	public GlideCircleTransform(Context context) {
		this(Glide.get(context).getBitmapPool());//使用源码内部的BitmapPool池作为默认的bitmap缓存池
	}

	public GlideCircleTransform(BitmapPool pool) {
		this.mBitmapPool = pool;
	}

	@Override
	public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();
		// The square side is the shorter edge. For example, a 300x200 source gives size 200, x 50
		// and y 0.
		int size = Math.min(source.getWidth(), source.getHeight());

		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;

		Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		if (x != 0 || y != 0) {
			Matrix matrix = new Matrix();
			// Shifting the shader by (-x, -y) makes canvas point (0,0) sample source point (x, y).
			// The circle therefore shows the middle of the image rather than its top-left square.
			matrix.setTranslate(-x, -y);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		// Wrapping the bitmap with the pool lets Glide return it there when the resource is
		// recycled.
		return BitmapResource.obtain(bitmap,mBitmapPool);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {

	}

}
