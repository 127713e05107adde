/*
 * Marks Int values as platform codes checked by lint: 101 for Google, 201 for Facebook, 301 for
 * Twitter. The annotation is kept only in source.
 */
package cn.jalsatix.u3dbedwars.third_platform_bridge.entity

import androidx.annotation.IntDef

@IntDef(ThirdPlatformType.GOOGLE, ThirdPlatformType.FACEBOOK, ThirdPlatformType.TWITTER)
@Retention(AnnotationRetention.SOURCE)
annotation class ThirdPlatformType {
    companion object {
        const val GOOGLE = 101
        const val FACEBOOK = 201
        const val TWITTER = 301
    }
}
