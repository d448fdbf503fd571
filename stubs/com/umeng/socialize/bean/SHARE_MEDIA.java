// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served): the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
