/*
 * Holds the build's configuration as string pairs in one static map that is filled once, when the
 * class is first loaded, plus two constant lists of class names. Every value is a string, even
 * numbers and flags such as "0", "1" or "false", so each reader must parse the type it expects.
 * Position entries use comma-separated numbers or a keyword such as "center". The class has no
 * instance state; all access is static.
 */
package com;

import java.util.HashMap;

/**
 * Only static members are used; the private constructor below blocks creating instances.
 */
public class Params {


    /**
     * The map is public and not final, so any code can replace entries or the whole map at
     * runtime. A lookup of a key never put here returns null rather than a default.
     */
    public static HashMap<String, String> ADParameter = new HashMap<>();
    static {

        //打包时间
        ADParameter.put("packageTime", "1781016923966");
        // This is a boolean kept as the string "false", not as a Boolean, so a caller must compare
        // or parse the text.
        ADParameter.put("isHideNativeByScreen", "false");
        //显示Banner
        ADParameter.put("ShowBanner", "1");
        //Banner位置
        ADParameter.put("BannerPosition", "0");
        //插屏位置
        ADParameter.put("InsertAdtPosition", "0,0,0,0");
        //信息流位置
        ADParameter.put("FeedAdPosition", "0,0,0,0");
        //更多游戏
        ADParameter.put("MoreGamePosition", "center");
        //隐私
        ADParameter.put("privacyPosition", "0,350");

        // This is a "1"/"0" flag, like ShowBanner above.
        ADParameter.put("mainBannerShow", "1");

        //播放BGM
        ADParameter.put("playBGM", "0");

        //渠道
        ADParameter.put("lgChannel", "10020001");


        //包版本
        ADParameter.put("mc_version", "26.0609.1");

        // These three entries are display strings, not settings that control behaviour.
        ADParameter.put("onlineCompany", "示例在线运营公司");
        ADParameter.put("softCompany", "示例软件开发公司");
        ADParameter.put("softRegistrationNumber", "2025SA0227139");

        //加入防沉迷描述
        ADParameter.put("ageTipsContent", "\n1) 本产品是一款健康益智类应用，适用于年满12周岁及以上的用户，建议未成年人在家长监护下使用本产品。\n\n2) 本产品游戏内容丰富，极富挑战性，游戏背景、情节和角色等设计简单友好，用户只需要简单操作，健康游玩即可。\n\n3) 本产品中有用户实名认证系统，未成年人用户仅可在周五、周六、周日和法定节假日每日20时至21时使用网络游戏服务。\n\n4) 本产品不存在陌生人社交系统，鼓励用户在游戏中发现新奇事务，发现游戏乐趣，在玩法中打破常规。\n");

        //回弹
        ADParameter.put("showRebackSplashAd", "1");

        //AppID
        ADParameter.put("CSJAppID", "YOUR_APP_ID");
        // Each ad slot has a pair of keys, one with a CSJ prefix and one with an HMS prefix. At
        // present both keys of every pair below hold the same literal.
        ADParameter.put("HMS_AppID", "YOUR_APP_ID");

        //Banner
        ADParameter.put("CSJBannerID", "YOUR_BANNER_ID");
        ADParameter.put("HMS_BANNERID", "YOUR_BANNER_ID");

        //Native
        ADParameter.put("CSJFeedID", "YOUR_NATIVE_ID");
        ADParameter.put("HMS_NATIVEID", "YOUR_NATIVE_ID");

        //Insert
        ADParameter.put("CSJFullVideoID", "YOUR_INSERT_ID");
        ADParameter.put("HMS_INSERTID", "YOUR_INSERT_ID");

        //开屏
        ADParameter.put("CSJSplashID", "YOUR_SPLASH_ID");
        ADParameter.put("HMS_SPLASHID", "YOUR_SPLASH_ID");

        //激励视频
        ADParameter.put("CSJVideoID", "YOUR_REWARD_ID");
        ADParameter.put("HMS_REWARDID", "YOUR_REWARD_ID");

        //广告变量
        ADParameter.put("variantName", "ym_hwad_tb");
        //游戏名称
        ADParameter.put("gameName", "帮派拳击");
        //应用名称
        ADParameter.put("BQAppName", "帮派拳击");
        //项目名称
        ADParameter.put("projectName", "crack_bpqj_zxr");
        //Topon项目名称
        ADParameter.put("ToponProjectName", "crack_bpqj_zxr");
    }

    /**
     * This stays empty; it exists only to block instantiation.
     */
    private Params(){

    }
    /**
     * This is one comma-separated string of fully qualified class names; splitting it on commas
     * gives nine entries, all in the same package.
     */
    public static final String sdkRoutes = "com.ym.sdk.register.SDKRegister493c6e75d,com.ym.sdk.register.SDKRegister399f4a56a,com.ym.sdk.register.SDKRegisterebda26190,com.ym.sdk.register.SDKRegisterffa78a904,com.ym.sdk.register.SDKRegister211c19fd7,com.ym.sdk.register.SDKRegisterbc1669cbe,com.ym.sdk.register.SDKRegister881043dd6,com.ym.sdk.register.SDKRegister07f3cabda,com.ym.sdk.register.SDKRegister26cea41e2";
    /**
     * This follows the same comma-separated format, with two router class names.
     */
    public static final String cmyControlRoutes = "com.xm.cmycontrol.routers.Newtobid_huaweiadADRouters,com.xm.cmycontrol.routers.tobid_huaweiadRouters";

}
