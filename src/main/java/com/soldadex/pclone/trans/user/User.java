/*
 * An immutable online peer: the name from its announcement, plus the address and UDP port it was
 * sent from, which requests are later addressed to.
 */
package com.soldadex.pclone.trans.user;

/**
 * 在线设备: 名称和它发公告所用的地址与端口
 */
public class User {
    private final String name;
    private final String ip;
    private final int port;

    public User(String name, String ip, int port) {
        this.name = name;
        this.ip = ip;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
