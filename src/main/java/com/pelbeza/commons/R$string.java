package com.pelbeza.commons;

/**
 * String resource ids. Pass them to getString or setText(int); the number itself is never the
 * text. Each value must match the packaged resource table, or text from another entry is shown.
 */
public final class R$string {
    public static final int UMAppUpdate = 2131099724;
    public static final int UMBreak_Network = 2131099725;
    public static final int UMDialog_InstallAPK = 2131099726;
    public static final int UMGprsCondition = 2131099727;
    public static final int UMIgnore = 2131099728;
    public static final int UMNewVersion = 2131099729;
    public static final int UMNotNow = 2131099730;
    public static final int UMTargetSize = 2131099731;
    public static final int UMToast_IsUpdating = 2131099732;

    /**
     * UMUpdateCheck (2131099751) is numbered after the umeng_common_ strings, not beside
     * UMToast_IsUpdating (2131099732). Declaration order has no effect on lookup.
     */
    public static final int UMUpdateCheck = 2131099751;
    public static final int UMUpdateContent = 2131099733;
    public static final int UMUpdateNow = 2131099734;
    public static final int UMUpdateSize = 2131099735;
    public static final int UMUpdateTitle = 2131099736;

    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099752;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099753;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;

    public static final int abc_search_hint = 2131099754;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099755;

    public static final int app_name = 2131099757;

    public static final int bluetooth = 2131099661;
    public static final int douban = 2131099662;
    public static final int dropbox = 2131099663;
    public static final int email = 2131099664;
    public static final int evernote = 2131099665;

    public static final int facebook = 2131099666;
    public static final int facebookmessenger = 2131099667;
    public static final int flickr = 2131099668;
    public static final int foursquare = 2131099669;
    /**
     * Names ending in client_inavailable are kept exactly as written, because callers reference
     * the fields by this spelling.
     */
    public static final int google_plus_client_inavailable = 2131099670;
    public static final int googleplus = 2131099671;
    public static final int instagram = 2131099672;
    public static final int instagram_client_inavailable = 2131099673;
    /**
     * instapager_email_or_password_incorrect uses the instapager prefix, unlike the instapaper_
     * entries around it. References must match each spelling as it stands.
     */
    public static final int instapager_email_or_password_incorrect = 2131099674;
    public static final int instapaper = 2131099675;
    public static final int instapaper_email = 2131099676;
    public static final int instapaper_login = 2131099677;
    public static final int instapaper_logining = 2131099678;
    public static final int instapaper_pwd = 2131099679;
    public static final int kaixin = 2131099680;
    public static final int kakaostory = 2131099681;
    public static final int kakaostory_client_inavailable = 2131099682;
    public static final int kakaotalk = 2131099683;
    public static final int kakaotalk_client_inavailable = 2131099684;
    public static final int line = 2131099685;
    public static final int line_client_inavailable = 2131099686;
    public static final int linkedin = 2131099687;
    public static final int mingdao = 2131099688;
    public static final int mingdao_share_content = 2131099689;
    public static final int neteasemicroblog = 2131099690;
    public static final int pinterest = 2131099691;
    public static final int pinterest_client_inavailable = 2131099692;
    public static final int pocket = 2131099693;
    public static final int qq = 2131099694;
    public static final int qq_client_inavailable = 2131099695;
    public static final int qzone = 2131099696;
    public static final int renren = 2131099697;
    public static final int share_to_mingdao = 2131099698;
    public static final int share_to_qq = 2131099699;
    public static final int share_to_qzone = 2131099700;
    public static final int share_to_qzone_default = 2131099701;
    public static final int shortmessage = 2131099702;
    public static final int sinaweibo = 2131099703;
    public static final int sohumicroblog = 2131099704;
    public static final int sohusuishenkan = 2131099705;

    public static final int tencentweibo = 2131099706;
    public static final int tumblr = 2131099707;
    public static final int twitter = 2131099708;
    public static final int use_login_button = 2131099709;
    public static final int vkontakte = 2131099710;
    public static final int website = 2131099711;
    public static final int wechat = 2131099712;
    public static final int wechat_client_inavailable = 2131099713;
    public static final int wechatfavorite = 2131099714;
    public static final int wechatmoments = 2131099715;
    public static final int weibo_oauth_regiseter = 2131099716;
    public static final int weibo_upload_content = 2131099717;
    public static final int whatsapp = 2131099718;
    public static final int whatsapp_client_inavailable = 2131099719;
    public static final int yixin = 2131099720;
    public static final int yixin_client_inavailable = 2131099721;
    public static final int yixinmoments = 2131099722;
    public static final int youdao = 2131099723;

    public static final int umeng_common_action_cancel = 2131099737;
    public static final int umeng_common_action_continue = 2131099738;
    public static final int umeng_common_action_info_exist = 2131099739;
    public static final int umeng_common_action_pause = 2131099740;
    public static final int umeng_common_download_failed = 2131099741;
    public static final int umeng_common_download_finish = 2131099742;
    public static final int umeng_common_download_notification_prefix = 2131099743;
    public static final int umeng_common_info_interrupt = 2131099744;
    public static final int umeng_common_network_break_alert = 2131099745;
    public static final int umeng_common_patch_finish = 2131099746;
    public static final int umeng_common_pause_notification_prefix = 2131099747;
    public static final int umeng_common_silent_download_finish = 2131099748;
    public static final int umeng_common_start_download_notification = 2131099749;
    public static final int umeng_common_start_patch_notification = 2131099750;

    /**
     * umeng_common_icon is declared in the string table, so it resolves to text. It cannot be used
     * where a drawable id is expected.
     */
    public static final int umeng_common_icon = 2131099776;
    public static final int crop__cancel = 2131099762;
    public static final int crop__done = 2131099763;
    public static final int crop__pick_error = 2131099764;
    /**
     * crop__saving has no initializer and is assigned in the static block, as is crop__wait. Both
     * are read at run time and cannot be switch case labels, unlike crop__done and crop__cancel.
     */
    public static final int crop__saving;


    public static final int share_to_baidutieba = 2131099770;

    public static final int baidutieba = 2131099758;
    public static final int baidutieba_client_inavailable = 2131099759;

    /**
     * instapager_login_html is still a string id, looked up like the others through getString. Its
     * name changes nothing about how it is read.
     */
    public static final int instapager_login_html = 2131099768;

    public static final int crop__wait;


    public static final int status_bar_notification_info_overflow = 2131099774;

    static {
        crop__saving = 2131099765;
        crop__wait = 2131099766;
    }
}
