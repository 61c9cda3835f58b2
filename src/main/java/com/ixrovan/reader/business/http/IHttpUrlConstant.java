package com.ixrovan.reader.business.http;

/**
 * Http的URL
 */
public interface IHttpUrlConstant {
    // 获取图片校验码
    String URL_GET_IMG_CODE = "https://api.example:9001/reader_api/get_img_code";

    // 获取访问token
    String URL_GET_ACCESS_TOKEN = "https://api.example:9001/reader_api/get_access_token";

    // 云端token
    String URL_APP_TOKEN_SERVER = "https://api.example:9001/reader_api/app_token_server";

    // 应用升级接口
    String URL_APP_UPGRADE = "https://api.example:9001/reader_api/app_upgrade";

    // 用户注册
    String URL_USER_REGISTER = "https://api.example:9001/reader_api/user_register";

    // 用户登录
    String URL_USER_LOGIN = "https://api.example:9001/reader_api/user_login";

    // 用户注销账号
    String URL_USER_CANCELLATION = "https://api.example:9001/reader_api/user_cancellation";

    // 用户修改密码
    String URL_USER_UPDATE_PWD = "https://api.example:9001/reader_api/user_update_pwd";

    // 查询用户信息详情
    String URL_USER_INFO = "https://api.example:9001/reader_api/user_detail";

    // 查询作品列表
    String URL_QUERY_WORKS_LIST = "https://api.example:9001/reader_api/query_works_list";

    // 更新作品文件信息
    String URL_UPDATE_WORKS_FILE_INFO = "https://api.example:9001/reader_api/update_works_file_info";

    // 删除作品
    String URL_DELETE_WORKS = "https://api.example:9001/reader_api/del_works";

    // 查询作品tts内容
    String URL_QUERY_WORKS_TTS_CONTENT = "https://api.example:9001/reader_api/query_works_tts_content";

    // 查询tab类型列表
    String URL_TAB_TYPE_LIST = "https://api.example:9001/reader_api/tab_type_list";

    // 查询每个tab类型的详情列表
    String URL_TAB_DETAIL_LIST = "https://api.example:9001/reader_api/tab_detail_list";

    // 查询图片类型列表
    String URL_QUERY_BG_IMG_TYPE_LIST = "https://api.example:9001/reader_api/query_bg_img_type_list";

    // 查询图片信息列表
    String URL_QUERY_BG_IMG_INFO_LIST = "https://api.example:9001/reader_api/query_bg_img_info_list";

    // 查询图片信息
    String URL_QUERY_BG_IMG_INFO = "https://api.example:9001/reader_api/query_bg_img_info";

    // 查询封面类型列表
    String URL_QUERY_COVER_TYPE_LIST = "https://api.example:9001/reader_api/query_cover_type_list";

    // 查询封面信息列表
    String URL_QUERY_COVER_INFO_LIST = "https://api.example:9001/reader_api/query_cover_info_list";

    // 查询封面信息
    String URL_QUERY_COVER_INFO = "https://api.example:9001/reader_api/query_cover_info";

    // 查询朗读者类型列表
    String URL_QUERY_SPEAKER_TYPE_LIST = "https://api.example:9001/reader_api/query_speaker_type_list";

    // 查询朗读者类型详情列表
    String URL_QUERY_SPEAKER_TYPE_DETAIL_LIST = "https://api.example:9001/reader_api/query_speaker_type_detail_list";

    // 查询朗读者详情
    String URL_SPEAKER_DETAIL = "https://api.example:9001/reader_api/speaker_detail";

    // 查询背景音乐类型列表
    String URL_QUERY_BG_MUSIC_TYPE_LIST = "https://api.example:9001/reader_api/query_bg_music_type_list";

    // 查询背景音乐类型详情列表
    String URL_QUERY_BG_MUSIC_TYPE_DETAIL_LIST = "https://api.example:9001/reader_api/query_bg_music_type_detail_list";

    // 查询背景音乐详情
    String URL_QUERY_BG_MUSIC_DETAIL = "https://api.example:9001/reader_api/query_bg_music_detail";

    // 创建支付订单
    String URL_CREATE_PAY_ORDER = "https://api.example:9001/reader_api/create_pay_order";

    // 支付宝登录
    String URL_ALI_PAY_LOGIN = "https://api.example:9001/reader_api/alipay_login";

    // 支付宝授权信息
    String URL_ALI_PAY_AUTH_INFO = "https://api.example:9001/reader_api/alipay_auth_info";

    // 微信登录
    String URL_WECHAT_PAY_LOGIN = "https://api.example:9001/reader_api/wechat_login";

    // 查询支付订单列表
    String URL_QUERY_PAY_LIST = "https://api.example:9001/reader_api/query_pay_list";

    // 查询单个支付订单
    String URL_QUERY_PAY_DETAIL = "https://api.example:9001/reader_api/query_pay_detail";

    // 删除支付订单
    String URL_DEL_PAY = "https://api.example:9001/reader_api/del_pay";

    // 查询用户购买封面记录列表
    String URL_MY_BOOK_COVER_LIST = "https://api.example:9001/reader_api/my_book_cover_list";

    // 购买封面
    String URL_BUY_COVER = "https://api.example:9001/reader_api/buy_cover";

    // 查询用户购买封面详情
    String URL_MY_BOOK_COVER_DETAIL = "https://api.example:9001/reader_api/my_book_cover_detail";

    // 删除用户购买封面记录
    String URL_DEL_MY_BOOK_COVER = "https://api.example:9001/reader_api/del_my_book_cover";

    // 查询用户购买书背景图片记录列表
    String URL_MY_BOOK_BG_IMG_LIST = "https://api.example:9001/reader_api/my_book_bg_img_list";

    // 购买图片
    String URL_BUY_BG_IMG = "https://api.example:9001/reader_api/buy_bg_img";

    // 查询用户购买书背景图片详情
    String URL_MY_BOOK_BG_IMG_DETAIL = "https://api.example:9001/reader_api/my_book_bg_img_detail";

    // 删除用户购买书背景图片记录
    String URL_DEL_MY_BOOK_BG_IMG = "https://api.example:9001/reader_api/del_my_book_bg_img";

    // 查询订单列表
    String URL_QUERY_ORDER_LIST = "https://api.example:9001/reader_api/query_order_list";

    // 获取用户购买封面订单列表
    String URL_MY_COVER_ORDER_LIST = "https://api.example:9001/reader_api/my_cover_order_list";

    // 删除用户购买封面订单记录
    String URL_DEL_MY_COVER_ORDER = "https://api.example:9001/reader_api/del_my_cover_order";

    // 获取用户购买背景图片订单列表
    String URL_MY_BG_IMG_ORDER_LIST = "https://api.example:9001/reader_api/my_bg_img_order_list";

    // 删除用户购买背景图片订单记录
    String URL_DEL_MY_BG_IMG_ORDER = "https://api.example:9001/reader_api/del_my_bg_img_order";

    // 设置订单已导出
    String URL_SET_ORDER_ALREADY_OUTPUT = "https://api.example:9001/reader_api/set_order_already_output";

    // 删除订单
    String URL_DEL_ORDER = "https://api.example:9001/reader_api/del_order";

    // 获取全局配置信息
    String URL_QUERY_GLOBAL_CONFIG = "https://api.example:9001/reader_api/query_global_config";

    // 创建VIP支付订单
    String URL_CREATE_VIP_PAY_ORDER = "https://api.example:9001/reader_api/create_vip_pay_order";

    // 查询vip支付订单列表
    String URL_QUERY_VIP_PAY_LIST = "https://api.example:9001/reader_api/query_vip_pay_list";

    // 查询单个vip支付订单
    String URL_QUERY_VIP_PAY_DETAIL = "https://api.example:9001/reader_api/query_vip_pay_detail";

    // 删除vip支付订单
    String URL_DEL_VIP_PAY = "https://api.example:9001/reader_api/del_vip_pay";

    // 增加作品播放次数
    String URL_ADD_WORKS_PLAY_TIMES = "https://api.example:9001/reader_api/add_works_play_times";

    // 增加封面下载次数
    String URL_ADD_COVER_DOWNLOAD_TIMES = "https://api.example:9001/reader_api/add_cover_download_times";

    // 增加图片下载次数
    String URL_ADD_BG_IMG_DOWNLOAD_TIMES = "https://api.example:9001/reader_api/add_bg_img_download_times";

    // 增加tts次数
    String URL_ADD_USER_TTS_TIMES = "https://api.example:9001/reader_api/add_user_tts_times";

    // 获取用户TTS信息
    String URL_QUERY_USER_TTS_INFO = "https://api.example:9001/reader_api/query_user_tts_info";

    // 获取广告配置信息
    String URL_QUERY_AD_CONFIG = "https://api.example:9001/reader_api/query_ad_config";

    // 查询用户观看广告信息
    String URL_QUERY_USER_SEE_AD_INFO = "https://api.example:9001/reader_api/query_user_see_ad_info";

    // 增加看广告次数
    String URL_ADD_SEE_AD_TIMES = "https://api.example:9001/reader_api/add_see_ad_times";

    // 充值卡列表
    String URL_RECHARGE_CARD_LIST = "https://api.example:9001/reader_api/query_recharge_card_list";

    // VIP卡列表
    String URL_VIP_CARD_LIST = "https://api.example:9001/reader_api/query_vip_card_list";

    // 注销账号协议
    String URL_USER_CANCELLATION_PROTOCOL = "https://api.example:9001/reader_api/user_cancellation_protocol.html";

    // 帮助说明
    String URL_READER_HELP = "https://api.example:9001/reader_api/reader_help.html";

    // 用户协议
    String URL_USER_PROTOCOL = "https://api.example:9001/reader_api/user_protocol.html";

    // VIP用户协议
    String URL_USER_VIP_PROTOCOL = "https://api.example:9001/reader_api/user_vip_protocol.html";

    // 隐私政策
    String URL_PRIVACY_POLICY = "https://api.example:9001/reader_api/privacy_policy.html";
}
