/*
 * Groups device and app identity (serial value, app name, version, package, system and box model,
 * gateway and network addresses) into one mutable value object.
 */
package swl.com.requestframe.cyhd.bean

/**
 * Only libVersion has a default, so callers may omit it.
 */
data class AccessBean(
        /**
         * sn值
         */
        var snValue: String,
        /**
         * 应用简称
         */
        var app: String,
        /**
         * 应用版本
         */
        var appVersion: String,
        /**
         * 包名
         */
        var pkg: String,
        /**
         * 通讯库版本
         */
        var libVersion: String = "",
        /**
         * 系统版本型号 android4.4
         */
        var sysVersion: String,
        /**
         * 盒子型号/机顶盒型号 I006、I008
         */
        var ottModel: String,
        /**
         * 网关地址  192.168.1.1
         */
        var gatewayAddress: String,
        /**
         * 网络地址 10.10.6.134
         */
        var networkAddress: String
)
