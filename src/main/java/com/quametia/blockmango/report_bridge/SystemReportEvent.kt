/*
 * Defines string identifiers for status and progress events, grouped by stage. The stages are
 * startup initialization and game launch, the mtp check with its init, login, receiver, resume,
 * pause and config error steps, and system notices. Further groups cover app update prompts, aaid
 * retrieval, auth login, the game-resource check with two numbered steps, removal of unused
 * resources, resource download with its prompt, queue, progress and cache states, and unzip and
 * verify. A final group holds error identifiers for the unzip, merge, version-write, MD5, cleanup
 * and unzip-copy tasks. Most stages have start, success or end, and error variants.
 */
package com.quametia.blockmango.report_bridge

/**
 * The const vals are inlined into calling code at compile time, so changing a value requires
 * recompiling every module that uses it. Each value is the lowercase form of its name, with one
 * exception: CHECK_SYSTEM_GAME_UPDATE_ERROR_GET_LOCAL_INFO ends in get_local_info_error. Keep
 * CHECK_SYSTEM_UNZIP_GAME_RES_ERROR and CHECK_SYSTEM_UNZIP_GAME_RES_ERR apart, because their
 * values differ only by the error/err suffix. The same applies to the three CHECK_SYSTEM_GET_AAID
 * constants, which differ only by their suffix.
 */
object SystemReportEvent {
    // 初始化进度任务开始
    const val INIT_PROGRESS_TASK_START = "init_progress_task_start"

    // 初始化进度任务结束
    const val INIT_PROGRESS_TASK_END = "init_progress_task_end"

    // 启动游戏开始
    const val START_GAME_FLOW_START = "start_game_flow_start"

    // 启动游戏失败
    const val START_GAME_FLOW_FAILED = "start_game_flow_failed"

    // 启动游戏成功
    const val START_GAME_FLOW_SUCCESS = "start_game_flow_success"

    // 上传mtp report
    const val CHECK_MTP_START = "check_mtp_start"

    // 上传mtp report
    const val CHECK_MTP_FINISH = "check_mtp_finish"

    //异常日志上报：上传MTP日志
    const val CHECK_MTP_ERROR = "check_mtp_error"

    // 初始化mtp相关
    const val CHECK_MTP_ERROR_INIT_STEP = "check_mtp_error_init_step"

    // 登录mtp
    const val CHECK_MTP_ERROR_LOGIN_STEP = "check_mtp_error_login_step"

    // 配置监听
    const val CHECK_MTP_ERROR_ADD_RECEIVER_STEP = "check_mtp_error_add_receiver_step"

    // 恢复日志上报
    const val CHECK_MTP_ERROR_RESUME_STEP = "check_mtp_error_resume_step"

    // 暂停日志上报
    const val CHECK_MTP_ERROR_PAUSE_STEP = "check_mtp_error_pause_step"

    // 配置日志上报
    const val CHECK_MTP_ERROR_TEST_CONFIG_STEP = "check_mtp_error_test_config_step"

    // 公告开始
    const val CHECK_SYSTEM_NOTICE = "check_system_notice"

    // 公告成功
    const val CHECK_SYSTEM_NOTICE_SUCCESS = "check_system_notice_success"

    // 公告失败
    const val CHECK_SYSTEM_NOTICE_ERROR = "check_system_notice_error"

    // app版本更新
    const val CHECK_SYSTEM_APP_UPDATE = "check_system_app_update"

    // app版本更新成功
    const val CHECK_SYSTEM_APP_UPDATE_SUCCESS = "check_system_app_update_success"

    // 取消app版本更新
    const val CHECK_SYSTEM_APP_UPDATE_DIALOG_CANCEL = "check_system_app_update_dialog_cancel"

    // 确定app版本更新
    const val CHECK_SYSTEM_APP_UPDATE_DIALOG_CONFIRM = "check_system_app_update_dialog_confirm"

    // 弹出app版本更新弹框
    const val CHECK_SYSTEM_APP_UPDATE_DIALOG_DISPLAY = "check_system_app_update_dialog_display"

    // app版本更新失败
    const val CHECK_SYSTEM_APP_UPDATE_ERROR = "check_system_app_update_error"

    // 获取aaid
    const val CHECK_SYSTEM_GET_AAID = "check_system_get_aaid"

    // 获取aaid开始
    const val CHECK_SYSTEM_GET_AAID_START = "check_system_get_aaid_start"

    // 获取aaid失败
    const val CHECK_SYSTEM_GET_AAID_ERROR = "check_system_get_aaid_error"

    // 授权登录开始
    const val CHECK_SYSTEM_AUTH_LOGIN_START = "check_system_auth_login_start"

    // 授权登录成功
    const val CHECK_SYSTEM_AUTH_LOGIN_SUCCESS = "check_system_auth_login_success"

    // 游戏本地资源检测
    const val CHECK_SYSTEM_GAME_UPDATE = "check_system_game_update"

    // 游戏本地资源检测成功
    const val CHECK_SYSTEM_GAME_UPDATE_SUCCESS = "check_system_game_update_success"

    // 游戏本地资源检测失败
    const val CHECK_SYSTEM_GAME_UPDATE_ERROR = "check_system_game_update_error"

    // 游戏本地资源-获取本地信息-失败
    const val CHECK_SYSTEM_GAME_UPDATE_ERROR_GET_LOCAL_INFO = "check_system_game_update_get_local_info_error"

    // 游戏本地资源-step1
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_1 = "check_system_game_update_step1"

    // 游戏本地资源-step1-success
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_1_SUCCESS = "check_system_game_update_step1_success"

    // 游戏本地资源-step1-error
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_1_ERROR = "check_system_game_update_step1_error"

    // 游戏本地资源-step2
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_2 = "check_system_game_update_step2"

    // 游戏本地资源-step2-success
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_2_SUCCESS = "check_system_game_update_step2_success"

    // 游戏本地资源-step2-error
    const val CHECK_SYSTEM_GAME_UPDATE_STEP_2_ERROR = "check_system_game_update_step2_error"

    // 游戏本地资源检测结束
    const val CHECK_SYSTEM_GAME_UPDATE_END = "check_system_game_update_end"

    // 系统检测无用资源开始
    const val CHECK_SYSTEM_REMOVING_USELESS_RES_START = "check_system_removing_useless_res_start"

    // 系统检测无用资源成功
    const val CHECK_SYSTEM_REMOVING_USELESS_RES_SUCCESS = "check_system_removing_useless_res_success"

    // 系统检测无用资源失败
    const val CHECK_SYSTEM_REMOVING_USELESS_RES_ERROR = "check_system_removing_useless_res_error"

    // 系统检测无用资源结束
    const val CHECK_SYSTEM_REMOVING_USELESS_RES_END = "check_system_removing_useless_res_end"

    // 弹出下载游戏资源提示
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_DISPLAY = "check_system_download_game_res_display"

    // 拒绝下载游戏资源
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_CANCEL = "check_system_download_game_res_cancel"

    // 接受下载游戏资源
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_CONFIRM = "check_system_download_game_res_confirm"

    // 开始下载游戏资源
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_START = "check_system_download_game_res_start"

    // 下载游戏资源入队
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_ENQUEUE = "check_system_download_game_res_enqueue"

    // 下载游戏资源进度条
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_PROGRESS = "check_system_download_game_res_progress"

    // 下载游戏资源失败
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_ERROR = "check_system_download_game_res_error"

    // 下载游戏资源结束
    const val CHECK_SYSTEM_DOWNLOAD_GAME_RES_END = "check_system_download_game_res_end"

    // 有缓存
    const val CHECK_SYSTEM_DOWNLOAD_CACHE_EXIST = "check_system_download_cache_exist"

    // 没有缓存
    const val CHECK_SYSTEM_DOWNLOAD_CACHE_NOT_EXIST = "check_system_download_cache_not_exist"

    // 开始解压游戏资源
    const val CHECK_SYSTEM_UNZIP_GAME_RES_START = "check_system_unzip_game_res_start"

    // 解压游戏资源结束
    const val CHECK_SYSTEM_UNZIP_GAME_RES_END = "check_system_unzip_game_res_end"

    // 解压游戏资源失败
    const val CHECK_SYSTEM_UNZIP_GAME_RES_ERROR = "check_system_unzip_game_res_error"

    // 开始校验游戏资源
    const val CHECK_SYSTEM_VERIFY_GAME_RES_START = "check_system_verify_game_res_start"

    // 校验游戏资源结束
    const val CHECK_SYSTEM_VERIFY_GAME_RES_END = "check_system_verify_game_res_end"

    // 校验游戏资源失败
    const val CHECK_SYSTEM_VERIFY_GAME_RES_ERROR = "check_system_verify_game_res_error"

    //系统检测所有任务完成
    const val CHECK_SYSTEM_ALL_TASK_FINISH = "check_system_all_task_finish"

    //系统检测，解压游戏资源任务发生错误
    const val CHECK_SYSTEM_UNZIP_GAME_RES_ERR = "check_system_unzip_game_res_err"

    //系统检测，合并游戏资源任务发生错误
    const val CHECK_SYSTEM_MERGE_GAME_RES_ERR = "check_system_merge_game_res_err"

    //系统检测，写游戏资源版本信息任务发生错误
    const val CHECK_SYSTEM_WRITE_VER_GAME_RES_ERR = "check_system_write_ver_game_res_err"

    //系统检测，校验游戏资源MD5任务发生错误
    const val CHECK_SYSTEM_CHECK_MD5_GAME_RES_ERR = "check_system_check_md5_game_res_err"

    //系统检测，清理游戏资源任务发生错误
    const val CHECK_SYSTEM_CLEANUP_GAME_RES_ERR = "check_system_cleanup_game_res_err"

    //系统检测，解压游戏资源任务文件复制发生错误
    const val CHECK_SYSTEM_UNZIP_GAME_RES_COPY_ERR = "check_system_unzip_game_res_copy_err"
}
