/*
 * Runs the UDP side of the transfer through one process-wide instance bound to PORT. Depending on
 * the pclone.peer property it binds to loopback only, or to all addresses with broadcast enabled.
 * Socket setup, teardown and all sends are serialized on one daemon executor thread, while a
 * separate daemon thread loops on receive and dispatches each datagram by command number. Entry
 * and answer messages fill a map of online users, and file-attach and release messages are
 * forwarded through EventUtils. Since send drops messages while no socket is bound, connectSocket
 * must be queued before any notice or request.
 */
package com.soldadex.pclone.trans.net;

import android.util.Log;

import com.soldadex.pclone.App;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.trans.user.User;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;
import com.soldadex.pclone.utils.FileScanUtils;

import java.io.File;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * UDP 通信: 上线/下线公告, 在线设备列表, 文件传输请求与拒绝.
 * 收到的命令以命令字为 flag 通过 EventBus 发出.
 */
public class NetThreadHelper {
    private static final String TAG = "NetThreadHelper";

    /**
     * Used for both the UDP socket here and the TCP connections NetTcpFileReceiveThread opens to
     * the sender.
     */
    public static final int PORT = 2419;
    public static final int IPMSG_BR_ENTRY = 0x00000001;//上线
    public static final int IPMSG_BR_EXIT = 0x00000002;//下线
    public static final int IPMSG_ANSENTRY = 0x00000003;//应答上线
    public static final int IPMSG_GETFILEDATA = 0x00000060;//请求文件数据(TCP)
    public static final int IPMSG_RELEASEFILES = 0x00000061;//拒绝接收
    public static final int IPMSG_SENDMSG_FILEATTACH = 0x00200020;//发送文件请求

    /**
     * 对端地址: 设备名 localhost(默认, 同一台机器上的对端) 或 broadcast(局域网广播)
     */
    public static final String PEER = System.getProperty("pclone.peer", "localhost");

    /**
     * Created lazily by newInstance. The constructor is package-private, so other ports can only
     * be used from inside this package.
     */
    private static NetThreadHelper instance;

    private final int port;
    /**
     * Because there is one thread, tasks run in submission order; a notice queued after
     * connectSocket therefore sees the bound socket. Being a daemon, the thread does not keep the
     * process alive.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    /**
     * Keyed by ip:port and kept in insertion order. Iterating it requires holding its lock, as
     * getUsers does.
     */
    private final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Set and cleared only on the executor thread. While it is null, send logs and drops every
     * message.
     */
    private DatagramSocket socket;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NetThreadHelper newInstance() {
        if (instance == null) {
            instance = new NetThreadHelper(PORT);
        }
        return instance;
    }

    NetThreadHelper(int port) {
        this.port = port;
    }

    /**
     * 绑定 UDP 端口并开始监听
     */
    public void connectSocket() {
        sendExecutor.execute(() -> {
            // Calling connectSocket again while already bound does nothing.
            if (socket != null) {
                return;
            }
            try {
                // Created unbound so that setBroadcast can be applied before bind.
                DatagramSocket s = new DatagramSocket(null);
                if ("broadcast".equals(PEER)) {
                    s.setBroadcast(true);
                    s.bind(new InetSocketAddress(port));
                } else {
                    // Bound to loopback, so only peers on the same machine can reach this socket.
                    s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                }
                socket = s;
                // The receiver gets this socket as an argument rather than reading the field. Once
                // disconnectSocket closes it, the receiver's loop ends on its own.
                Thread receiver = new Thread(() -> receive(s), TAG + "-receive");
                receiver.setDaemon(true);
                receiver.start();
            } catch (IOException e) {
                Log.e(TAG, "监听UDP端口失败: " + e.getMessage());
            }
        });
    }

    public void disconnectSocket() {
        sendExecutor.execute(() -> {
            if (socket != null) {
                // Closing interrupts the blocked receive with an exception; receive stays silent
                // about it because the socket is already closed.
                socket.close();
                socket = null;
            }
            // Clears users too, so peers seen before a disconnect don't linger into the next
            // session.
            users.clear();
        });
    }

    public void noticeOnline() {
        notice(IPMSG_BR_ENTRY);
    }

    public void noticeOffline() {
        notice(IPMSG_BR_EXIT);
    }

    /**
     * Every peer address gets the same message. Its additional section is this device's name,
     * which handle on the other side stores as the User's name.
     */
    private void notice(int commandNo) {
        sendExecutor.execute(() -> {
            String msg = createProtocol(commandNo, App.getDeviceName()).getProtocolString();
            for (InetAddress address : peerAddresses()) {
                send(msg, address, PORT);
            }
        });
    }

    /**
     * 开启TCP发送线程并向设备发送文件传输请求; 文件信息: 序号:文件名:大小:类型, 以 ^ 连接,
     * 文件名和路径中的 ^ 和 : 换成 ++ 和 **
     */
    public void sendFiles(User user, List<FileInfoBean> fileDatas) {
        // Example: a.jpg (1000 bytes, type 0) and b.mp4 (2000 bytes, type 1) produce the section
        // 3000:0:a.jpg:1000:0^1:b.mp4:2000:1.
        String[] paths = new String[fileDatas.size()];
        StringBuilder fileList = new StringBuilder();
        long totalSize = 0;
        for (int i = 0; i < fileDatas.size(); i++) {
            FileInfoBean fileInfoBean = fileDatas.get(i);
            File file = new File(fileInfoBean.getPath());
            // Apps are named by the bean's name plus EXTEND_APK; every other type uses the file's
            // own name.
            String name = fileInfoBean.getType() == FileScanUtils.TYPE_APP
                    ? fileInfoBean.getName() + FileScanUtils.EXTEND_APK : file.getName();
            paths[i] = escape(fileInfoBean.getPath());
            // File.length returns 0 for a missing file, so such an entry adds nothing to the total
            // and is announced with size 0.
            totalSize += file.length();
            if (i > 0) {
                fileList.append("^");
            }
            fileList.append(i).append(":").append(escape(name)).append(":").append(file.length())
                    .append(":").append(fileInfoBean.getType());
        }
        // Started before the request is queued. paths[i] lines up with index i in the file list,
        // the number the receiver sends back to ask for each file.
        new Thread(new NetTcpFileSendThread(totalSize, paths)).start();
        // The total goes first, so the receiving handle can split it off at the first colon.
        String additionalSection = totalSize + ":" + fileList;
        sendExecutor.execute(() -> {
            try {
                IpMessageProtocol protocol = createProtocol(IPMSG_SENDMSG_FILEATTACH, additionalSection);
                // Sent to the address and port the user announced from, which is that peer's UDP
                // socket.
                send(protocol.getProtocolString(), InetAddress.getByName(user.getIp()), user.getPort());
            } catch (IOException e) {
                Log.e(TAG, "发送请求失败: " + e.getMessage());
            }
        });
    }

    /**
     * Example: a:b^c becomes a**b++c. The receiver reverses this before creating the file.
     */
    private static String escape(String s) {
        return s.replace("^", "++").replace(":", "**");
    }

    public void sendUdpData(String msg, InetAddress ip, int port) {
        sendExecutor.execute(() -> send(msg, ip, port));
    }

    /**
     * Returns a snapshot copied under the map's lock, so callers can iterate it while the receiver
     * keeps changing the map.
     */
    public List<User> getUsers() {
        synchronized (users) {
            return new ArrayList<>(users.values());
        }
    }

    private IpMessageProtocol createProtocol(int commandNo, String additionalSection) {
        IpMessageProtocol protocol = new IpMessageProtocol();
        protocol.setVersion("1");
        protocol.setCommandNo(commandNo);
        protocol.setSenderName(App.getDeviceName());
        DatagramSocket s = socket;
        // The host is left empty when unbound or bound to the wildcard address (broadcast mode),
        // because a wildcard address tells peers nothing.
        protocol.setSenderHost(s == null || s.getLocalAddress().isAnyLocalAddress() ? "" : s.getLocalAddress().getHostAddress());
        protocol.setAdditionalSection(additionalSection);
        return protocol;
    }

    /**
     * Reads the field once, so a concurrent disconnect can't null it between the check and the
     * send.
     */
    private void send(String msg, InetAddress ip, int port) {
        DatagramSocket s = socket;
        if (s == null || ip == null) {
            Log.e(TAG, "UDP未连接或地址为空, 未发送");
            return;
        }
        try {
            byte[] data = msg.getBytes("gbk");
            s.send(new DatagramPacket(data, data.length, ip, port));
        } catch (IOException e) {
            Log.e(TAG, "发送UDP数据失败: " + e.getMessage());
        }
    }

    private List<InetAddress> peerAddresses() {
        List<InetAddress> addresses = new ArrayList<>();
        try {
            if ("broadcast".equals(PEER)) {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                        if (ia.getBroadcast() != null) {
                            addresses.add(ia.getBroadcast());
                        }
                    }
                }
            } else {
                addresses.add(InetAddress.getByName(PEER));
            }
        } catch (IOException e) {
            Log.e(TAG, "获取对端地址失败: " + e.getMessage());
        }
        return addresses;
    }

    private void receive(DatagramSocket s) {
        // 65507 bytes is the largest UDP payload over IPv4, so no datagram is cut short.
        byte[] buffer = new byte[65507];
        // The loop ends once disconnectSocket closes this socket.
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
                // Decoded as GBK to match send.
                String content = new String(packet.getData(), 0, packet.getLength(), "gbk");
                handle(new IpMessageProtocol(content), packet.getAddress(), packet.getPort(), s);
            } catch (IOException e) {
                if (!s.isClosed()) {
                    Log.e(TAG, "接收UDP数据失败: " + e.getMessage());
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "无法解析的UDP数据: " + e.getMessage());
            }
        }
    }

    private void handle(IpMessageProtocol protocol, InetAddress address, int fromPort, DatagramSocket s) {
        String ip = address.getHostAddress();
        // Including the port keeps two instances on the same host, as in loopback mode, as
        // separate users.
        String key = ip + ":" + fromPort;
        switch (protocol.getCommandNo()) {
            case IPMSG_BR_ENTRY:
            case IPMSG_ANSENTRY:
                // Drops this instance's own announcements when they come back through broadcast or
                // loopback.
                if (isSelf(address, fromPort, s)) {
                    return;
                }
                // A repeated announcement replaces the stored entry, so a renamed device shows its
                // new name.
                users.put(key, new User(protocol.getAdditionalSection(), ip, fromPort));
                // Only ENTRY gets an answer, not ANSENTRY; otherwise two peers would keep
                // answering each other forever.
                if (protocol.getCommandNo() == IPMSG_BR_ENTRY) {//告诉对方自己在线
                    send(createProtocol(IPMSG_ANSENTRY, App.getDeviceName()).getProtocolString(), address, fromPort);
                }
                EventUtils.sendEmpty(protocol.getCommandNo());
                break;
            case IPMSG_BR_EXIT:
                // The exit event fires only for a user that was actually known.
                if (users.remove(key) != null) {
                    EventUtils.sendEmpty(IPMSG_BR_EXIT);
                }
                break;
            case IPMSG_SENDMSG_FILEATTACH:
                // A limit of 2 keeps the colons inside the file list. A section with no colon
                // leaves no second element and throws, which receive logs. The event array carries
                // ip, file list, sender name, packet number and total size, in that order.
                String[] sizeAndFiles = protocol.getAdditionalSection().split(":", 2);
                EventUtils.sendMessage(IPMSG_SENDMSG_FILEATTACH, new String[]{ip, sizeAndFiles[1],
                        protocol.getSenderName(), protocol.getPacketNo(), sizeAndFiles[0]});
                break;
            case IPMSG_RELEASEFILES://对方拒绝接收, 停止等待发送
                EventUtils.sendMessage(IPMSG_RELEASEFILES, new String[]{ip, protocol.getSenderName()});
                // Closes the send thread's static server socket, so a refused transfer stops
                // waiting for connections.
                if (NetTcpFileSendThread.server != null) {
                    try {
                        NetTcpFileSendThread.server.close();
                    } catch (IOException e) {
                        Log.e(TAG, "关闭发送端口失败: " + e.getMessage());
                    }
                }
                break;
        }
    }

    private boolean isSelf(InetAddress address, int fromPort, DatagramSocket s) {
        // This instance's own packets always come from its own port. Only then is it checked
        // whether the address belongs to this machine.
        if (fromPort != s.getLocalPort()) {
            return false;
        }
        try {
            return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
