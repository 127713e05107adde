package cn.quametia.blockmango.game.http.entity

/**
 *产品信息 productId：商品ID, params透传字段
 *
 */
data class GameGoogleProductInfo(
        val productId: String = "",
        val params: String? = ""
)
