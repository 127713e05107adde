/*
 * Keeps the logged-in user's profile, credentials and balances as observable values and mirrors
 * each one into a key-value store so they can be restored later. Every field pairs a
 * MutableLiveData with a setter that publishes the new value first and then writes it under a key
 * spelled exactly like the property name. reloadLoginAccountInfo reads every key back into the
 * LiveData fields, and clearLoginAccountInfo resets them all in memory. The key strings, value
 * types and defaults in the setters, the reload and the clear step must stay in step with each
 * other for a value to survive a restart.
 */
package cn.quametia.blockmango.user_bridge.account

import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import cn.quametia.u3dbedwars.framework.account.BaseAccountInfo
import cn.quametia.u3dbedwars.framework.power.storage.kv.KeyValueStorage

/**
 * Being an object, there is one shared instance for the whole process, so every screen observing
 * these fields sees the same values. getAccountInfoStorage and the reload and clear hooks come
 * from BaseAccountInfo; the storage it returns may be null, which every call here allows for with
 * a safe call.
 */
object AccountInfo : BaseAccountInfo() {

    /*---------------------------------------登录账号信息 Begin---------------------------------------*/
    var account = MutableLiveData("")

    /**
     * Setting value goes through LiveData.setValue, so this must run on the main thread. Active
     * observers are notified during that call, before the string reaches storage, so an observer
     * that reads storage directly still finds the old value. When storage is null, only the
     * in-memory value changes and nothing survives a reload.
     */
    fun setAccount(account: String) {
        this.account.value = account
        getAccountInfoStorage()?.putString("account", account)
    }

    var password = MutableLiveData("")

    /**
     * Same pattern as setAccount: the value is published first, then persisted under the key
     * "password" if storage exists.
     */
    fun setPassword(password: String) {
        this.password.value = password
        getAccountInfoStorage()?.putString("password", password)
    }

    var token = MutableLiveData("")

    /**
     * The token follows the same publish-then-persist order as the other setters.
     */
    fun setToken(token: String) {
        this.token.value = token
        getAccountInfoStorage()?.putString("token", token)
    }
    /*----------------------------------------登录账号信息 End----------------------------------------*/

    var nickName = MutableLiveData("")

    fun setNickName(nickName: String) {
        this.nickName.value = nickName
        getAccountInfoStorage()?.putString("nickName", nickName)
    }

    var picUrl = MutableLiveData("")

    fun setPicUrl(picUrl: String) {
        this.picUrl.value = picUrl
        getAccountInfoStorage()?.putString("picUrl", picUrl)
    }

    var decorationPicUrl = MutableLiveData("")

    fun setDecorationPicUrl(decorationPicUrl: String) {
        this.decorationPicUrl.value = decorationPicUrl
        getAccountInfoStorage()?.putString("decorationPicUrl", decorationPicUrl)
    }

    /**
     * Starts as AvatarPicType.DIY, which is 0, the same default that reload uses when "picType" is
     * missing from storage.
     */
    var picType = MutableLiveData(AvatarPicType.DIY)

    /**
     * The parameter is a plain Int, so any number is accepted and stored with putInt; only DIY (0)
     * and DECORATE (1) are named in AvatarPicType.
     */
    fun setPicType(picType: Int) {
        this.picType.value = picType
        getAccountInfoStorage()?.putInt("picType", picType)
    }

    var colorfulNickName = MutableLiveData("")

    fun setColorfulNickName(colorfulNickName: String) {
        this.colorfulNickName.value = colorfulNickName
        getAccountInfoStorage()?.putString("colorfulNickName", colorfulNickName)
    }

    var avatarFrame = MutableLiveData("")

    fun setAvatarFrame(avatarFrame: String) {
        this.avatarFrame.value = avatarFrame
        getAccountInfoStorage()?.putString("avatarFrame", avatarFrame)
    }

    /**
     * The Int-valued fields such as sex, vip and authentication start at 0, which matches both
     * their reload default and the value that clearLoginAccountInfo sets.
     */
    var sex = MutableLiveData(0)

    fun setSex(sex: Int) {
        this.sex.value = sex
        getAccountInfoStorage()?.putInt("sex", sex)
    }

    var detail = MutableLiveData("")

    fun setDetail(detail: String) {
        this.detail.value = detail
        getAccountInfoStorage()?.putString("detail", detail)
    }

    var birthday = MutableLiveData("")

    fun setBirthday(birthday: String) {
        this.birthday.value = birthday
        getAccountInfoStorage()?.putString("birthday", birthday)
    }

    var telephone = MutableLiveData("")

    fun setTelephone(telephone: String) {
        this.telephone.value = telephone
        getAccountInfoStorage()?.putString("telephone", telephone)
    }

    var email = MutableLiveData("")

    fun setEmail(email: String) {
        this.email.value = email
        getAccountInfoStorage()?.putString("email", email)
    }

    /**
     * The explicit Long type argument matters here: MutableLiveData(0) alone would infer Int, and
     * then neither the Long setter nor putLong/getLong would line up with this field.
     */
    var diamonds = MutableLiveData<Long>(0)

    fun setDiamonds(diamonds: Long) {
        this.diamonds.value = diamonds
        getAccountInfoStorage()?.putLong("diamonds", diamonds)
    }

    var gDiamonds = MutableLiveData<Long>(0)

    fun setGDiamonds(gDiamonds: Long) {
        this.gDiamonds.value = gDiamonds
        getAccountInfoStorage()?.putLong("gDiamonds", gDiamonds)
    }

    var golds = MutableLiveData<Long>(0)

    fun setGolds(golds: Long) {
        this.golds.value = golds
        getAccountInfoStorage()?.putLong("golds", golds)
    }

    var expireDate = MutableLiveData("")

    fun setExpireDate(expireDate: String) {
        this.expireDate.value = expireDate
        getAccountInfoStorage()?.putString("expireDate", expireDate)
    }

    var vip = MutableLiveData(0)

    fun setVip(vip: Int) {
        this.vip.value = vip
        getAccountInfoStorage()?.putInt("vip", vip)
    }

    /**
     * The Boolean fields start false, and reload and clear use false as well, so a missing key and
     * a cleared account look the same.
     */
    var hasPassword = MutableLiveData(false)

    fun setHasPassword(hasPassword: Boolean) {
        this.hasPassword.value = hasPassword
        getAccountInfoStorage()?.putBoolean("hasPassword", hasPassword)
    }

    var hasBinding = MutableLiveData(false)

    fun setHasBinding(hasBinding: Boolean) {
        this.hasBinding.value = hasBinding
        getAccountInfoStorage()?.putBoolean("hasBinding", hasBinding)
    }

    var isFinishSecretQuestion = MutableLiveData(false)

    fun setIsFinishSecretQuestion(isFinishSecretQuestion: Boolean) {
        this.isFinishSecretQuestion.value = isFinishSecretQuestion
        getAccountInfoStorage()?.putBoolean("isFinishSecretQuestion", isFinishSecretQuestion)
    }

    var authentication = MutableLiveData(0)

    fun setAuthentication(authentication: Int) {
        this.authentication.value = authentication
        getAccountInfoStorage()?.putInt("authentication", authentication)
    }

    var isShowDressGuide = MutableLiveData(false)

    fun setIsShowDressGuide(isShowDressGuide: Boolean) {
        this.isShowDressGuide.value = isShowDressGuide
        getAccountInfoStorage()?.putBoolean("isShowDressGuide", isShowDressGuide)
    }

    var renewPassword = MutableLiveData("")

    fun setRenewPassword(renewPassword: String) {
        this.renewPassword.value = renewPassword
        getAccountInfoStorage()?.putString("renewPassword", renewPassword)
    }

    var starCode = MutableLiveData("")

    fun setStarCode(starCode: String) {
        this.starCode.value = starCode
        getAccountInfoStorage()?.putString("starCode", starCode)
    }

    var starCodeUserDisable = MutableLiveData(0)

    fun setStarCodeUserDisable(starCodeUserDisable: Int) {
        this.starCodeUserDisable.value = starCodeUserDisable
        getAccountInfoStorage()?.putInt("starCodeUserDisable", starCodeUserDisable)
    }

    var gDiamondsProfit = MutableLiveData<Long>(0)

    fun setGDiamondsProfit(gDiamondsProfit: Long) {
        this.gDiamondsProfit.value = gDiamondsProfit
        getAccountInfoStorage()?.putLong("gDiamondsProfit", gDiamondsProfit)
    }

    /**
     * Declared with 0f so the type is inferred as Float; it is stored with putFloat and read back
     * with getFloat under the same key.
     */
    var money = MutableLiveData(0f)

    fun setMoney(money: Float) {
        this.money.value = money
        getAccountInfoStorage()?.putFloat("money", money)
    }

    var rate = MutableLiveData(0f)

    fun setRate(rate: Float) {
        this.rate.value = rate
        getAccountInfoStorage()?.putFloat("rate", rate)
    }

    var country = MutableLiveData("")

    fun setCountry(country: String) {
        this.country.value = country
        getAccountInfoStorage()?.putString("country", country)
    }

    var clientIp = MutableLiveData("")

    fun setClientIp(clientIp: String) {
        this.clientIp.value = clientIp
        getAccountInfoStorage()?.putString("clientIp", clientIp)
    }

    var garenaOpenId = MutableLiveData("")

    fun setGarenaOpenId(garenaOpenId: String) {
        this.garenaOpenId.value = garenaOpenId
        getAccountInfoStorage()?.putString("garenaOpenId", garenaOpenId)
    }

    var accountType = MutableLiveData("")

    fun setAccountType(accountType: String) {
        this.accountType.value = accountType
        getAccountInfoStorage()?.putString("accountType", accountType)
    }

    var regionCode = MutableLiveData(0)

    fun setRegionCode(regionCode: Int) {
        this.regionCode.value = regionCode
        getAccountInfoStorage()?.putInt("regionCode", regionCode)
    }

    var region = MutableLiveData("")

    fun setRegion(region: String) {
        this.region.value = region
        getAccountInfoStorage()?.putString("region", region)
    }

    var sandboxUser = MutableLiveData(0)

    fun setSandboxUser(sandboxUser: Int) {
        this.sandboxUser.value = sandboxUser
        getAccountInfoStorage()?.putInt("sandboxUser", sandboxUser)
    }

    var suitExhibitionCount = MutableLiveData(0)

    fun setSuitExhibitionCount(suitExhibitionCount: Int) {
        this.suitExhibitionCount.value = suitExhibitionCount
        getAccountInfoStorage()?.putInt("suitExhibitionCount", suitExhibitionCount)
    }

    var needSetPwdFlag = MutableLiveData(false)

    fun setNeedSetPwdFlag(needSetPwdFlag: Boolean) {
        this.needSetPwdFlag.value = needSetPwdFlag
        getAccountInfoStorage()?.putBoolean("needSetPwdFlag", needSetPwdFlag)
    }

    /**
     * Timestamps are kept as Long starting at 0, so a 0 here means the value was never set or was
     * cleared, rather than a real time.
     */
    var registerTime = MutableLiveData<Long>(0)

    fun setRegisterTime(registerTime: Long) {
        this.registerTime.value = registerTime
        getAccountInfoStorage()?.putLong("registerTime", registerTime)
    }

    var deviceRegisterTime = MutableLiveData<Long>(0)

    fun setDeviceRegisterTime(deviceRegisterTime: Long) {
        this.deviceRegisterTime.value = deviceRegisterTime
        getAccountInfoStorage()?.putLong("deviceRegisterTime", deviceRegisterTime)
    }

    var nameplate = MutableLiveData("")

    fun setNameplate(nameplate: String) {
        this.nameplate.value = nameplate
        getAccountInfoStorage()?.putString("nameplate", nameplate)
    }

    var bubble = MutableLiveData("")

    fun setBubble(bubble: String) {
        this.bubble.value = bubble
        getAccountInfoStorage()?.putString("bubble", bubble)
    }

    var vipLv = MutableLiveData(0)

    fun setVipLv(vipLv: Int) {
        this.vipLv.value = vipLv
        getAccountInfoStorage()?.putInt("vipLv", vipLv)
    }

    /**
     * Rebuilds every field from storage, presumably after login or at startup. Each line calls
     * getAccountInfoStorage again and reads with the same key and default that the setter and the
     * initial value use. If storage is null, every safe call yields null, so each LiveData is set
     * to null rather than to its default.
     */
    override fun reloadLoginAccountInfo() {
        // The base class runs its own reload first, before the fields here are overwritten from
        // storage.
        super.reloadLoginAccountInfo()
        // Keys missing from storage fall back to the default given here, for example "" for
        // account, so a fresh install reloads to the same state as the initial values.
        account.value = getAccountInfoStorage()?.getString("account", "")
        password.value = getAccountInfoStorage()?.getString("password", "")
        token.value = getAccountInfoStorage()?.getString("token", "")
        nickName.value = getAccountInfoStorage()?.getString("nickName", "")
        picUrl.value = getAccountInfoStorage()?.getString("picUrl", "")
        decorationPicUrl.value = getAccountInfoStorage()?.getString("decorationPicUrl", "")
        // Worked case: with no "picType" stored, getInt returns AvatarPicType.DIY, so picType
        // becomes 0; after setPicType(1) it reloads as 1, which is DECORATE.
        picType.value = getAccountInfoStorage()?.getInt("picType", AvatarPicType.DIY)
        colorfulNickName.value = getAccountInfoStorage()?.getString("colorfulNickName", "")
        avatarFrame.value = getAccountInfoStorage()?.getString("avatarFrame", "")
        sex.value = getAccountInfoStorage()?.getInt("sex", 0)
        detail.value = getAccountInfoStorage()?.getString("detail", "")
        birthday.value = getAccountInfoStorage()?.getString("birthday", "")
        telephone.value = getAccountInfoStorage()?.getString("telephone", "")
        email.value = getAccountInfoStorage()?.getString("email", "")
        // The literal 0 is accepted as the Long default because the expected parameter type is
        // Long, matching putLong in setDiamonds.
        diamonds.value = getAccountInfoStorage()?.getLong("diamonds", 0)
        gDiamonds.value = getAccountInfoStorage()?.getLong("gDiamonds", 0)
        golds.value = getAccountInfoStorage()?.getLong("golds", 0)
        expireDate.value = getAccountInfoStorage()?.getString("expireDate", "")
        vip.value = getAccountInfoStorage()?.getInt("vip", 0)
        hasPassword.value = getAccountInfoStorage()?.getBoolean("hasPassword", false)
        hasBinding.value = getAccountInfoStorage()?.getBoolean("hasBinding", false)
        isFinishSecretQuestion.value = getAccountInfoStorage()?.getBoolean("isFinishSecretQuestion", false)
        authentication.value = getAccountInfoStorage()?.getInt("authentication", 0)
        isShowDressGuide.value = getAccountInfoStorage()?.getBoolean("isShowDressGuide", false)
        renewPassword.value = getAccountInfoStorage()?.getString("renewPassword", "")
        starCode.value = getAccountInfoStorage()?.getString("starCode", "")
        starCodeUserDisable.value = getAccountInfoStorage()?.getInt("starCodeUserDisable", 0)
        gDiamondsProfit.value = getAccountInfoStorage()?.getLong("gDiamondsProfit", 0)
        // Float fields must be read with getFloat, because they were written with putFloat in
        // setMoney and setRate.
        money.value = getAccountInfoStorage()?.getFloat("money", 0f)
        rate.value = getAccountInfoStorage()?.getFloat("rate", 0f)
        country.value = getAccountInfoStorage()?.getString("country", "")
        clientIp.value = getAccountInfoStorage()?.getString("clientIp", "")
        garenaOpenId.value = getAccountInfoStorage()?.getString("garenaOpenId", "")
        accountType.value = getAccountInfoStorage()?.getString("accountType", "")
        regionCode.value = getAccountInfoStorage()?.getInt("regionCode", 0)
        region.value = getAccountInfoStorage()?.getString("region", "")
        sandboxUser.value = getAccountInfoStorage()?.getInt("sandboxUser", 0)
        suitExhibitionCount.value = getAccountInfoStorage()?.getInt("suitExhibitionCount", 0)
        needSetPwdFlag.value = getAccountInfoStorage()?.getBoolean("needSetPwdFlag", false)
        registerTime.value = getAccountInfoStorage()?.getLong("registerTime", 0)
        deviceRegisterTime.value = getAccountInfoStorage()?.getLong("deviceRegisterTime", 0)
        nameplate.value = getAccountInfoStorage()?.getString("nameplate", "")
        bubble.value = getAccountInfoStorage()?.getString("bubble", "")
        vipLv.value = getAccountInfoStorage()?.getInt("vipLv", 0)
    }

    /**
     * Resets every field to its empty value by setting value directly instead of calling the
     * setters, so nothing is written to storage here. Like the setters, it must run on the main
     * thread, and each assignment notifies active observers right away.
     */
    override fun clearLoginAccountInfo() {
        // The base class clears its own state first; what happens to the persisted keys is left to
        // that call.
        super.clearLoginAccountInfo()
        account.value = ""
        password.value = ""
        token.value = ""
        nickName.value = ""
        picUrl.value = ""
        decorationPicUrl.value = ""
        // 0 is the same value as AvatarPicType.DIY, so a cleared account matches the initial state
        // of picType.
        picType.value = 0
        colorfulNickName.value = ""
        avatarFrame.value = ""
        sex.value = 0
        detail.value = ""
        birthday.value = ""
        telephone.value = ""
        email.value = ""
        // An integer literal assigned to a Long-typed LiveData is taken as 0L, so these lines need
        // no suffix.
        diamonds.value = 0
        gDiamonds.value = 0
        golds.value = 0
        expireDate.value = ""
        vip.value = 0
        hasPassword.value = false
        hasBinding.value = false
        isFinishSecretQuestion.value = false
        authentication.value = 0
        isShowDressGuide.value = false
        renewPassword.value = ""
        starCode.value = ""
        starCodeUserDisable.value = 0
        gDiamondsProfit.value = 0
        // The Float fields are reset with 0f to match their declared type and their reload
        // default.
        money.value = 0f
        rate.value = 0f
        country.value = ""
        clientIp.value = ""
        garenaOpenId.value = ""
        accountType.value = ""
        regionCode.value = 0
        region.value = ""
        sandboxUser.value = 0
        suitExhibitionCount.value = 0
        needSetPwdFlag.value = false
        registerTime.value = 0
        deviceRegisterTime.value = 0
        nameplate.value = ""
        bubble.value = ""
        vipLv.value = 0
    }

    @IntDef(AvatarPicType.DIY, AvatarPicType.DECORATE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class AvatarPicType {
        /**
         * The constants live in the companion object so they can be written as AvatarPicType.DIY
         * both inside the annotation arguments and in ordinary code such as the picType default.
         */
        companion object {
            const val DIY = 0
            const val DECORATE = 1
        }
    }
}
