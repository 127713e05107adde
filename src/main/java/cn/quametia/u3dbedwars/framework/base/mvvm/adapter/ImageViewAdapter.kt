package cn.quametia.u3dbedwars.framework.base.mvvm.adapter

import android.widget.ImageView
import coil.load
import coil.request.CachePolicy
import java.io.File

/**
 * Binding adapters that load pictures into image views with Coil.
 */
object ImageViewAdapter {

    /**
     * Shows [defaultRes] at once and replaces it by the picture at [url] (a local path or a web
     * address) when that loads; an empty url keeps the default.
     */
    @JvmStatic
    fun coilLoadImageWithDefault(imageView: ImageView, url: String?, defaultRes: Int) {
        if (url.isNullOrEmpty()) {
            if (defaultRes != 0) imageView.setImageResource(defaultRes)
            return
        }
        val data: Any = if (url.startsWith("/")) File(url) else url
        imageView.load(data) {
            if (defaultRes != 0) {
                placeholder(defaultRes)
                error(defaultRes)
            }
        }
    }

    /**
     * Loads [url] bypassing the memory and disk caches (e.g. an image code that changes each time).
     */
    @JvmStatic
    fun coilNoCacheLoadImage(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        imageView.load(url) {
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
        }
    }
}
