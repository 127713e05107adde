/*
 * Wraps a server notice payload whose fields are all nullable and private, reachable only through
 * accessors that turn missing values into defaults: empty strings, empty lists or false flags,
 * except cache clearing, which defaults to on. The companion holds two filled-in sample notices,
 * one for each notice type, built with the same constructor.
 */
package cn.quametia.u3dbedwars.http.entity

data class ServerNoticeResponse(
        private val buttonUrl:String?,
        private val content:String?,
        private val serverNoticePicInfos:List<Companion.NoticePicItem>?,
        private val showButton:Int?,  //0:不显示 1:显示
        private val title:String?,
        private val noticeType:Int?,  // 0:也就是0就是系统公告，1为停服公告
        private val showPwdButton:Int?,  //0:不显示 1:显示
        //1:清理缓存，缺省为1
        private val clearCache:Int?=1

) {
        /**
         * Both samples set showButton and clearCache to 1; they differ only in title, content,
         * noticeType and showPwdButton.
         */
        companion object {
                /**
                 * One item pairs a banner image with the link it opens; either field may be null.
                 */
                data class NoticePicItem(
                        var jumpUrl:String?,
                        var picUrl:String?
                )

                //停服公告 示例  type:1
                val stopServiceExample = ServerNoticeResponse(
                        buttonUrl = "http://notice.example/",
                        content = "2021年12月1日-12月2日\n停服公告",
                        serverNoticePicInfos = listOf(
                                NoticePicItem("http://notice.example/","https://img.example/icon/banner1.jpg"),
                                NoticePicItem("http://notice.example/","https://img9.doubanio.com/view/group_topic/l/public/p463181534.webp")
                        ),
                        showButton = 1,
                        title = "停服公告",
                        noticeType = 1,
                        showPwdButton =1,
                        clearCache = 1,
                )

                //系统公告 示例  type:0
                val systemServiceExample = ServerNoticeResponse(
                        buttonUrl = "http://notice.example/",
                        content = "2021年12月1日-12月2日\n系统公告",
                        serverNoticePicInfos = listOf(
                                NoticePicItem("http://notice.example/","https://img.example/icon/banner1.jpg"),
                                NoticePicItem("http://notice.example/","https://img9.doubanio.com/view/group_topic/l/public/p463181534.webp")
                        ),
                        showButton = 1,
                        title = "系统公告",
                        noticeType = 0,
                        showPwdButton =0,
                        clearCache = 1,
                )
        }

        fun getTitle():String{
                // Null and empty titles both come back as "", so callers never receive null.
                return if(title.isNullOrEmpty())""else title
        }

        fun getContent():String{
                return if(content.isNullOrEmpty())""else content
        }
        fun getButtonUrl():String{
                return if(buttonUrl.isNullOrEmpty())"" else buttonUrl
        }
        fun getBannerUrls():List<String>{
                // Keeps the list's order and length, so index i here matches index i of
                // getJumpUrls; a null picUrl becomes "" instead of being dropped.
                return if(serverNoticePicInfos.isNullOrEmpty()) emptyList() else serverNoticePicInfos.map { it.picUrl?:"" }
        }
        fun getJumpUrls():List<String>{
                return if(serverNoticePicInfos.isNullOrEmpty()) emptyList() else serverNoticePicInfos.map { it.jumpUrl?:"" }
        }
        fun getShowButton():Boolean{
                // Elvis binds tighter than ==, so this reads (showButton ?: 0) == 1: null, 0 or 2
                // all give false.
                return this.showButton?:0==1
        }

        //是否显示密码按钮
        fun getShowPasswordBtn():Boolean{
                return this.showPwdButton?:0==1
        }


        //公告类型： noticeType == 1 为停服公告，noticeType == 0 为系统公告
        fun isStopService():Boolean{
                // A null type maps to -1, so such a notice is neither stop-service nor system.
                return noticeType?:-1==1
        }

        fun isSystemNotice():Boolean{
                return noticeType?:-1==0
        }

        //是否清理缓存，缺省为清理
        fun isCleanCache():Boolean{
                // Null maps to 1, so a payload without clearCache still clears, matching the
                // constructor default.
                return clearCache?:1==1
        }
}
