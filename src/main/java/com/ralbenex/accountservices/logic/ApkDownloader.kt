package com.ralbenex.accountservices.logic

import android.util.Log
import com.ralbenex.accountservices.AccountConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ApkDownloader {
    val tag = "TestDownload"

    sealed class DownloadState { // 定义密封类，用于表示文件的下载状态
        object Idle : DownloadState()

        data class Downloading(val progress: Int) : DownloadState()

        data class Failed(val error: Throwable?) : DownloadState()

        data class Finished(val path: String) : DownloadState()
    }


    /**
     * 传送进度
     * @param body ResponseBody
     * @return Flow<DownloadState>
     */
    fun toDownloadFlow(
        body: ResponseBody
    ): Flow<DownloadState> {
        return flow {
            emit(DownloadState.Downloading(0))
            // These setup steps sit outside the try, so a missing context or a failure creating or
            // opening the file reaches the collector as an exception rather than as Failed.
            val mContext = AccountConfig.instance.context
            // A fixed name means every download overwrites the same file.
            val file = File(
                mContext!!.cacheDir.path + "/temp.apk"
            )
            if (!file.exists()) {
                file.createNewFile()
            }
            val buf = ByteArray(2048)//缓存数组
            var len: Int//保存读取长度
            val outputStream = FileOutputStream(file) //输出流
            val inputStream = body.byteStream()//输入流
            val total = body.contentLength() //文件的总长度
            var sum: Long = 0//保存当前已获得的总长度
            try {
                outputStream.use { output ->
                    while (inputStream.read(buf).also { len = it } != -1) {
                        //写入
                        output.write(buf, 0, len)

                        sum += len
                        // Multiplying before dividing keeps integer precision: 1024 of 4096 bytes
                        // gives 102400 / 4096 = 25.
                        val process = (100 * sum / total).toInt() //计算百分比进度
                        emit(DownloadState.Downloading(process))
                    }
                    //刷新输出流
                    output.flush()
                    emit(DownloadState.Finished(file.path))
                }

            } catch (e: Exception) {
                emit(DownloadState.Failed(e))
            } finally {
                //关闭输入输出流
                try{
                    inputStream.close()
                    outputStream.close()
                }catch (e: IOException){
                    Log.e(tag, "saveFile: ", e)
                    e.printStackTrace()
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 下载流程
     * @param url String
     */
    suspend fun downloadApk(url: String): Flow<DownloadState>? {
        // Matches the scheme, the host and the first slash, so the base ends with the slash that
        // Retrofit's baseUrl requires; the rest of the URL becomes the relative path.
        val regex = "^(https?:\\/\\/[^\\/]+\\/)"
        val matchResult = Regex(regex).find(url)

        matchResult?.let {
            // 找到了匹配项，可以安全地使用它
            val basePath = it.value
            val replace = url.replace(basePath, "")

            val mClient: OkHttpClient =
                OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build()

            val retrofit = Retrofit
                .Builder()
                .client(mClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(basePath)

            val apiService = retrofit.build().create(
                DownloadApi::class.java
            )
            val body = apiService.downloadFile(replace)
            return toDownloadFlow(body)

        }

        // Reached only when the URL has no http or https host followed by a slash.
        return null

    }
}
