/*
 * Picks fixed avatar image URLs from a numeric sex code and a picture index. Code 1 selects the
 * male set, and any other value selects the female set.
 */
package cn.quametia.blockmango.user.utils

object PicUrlUtils {
    //女性
    const val FEMALE_PIC_0 = "http://static.avatars.example/media/activity/login/login_female_pic_0.png"
    const val FEMALE_PIC_1 = "http://static.avatars.example/media/activity/login/login_female_pic_1.png"
    const val FEMALE_PIC_2 = "http://static.avatars.example/media/activity/login/login_female_pic_2.png"
    const val FEMALE_PIC_3 = "http://static.avatars.example/media/activity/login/login_female_pic_3.png"
    //男性
    const val MALE_PIC_0 = "http://static.avatars.example/media/activity/login/login_male_pic_0.png"
    const val MALE_PIC_1 = "http://static.avatars.example/media/activity/login/login_male_pic_1.png"
    const val MALE_PIC_2 = "http://static.avatars.example/media/activity/login/login_male_pic_2.png"
    const val MALE_PIC_3 = "http://static.avatars.example/media/activity/login/login_male_pic_3.png"

    const val FEMALE_DEFAULT_DECORATE_PIC =  "http://static.avatars.example/media/avatar/female.png"
    const val MALE_DEFAULT_DECORATE_PIC =  "http://static.avatars.example/media/avatar/male.png"

     /**
      * Only sex == 1 gives the male default; 0, 2 or any other value gives the female one.
      */
     fun getDecoratePicUrl(sex:Int):String{
          return if(sex==1) MALE_DEFAULT_DECORATE_PIC else FEMALE_DEFAULT_DECORATE_PIC
     }

    /**
     * Indexes 1–3 pick the matching picture. Any other index, including 0, negative or too-large
     * values, gives picture 0, so getPicUrl(2, 5) returns FEMALE_PIC_0.
     */
    fun getPicUrl( sex:Int, index:Int):String{
        return if(sex==1){
            when(index){
                1-> MALE_PIC_1
                2-> MALE_PIC_2
                3-> MALE_PIC_3
                else-> MALE_PIC_0
            }
        }else{
            when(index){
                1-> FEMALE_PIC_1
                2-> FEMALE_PIC_2
                3-> FEMALE_PIC_3
                else-> FEMALE_PIC_0
            }
        }
    }
}
