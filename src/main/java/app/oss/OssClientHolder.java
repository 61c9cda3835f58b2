/*
 * Builds an Alibaba Cloud OSS client for the Hangzhou endpoint with STS credentials fetched from
 * the reader API's token server; the static instance is filled in by OssDownloadHelper.
 */
package app.oss;

import android.app.Application;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;

public class OssClientHolder {

    public OSS oss;

    public static OssClientHolder instance;

    public OssClientHolder(Application application) {
        // STS 服务类型
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://api.example:9001/reader_api/app_token_server");

        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 seconds each (15 * 1000 ms), with up to 5 parallel
        // requests and one retry on error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(1);
        conf.setHttpDnsEnable(true);

        oss = new OSSClient(application, "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
    }

}
