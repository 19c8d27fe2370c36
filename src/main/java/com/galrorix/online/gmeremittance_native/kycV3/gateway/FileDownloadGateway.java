package com.galrorix.online.gmeremittance_native.kycV3.gateway;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

public class FileDownloadGateway extends PrivilegedGateway {

    public Observable<Response<ResponseBody>> downloadFile(String fileUrl) {
        return HttpClient.getInstance().downloadFile(fileUrl);
    }

    // Create a file in the app's cache directory to write the downloaded image to.
    // Caller can specify arbitrary file prefix.
    public File getTempFile(Context context, String prefix) throws IOException {
        // Second-resolution stamp; createTempFile still adds a random part, so two calls within
        // one second get distinct files ending in ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File cacheDir = context.getCacheDir();

        return File.createTempFile(prefix + "_" + timeStamp, ".jpg", cacheDir);
    }

    // Writes the contents of the retrieved image to the destination file
    public File writeToFile(Response<ResponseBody> response, File destinationFile) throws Exception {
        // Overwrites whatever destinationFile held and returns the same File so callers can chain
        // it.
        BufferedSink sink = Okio.buffer(Okio.sink(destinationFile));
        ResponseBody body = response.body();
        try {
            sink.writeAll(body.source());
            sink.flush();
        } finally {
            sink.close();
            body.close();
        }

        return destinationFile;
    }
}
