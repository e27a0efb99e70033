/*
 * Downloads a PDF from a URL carried by the starting intent and reports the outcome by broadcast.
 * onHandleIntent passes the URL to hitDownLoadServiApi, which checks connectivity, builds a
 * Retrofit client and enqueues a streamed GET. On a successful response, an AsyncTask copies the
 * body to a fixed file on external storage through writeResponseBodyToDisk. Each outcome ends in
 * publishedResult, which broadcasts StoredPath together with RESULT_OK or RESULT_CANCELED.
 * StoredPath and the result field are shared state that is set during the write and read when
 * broadcasting.
 */
package com.norvonex.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.norvonex.R;
import com.norvonex.networkHit.RetrofitInterface;
import com.norvonex.util.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyIntentService extends IntentService {

    /**
     * Extra key for the RESULT_OK or RESULT_CANCELED code in the broadcast.
     */
    public static final String RESULT = "result";
    /**
     * Extra key for the saved file path; receivers read both keys from the notification broadcast.
     */
    public static final String STORED_PATH = "storedPath";
    String pdfUrlData;
    /**
     * Static, so it is shared by every instance and persists between intents; it stays null until
     * the first write, so earlier failure broadcasts carry null.
     */
    public static String StoredPath;
    /**
     * Starts as cancelled and becomes RESULT_OK only once a copy loop reaches end of stream; a
     * failed copy leaves it unchanged.
     */
    private int result = Activity.RESULT_CANCELED;

    /**
     * Android instantiates the service through this no-argument constructor; the name labels the
     * worker thread.
     */
    public MyIntentService() {
        super("DownloadService");
    }

    public MyIntentService(String name) {
        super(name);
    }




    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Expects the URL under the extra key pdfUrlservice.
        pdfUrlData = intent.getStringExtra("pdfUrlservice");
        hitDownLoadServiApi(pdfUrlData);
    }

    private void hitDownLoadServiApi(final String pdfUrl) {
        Log.e("PDF URL @@@", pdfUrl);

        // Without an active network no request is made; the failure is shown and broadcast at
        // once.
        if (!isNetworkConnected()) {
            // This runs on the service's worker thread, which has no looper to show a toast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyIntentService.this, getResources().getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                }
            });
            // Carries whatever StoredPath holds at this point, which may be null or the previous
            // download's path.
            publishedResult(StoredPath, Activity.RESULT_CANCELED);
        } else {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Only the connect timeout is raised, to ten minutes; read and write timeouts keep
            // OkHttp's defaults.
            httpClient.connectTimeout(10, TimeUnit.MINUTES);

            // Retrofit requires a base URL; an absolute pdfUrl replaces it, while a relative one
            // is resolved against it.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL_FILE);
            Retrofit retrofit = builder.client(httpClient.build()).build();
            RetrofitInterface downloadService = retrofit.create(RetrofitInterface.class);
            Call<ResponseBody> call = downloadService.downloadFileByUrl(pdfUrl);
            // enqueue returns at once, so onHandleIntent finishes before the download does, and
            // the outcome is reported only from these callbacks.
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    // Any status outside 200 to 299 goes to the else branch.
                    if (response.isSuccessful()) {
                        // Retrofit on Android delivers callbacks on the main thread, and a
                        // streamed body is still being read from the network, so the AsyncTask
                        // moves that read and the file write off the UI thread.
                        new AsyncTask<Void, Long, Void>() {

                            @Override
                            protected Void doInBackground(Void... voids) {
                                boolean writtenToDisk = writeResponseBodyToDisk(response.body());

                                // Broadcasts only after the write ends, so receivers find the file
                                // complete; the code comes from the field, not from writtenToDisk.
                                publishedResult(StoredPath, result);
                                Log.d("File", "file download was a success? " + writtenToDisk);
                                return null;
                            }


                        }.execute();

                        Log.d("File", "server contacted and has file");


                    } else {
                        Log.d("File", "server contact failed");
                        publishedResult(StoredPath, Activity.RESULT_CANCELED);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    Log.e("File intent", "@@@@@@@@@@ error");
                    publishedResult(StoredPath, Activity.RESULT_CANCELED);

                }
            });
        }


    }

    /**
     * Returns true only when the whole body has been copied and flushed; an IOException from
     * opening, copying or closing gives false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {

        boolean written = false;
        try {
            String DIRECTORY = Environment.getExternalStorageDirectory().getPath() + "/DownloadFile/";

            String fileName = "Catalogue";
            // The name is fixed, so each download overwrites the previous Catalogue.pdf.
            StoredPath = DIRECTORY + fileName + ".pdf";

            File directory = new File(DIRECTORY);
            if (!directory.exists()) {
                directory.mkdir();
            }


            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies 1 KB at a time, so a 10240-byte body takes at least ten reads before read
                // returns -1.
                byte[] buffer = new byte[1024];

                // contentLength is -1 when the server sends no length, and progress then logs as
                // "n of -1".
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(StoredPath);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("filesd", "file download: " + fileSizeDownloaded + " of " + fileSize);

                }
                // Reached only after end of stream, before the flush.
                result = Activity.RESULT_OK;
                outputStream.flush();

                written = true;
            } catch (IOException e) {
                written = false;
            } finally {
                // Streams are closed even after a failed copy; an IOException thrown by close goes
                // to the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            written = false;
        }
        return written;
    }


    /**
     * Sends a broadcast with the action notification, so any receiver registered for that action
     * gets the path and result code.
     */
    public void publishedResult(String output, int result) {
        Intent intent = new Intent("notification");
        intent.putExtra(STORED_PATH, output);
        intent.putExtra(RESULT, result);
        sendBroadcast(intent);
    }


    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts any active network as connected, without checking its connection state.
        return cm.getActiveNetworkInfo() != null;
    }
}
