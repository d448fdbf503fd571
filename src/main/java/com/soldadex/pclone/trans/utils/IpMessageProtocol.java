/*
 * Builds and parses the colon-separated messages used on both the UDP and TCP sides. The
 * no-argument constructor draws a fresh packet number from a shared counter, and callers fill the
 * other fields with setters. The parsing constructor takes all six fields from a received string.
 * getProtocolString joins them back in the same order.
 */
package com.soldadex.pclone.trans.utils;

/**
 * 飞鸽协议的一条消息: 版本号:包编号:发送者名:发送者主机:命令字:附加信息
 */
public class IpMessageProtocol {
    /**
     * Seeded with the current seconds since the epoch and incremented per message, so numbers rise
     * within a process and are unlikely to repeat across runs.
     */
    private static long lastPacketNo = System.currentTimeMillis() / 1000;

    private String version;
    private String packetNo;
    private String senderName;
    private String senderHost;
    private int commandNo;
    private String additionalSection;

    public IpMessageProtocol() {
        this.packetNo = nextPacketNo();
    }

    /**
     * 解析收到的协议字符串; 附加信息可以含有冒号
     */
    public IpMessageProtocol(String protocolString) {
        // With a limit of 6, colons inside the last field survive: 1:5:dev:host:32:3000:0:a.jpg
        // gives the additional section 3000:0:a.jpg. Fewer than five fields throw
        // ArrayIndexOutOfBoundsException, and a non-numeric command throws NumberFormatException.
        String[] args = protocolString.split(":", 6);
        version = args[0];
        packetNo = args[1];
        senderName = args[2];
        senderHost = args[3];
        commandNo = Integer.parseInt(args[4].trim());
        additionalSection = args.length > 5 ? args[5] : "";
    }

    /**
     * Synchronized so messages built on different threads still get distinct numbers.
     */
    private static synchronized String nextPacketNo() {
        return "" + (++lastPacketNo);
    }

    public String getProtocolString() {
        // A null additional section becomes empty, while other null fields are written as the text
        // null.
        return version + ":" + packetNo + ":" + senderName + ":" + senderHost + ":" + commandNo + ":"
                + (additionalSection == null ? "" : additionalSection);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPacketNo() {
        return packetNo;
    }

    public void setPacketNo(String packetNo) {
        this.packetNo = packetNo;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHost() {
        return senderHost;
    }

    public void setSenderHost(String senderHost) {
        this.senderHost = senderHost;
    }

    public int getCommandNo() {
        return commandNo;
    }

    public void setCommandNo(int commandNo) {
        this.commandNo = commandNo;
    }

    public String getAdditionalSection() {
        return additionalSection;
    }

    public void setAdditionalSection(String additionalSection) {
        this.additionalSection = additionalSection;
    }
}
