package cn.quametia.blockmango.user.http.entity

/**
 * Body of the role registration: nickname, avatar type and picture, sex, invite code.
 */
class RegisterInfo {
    var nickName: String = ""
    var picType: Int = 0
    var decorationPicUrl: String = ""
    var sex: Int = 0
    var inviteCode: String = ""
}
