/*
 * Holds an avatar frame's description, name and image number, each nullable.
 */
package cn.quametia.u3dbedwars.framework.entity

data class AvatarFrame(
    //头像框描述
    val desc: String?,

    //头像框名称
    val name: String?,

    //头像框图编号
    val resourceId: String?
)
