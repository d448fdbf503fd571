/*
 * Copies a file into a target directory as a ".temp" copy under a free name, and copies files back
 * out under a chosen ending while notifying the media scanner. It also counts a folder's entries
 * and lists its non-empty files as FileInfoBean entries. Both copy methods pick their target
 * through freeFile, so an existing file is never overwritten. Both also reserve the target with
 * createNewFile before opening any channel. copyFile deletes its source only after the whole size
 * has been transferred; copyFileAndName leaves its source in place. getSubFileList tags entries as
 * type 0 or 1 by comparing the path with FileScanUtils constants, and reads a duration only for
 * type 1.
 */
package com.soldadex.pclone.utils;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.soldadex.pclone.App;
import com.soldadex.pclone.model.FileInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PrivateFileUtils {
    /**
     * Returns false on null arguments, a missing source, a target that can't be created, a
     * transfer that makes no progress, or an I/O error; true only after a full copy.
     */
    public static boolean copyFile(File oldFile, String filePath) {
        if (oldFile == null || filePath == null) {
            return false;
        }
        if (oldFile.exists()) { //文件存在时
            String originalFileName = oldFile.getName();
            // Drops the extension before adding ".temp", so "a.jpg" becomes "a.temp". A name with
            // no dot keeps its whole name.
            if (originalFileName.lastIndexOf(".") >= 0) {
                originalFileName = originalFileName.substring(0, originalFileName.lastIndexOf("."));
            }
            // A hidden file of the same name is kept, so "a.jpg" and then "a.png" become "a.temp"
            // and "a(1).temp".
            File newFile = freeFile(filePath, originalFileName, ".temp");
            try {
                // createNewFile returns false if a file appeared at this name after freeFile
                // checked it, so the copy never opens an existing file for writing.
                if (!newFile.createNewFile()) {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;
            try {
                inputChannel = new FileInputStream(oldFile).getChannel();
                outputChannel = new FileOutputStream(newFile).getChannel();
                // transferTo is repeated until everything from offset 0 up to the size read at
                // this moment has been copied.
                long size = inputChannel.size();
                long position = 0;
                while (position < size) {
                    long transferred = inputChannel.transferTo(position, size - position, outputChannel);
                    // A transfer of zero bytes ends the method with false instead of looping
                    // forever without progress.
                    if (transferred <= 0) {
                        return false;
                    }
                    position += transferred;
                }
                //删除原文件
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return inside the loop, so both channels
                // are closed whenever they were opened.
                try {
                    if (inputChannel != null) {
                        inputChannel.close();
                    }
                    if (outputChannel != null) {
                        outputChannel.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * The file "<name><extension>" in dir, or, when that is taken, the first free
     * "<name>(n)<extension>", so that a copy never replaces a file already there.
     */
    private static File freeFile(String dir, String name, String extension) {
        File file = new File(dir, name + extension);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, String.format("%s(%d)%s", name, n, extension));
        }
        return file;
    }

    /**
     * Strips every ".temp" from the source name and appends newName as the ending, e.g. "a.temp"
     * with ".jpg" gives "a.jpg", or "a(1).jpg" if that is taken; the source file is kept.
     */
    public static boolean copyFileAndName(File oldFile, String filePath, String newName) {
        if (oldFile == null || filePath == null) {
            return false;
        }
        String originalFileName = oldFile.getName();
        originalFileName = originalFileName.replace(".temp", "");
        File newFile = freeFile(filePath, originalFileName, newName);
        try {
            if (!newFile.createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(oldFile).getChannel();
            outputChannel = new FileOutputStream(newFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            //通知系统更新
            App.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static int getSubFileLength(String filePath) {
        final File file = new File(filePath);
        if (file.exists()) {
            // file.list() returns null when the path exists but is not a directory, and
            // requireNonNull then throws NullPointerException; a missing path gives 0.
            return Objects.requireNonNull(file.list()).length;
        } else {
            return 0;
        }
    }

    public static List<FileInfoBean> getSubFileList(String filePath) {
        int type = 0;
        // Any path other than the video path keeps type 0, and only type 1 triggers the duration
        // lookup below.
        if (filePath.equals(FileScanUtils.PRIVATE_PIC_FILE_PATH)) {
            type = 0;
        } else if (filePath.equals(FileScanUtils.PRIVATE_VIDEO_FILE_PATH)) {
            type = 1;
        }
        File currentFile = new File(filePath);
        if (currentFile.exists() && currentFile.isDirectory()) {
            File[] subFiles = currentFile.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                ArrayList<FileInfoBean> fileBeans = new ArrayList<>();
                for (File file : subFiles) {
                    // Subdirectories and zero-length files are skipped.
                    if (file.exists() && file.isFile() && file.length() > 0) {
                        FileInfoBean fileInfoBean = new FileInfoBean();
                        fileInfoBean.setPath(file.getAbsolutePath());
                        fileInfoBean.setName(file.getName());
                        fileInfoBean.setType(type);
                        if (type == 1) {
                            fileInfoBean.setTime(getVideoTime(fileInfoBean.getPath()));
                        }
                        fileBeans.add(fileInfoBean);
                    }
                }
                return fileBeans;
            }
        }
        // A missing path, a non-directory, or an empty folder gives a new empty list rather than
        // null.
        return new ArrayList<>();
    }

    /**
     * Returns the duration string stored under METADATA_KEY_DURATION, in milliseconds, or null
     * when the file has none.
     */
    public static String getVideoTime(String strPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(strPath);
        return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }
}
