/*
 * Serves a batch of files to peers over TCP. The constructor binds a listening socket on port 2419
 * and stores it in a static field. run then accepts one connection per entry in the path array.
 * Each connection's first read is parsed as a GBK protocol message whose additional section holds
 * the index of the wanted file; that file is streamed back while progress events go out through
 * EventUtils. The sent-byte count and the last percent persist across files, so progress covers
 * the whole batch against totalSize.
 */
package com.soldadex.pclone.trans.net;

import android.util.Log;

import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * TCP发送文件线程
 */
public class NetTcpFileSendThread implements Runnable {

    private static final String TAG = "NetTcpFileSendThread";
    private long totalSize;

    private Socket socket;

    /**
     * Holds the incoming request first, then is reused for every file chunk.
     */
    private byte[] readBuffer = new byte[524288];
    private BufferedInputStream bis;
    private BufferedOutputStream bos;
    private BufferedInputStream fbis;

    /**
     * Cumulative over all files in the batch, never reset between connections.
     */
    long sendNum;//已经发送的数据大小(字节)
    int temp;//上次的百分比

    /**
     * Static, so each new instance replaces the listener; when binding fails, the constructor only
     * logs and leaves the field as it was.
     */
    public static ServerSocket server;
    private String[] filePathArray;

    public NetTcpFileSendThread(long totalSize, String[] filePathArray) {
        super();
        this.totalSize = totalSize;
        this.sendNum = 0;
        this.temp = 0;
        this.filePathArray = filePathArray;
        initServerSocket();
    }

    /**
     * 初始化serverSocket对象
     */
    private void initServerSocket() {
        try {
            server = new ServerSocket(2419);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "监听TCP端口失败");
        }
    }


    @Override
    public void run() {
        // 监听端口失败时什么也发不出: 报告已发送0字节, 由界面的进度检查提示传输失败
        if (server == null) {
            EventUtils.sendMessage(251, new String[]{"0"});
            return;
        }
        int filePathArrayLength = filePathArray.length;
        // One accept per path. The client's request picks the file, so the serving order follows
        // the requests rather than the array order.
        for (int index = 0; index < filePathArrayLength; index++) {
            String filePath = null;

            try {
                socket = server.accept();
                bos = new BufferedOutputStream(socket.getOutputStream());

                bis = new BufferedInputStream(socket.getInputStream());
                // If the peer closes at once, len is -1 and the String constructor throws, which
                // the RuntimeException branch below catches.
                int len = bis.read(readBuffer);
                String content = new String(readBuffer, 0, len, "gbk");
                IpMessageProtocol sendContent = new IpMessageProtocol(content);
                String fileNumStr = sendContent.getAdditionalSection();
                // A non-numeric or out-of-range index ends up in the RuntimeException branch and
                // skips this iteration.
                int fileNum = Integer.parseInt(fileNumStr);

                filePath = filePathArray[fileNum];
                // Stored paths encode ^ as ++ and : as **, so /sdcard/a++b**c.txt is opened as
                // /sdcard/a^b:c.txt.
                if (filePath.contains("++")) {//替换^
                    filePath = filePath.replace("++", "^");
                }

                if (filePath.contains("**")) {//替换:
                    filePath = filePath.replace("**", ":");
                }

                File file = new File(filePath);
                fbis = new BufferedInputStream(new FileInputStream(file));

                while ((len = fbis.read(readBuffer)) != -1) {
                    bos.write(readBuffer, 0, len);
                    sendNum += len;
                    // Event 251 carries the running byte total after every chunk.
                    EventUtils.sendMessage(251, new String[]{"" + sendNum});
                    // With totalSize 1000000, a first chunk of 524288 gives 52. Event 226 fires
                    // only when this integer changes.
                    int currentPercent = (int) (sendNum * 100 / totalSize);
                    if (temp != currentPercent) {//向ui发送刷新进度数据
                        EventUtils.sendMessage(226, new String[]{filePath, "" + currentPercent});
                        temp = currentPercent;
                    }
                }
                // Flushing before event 255 pushes the buffered tail onto the socket before the
                // file is reported as done.
                bos.flush();
                EventUtils.sendMessage(255, new String[]{filePath});

                // Event 805 marks the batch end and is posted only on the last index, whether or
                // not earlier files failed.
                if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                    EventUtils.sendMessage(805, null);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e(TAG, "接收数据时，系统不支持gbk编码");

                if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                    EventUtils.sendMessage(805, null);
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                Log.e(TAG, "发生IO错误---" + e.getMessage());

                if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                    EventUtils.sendMessage(805, null);
                }

            } finally {
                // Each field is nulled after closing so that the next iteration, which may fail
                // before reassigning it, does not close a stale stream again.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                            EventUtils.sendMessage(805, null);
                        }
                    }
                    socket = null;
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                            EventUtils.sendMessage(805, null);
                        }
                    }
                    bis = null;
                }

                if (fbis != null) {
                    try {
                        fbis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                            EventUtils.sendMessage(805, null);
                        }
                    }
                    fbis = null;
                }

                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (index == filePathArrayLength - 1) {//循环判断是否发送完成
                            EventUtils.sendMessage(805, null);
                        }
                    }
                    bos = null;
                }

            }
        }

        // Releases the port once every path has had its connection, and clears the static field
        // for later instances.
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            server = null;
        }

    }
}
