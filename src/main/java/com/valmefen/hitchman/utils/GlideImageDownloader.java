/*
 * Fetches one backend image on an AsyncTask and shows it in an ImageView. doInBackground builds
 * the query from the code, the first id passed to execute() and the variant, opens an HTTPS
 * connection and decodes the body into a Bitmap. onPostExecute then runs on the main thread and
 * sets the bitmap. Every failure gives null, and then the view keeps whatever image it already
 * had.
 */
package com.valmefen.hitchman.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Loads a photo from the backend into an ImageView: the code says which photo (55 a user's
 * photo, 84 a driving licence, 85 a NIC, 87 a car, 27 a business card), the id whose, and the
 * variant which side.
 */
public class GlideImageDownloader extends AsyncTask<String, Void, Bitmap> {

    private static final String IMAGE_URL = "https://backend.example/hitchman/api/image";

    private final ImageView imageView;
    private final int code;
    private final String variant;

    public GlideImageDownloader(ImageView imageView, Context context, int code, String variant) {
        this.imageView = imageView;
        this.code = code;
        this.variant = variant;
    }

    @Override
    protected Bitmap doInBackground(String... ids) {
        try {
            // For code 85 and id "12" the query begins "?code=85&id=12&variant=", and the variant
            // follows it; a null variant is appended as the text "null". With no id passed, ids[0]
            // throws, the catch below handles it, and the result is null.
            URL url = new URL(IMAGE_URL + "?code=" + code + "&id=" + ids[0] + "&variant=" + variant);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setSSLSocketFactory(Utility.createSslSocketFactory());
            // The two timeouts are separate, so a slow server can take up to 15 s to connect and
            // then up to 15 s more between reads.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 gives null before any body is read, so an error page is
            // never handed to the decoder.
            if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null when the bytes aren't an image it can decode, and in
                // that case nothing is shown.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            AppLog.Log("GlideImageDownloader", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
