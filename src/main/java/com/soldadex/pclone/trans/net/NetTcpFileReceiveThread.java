/*
 * Receives the files named in one transfer request, opening one TCP connection per file to the
 * sender's PORT. Each entry has the form index:name:size:type. For each one it picks a target
 * folder by type, connects, and sends an IPMSG_GETFILEDATA message carrying the request's packet
 * number and the entry's index. It then writes everything it reads to the file until the sender
 * closes the stream. Files are handled strictly in list order, and the first failure abandons all
 * the rest. Progress, per-file completion, overall completion and failure go out through
 * EventUtils under flags 250, 254, 253, 806 and 224.
 */
package com.soldadex.pclone.trans.net;

import android.util.Log;

import com.soldadex.pclone.App;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;
import com.soldadex.pclone.utils.FileScanUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * TCP接收文件线程: 每个文件一个连接, 发送文件序号, 读到连接结束.
 * 文件信息格式: 序号:文件名:大小:类型(0图片 1视频 2联系人 3音乐 4应用)
 */
public class NetTcpFileReceiveThread implements Runnable {

    private static final String TAG = "NetTcpFileReceiveThread";

    private final String packetNo;
    private final String senderIp;
    private final String[] fileInfos;
    private final long totalSize;

    /**
     * A 512 KiB buffer reused for every read of every file. Because it is a field, one instance
     * must only run on one thread at a time.
     */
    private final byte[] readBuffer = new byte[524288];

    public NetTcpFileReceiveThread(String packetNo, String senderIp, String[] fileInfos, long totalSize) {
        this.packetNo = packetNo;
        this.senderIp = senderIp;
        this.fileInfos = fileInfos;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        // Counts bytes across all files, so the percentage below describes the whole transfer, not
        // the current file.
        long receivedNum = 0;//已经接收的数据大小(字节)
        int temp = 0;//上次的百分比
        try {
            for (String fileInfo : fileInfos) {
                String[] info = fileInfo.split(":");
                // Undoes the sender's escaping, turning ++ back into ^ and ** back into :, so
                // x**y.jpg becomes x:y.jpg. getName then drops any directory part the name
                // carries.
                String name = new File(info[1].replace("++", "^").replace("**", ":")).getName();
                // A malformed entry (too few fields or a non-numeric type) throws a
                // RuntimeException. The catch below handles it, which ends the whole receive.
                int type = Integer.parseInt(info[3]);
                File dir = new File(getFileDir(type));
                // The result of mkdirs is ignored. If the folder can't be made, the
                // FileOutputStream below fails, and the resulting IOException ends the transfer.
                dir.mkdirs();
                File file = new File(dir, name);

                try (Socket socket = new Socket(senderIp, NetThreadHelper.PORT);
                     BufferedInputStream bis = new BufferedInputStream(socket.getInputStream())) {
                    IpMessageProtocol protocol = new IpMessageProtocol();
                    protocol.setVersion("1");
                    protocol.setPacketNo(packetNo);
                    protocol.setCommandNo(NetThreadHelper.IPMSG_GETFILEDATA);
                    protocol.setSenderName(App.getDeviceName());
                    protocol.setSenderHost(socket.getLocalAddress().getHostAddress());
                    // The index tells the sender which file of the request to stream, and packetNo
                    // ties this connection to that request.
                    protocol.setAdditionalSection(info[0]);
                    OutputStream os = socket.getOutputStream();
                    // GBK bytes, the same encoding the UDP side uses for these messages.
                    os.write(protocol.getProtocolString().getBytes("gbk"));
                    os.flush();

                    try (BufferedOutputStream fbos = new BufferedOutputStream(new FileOutputStream(file))) {
                        int len;
                        // Reads until the sender closes its side. The received length is never
                        // compared with the announced size, so the file ends wherever the
                        // connection ends.
                        while ((len = bis.read(readBuffer)) != -1) {
                            fbos.write(readBuffer, 0, len);
                            receivedNum += len;
                            EventUtils.sendMessage(250, new String[]{"" + receivedNum});
                            // Example: after 3 MiB of a 12 MiB transfer this gives 3*100/12 = 25.
                            // When totalSize is 0 the value is fixed at 100 to avoid dividing by
                            // zero.
                            int currentPercent = totalSize > 0 ? (int) (receivedNum * 100 / totalSize) : 100;
                            // Flag 250 fires on every read, but 254 fires only when the
                            // whole-number percentage changes, which keeps UI refreshes to one per
                            // percent.
                            if (temp != currentPercent) {//向ui发送刷新进度数据
                                EventUtils.sendMessage(254, new String[]{file.getAbsolutePath(), "" + currentPercent});
                                temp = currentPercent;
                            }
                        }
                    }
                }
                // Sent only after the socket and file streams are closed, so the file is complete
                // on disk when listeners see it.
                EventUtils.sendMessage(253, new String[]{"" + getScanType(type), file.getAbsolutePath()});
            }
            EventUtils.sendEmpty(806);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "接收文件失败: " + e.getMessage());
            EventUtils.sendEmpty(224);
        }
    }

    /**
     * Types 0, 1, 3 and 4 each get their own folder. Contacts (2) and any unknown type go to
     * RECEIVED_FILE_PATH.
     */
    private static String getFileDir(int type) {
        switch (type) {
            case 0:
                return FileScanUtils.PIC_FILE_PATH;
            case 1:
                return FileScanUtils.VIDEO_FILE_PATH;
            case 3:
                return FileScanUtils.MP3_FILE_PATH;
            case 4:
                return FileScanUtils.DOCUMENT_FILE_PATH;
            default://联系人
                return FileScanUtils.RECEIVED_FILE_PATH;
        }
    }

    /**
     * Maps the wire type to FileScanUtils' scan type. Type 4 and any unknown value both map to
     * install_APK.
     */
    private static int getScanType(int type) {
        switch (type) {
            case 0:
                return FileScanUtils.IMAGE_TYPE;
            case 1:
                return FileScanUtils.VIDEO_TYPE;
            case 2:
                return FileScanUtils.CON_TYPE;
            case 3:
                return FileScanUtils.MP3_TYPE;
            default:
                return FileScanUtils.install_APK;
        }
    }
}
