/*
 * Runs an embedded HTTP server that lets another device on the network send data to the app, read
 * stored data back as JSON, and upload image, video or Base64-encoded files into the public
 * Downloads folder. serve routes each request by method and path: POST /add reads a JSON body and
 * picks a receiver by its "keyword", GET /get returns stored rows, and POST /upload and
 * /uploadvideo copy a multipart file to disk. Most receivers post a modal dialog to the main
 * looper and then start a worker thread that writes through DatabaseHandler, sleeps two seconds,
 * posts the dialog's dismissal and reports the outcome through the activity. The one shared
 * mutable state is processingDialog: show creates it only when it is null, and dismiss clears it.
 * Because the worker thread is started but not joined, the HTTP reply goes out before the database
 * write finishes.
 */
package com.oblatra.waktusolattv.others;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.oblatra.waktusolattv.ContentFromPhoneActivity;
import com.oblatra.waktusolattv.db.DatabaseHandler;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NanoHTTPD subclass whose serve method NanoHTTPD calls on its own request threads, so the
 * handlers here never run on the main thread and must post any dialog work to the main looper.
 */
public class TVServer extends NanoHTTPD {
    private static final String TAG = "TVServer";
    private static final int MAX_BODY_SIZE = 20 * 1024 * 1024; // 20 MB limit
    private final Context context;
    private final ContentFromPhoneActivity activity;
    /**
     * The one dialog shown while a background write runs. It is set and cleared only in code that
     * runs on the main looper, and it is non-null exactly while a dialog opened by showDialogTask
     * has not yet been dismissed.
     */
    private AlertDialog processingDialog;

    /**
     * Binds to the given port and starts listening before the constructor returns, so the server
     * is live as soon as it is built. It throws IOException if the port cannot be opened.
     */
    public TVServer(int port, Context context, ContentFromPhoneActivity activity) throws IOException {
        super(port);
        this.context = context;
        this.activity = activity;
        // NanoHTTPD's start(timeout, daemon): 5000 is the socket read timeout in milliseconds, and
        // false makes the listener a non-daemon thread.
        start(5000, false);
    }

    /**
     * Single entry point for every request. It matches the exact method and path pair, and
     * anything else, including a GET to /add or a POST to /get, falls through to 404.
     */
    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Method method = session.getMethod();
        Map<String, String> files = new HashMap<>();
        Map<String, String> params = new HashMap<>();

        // Extract request parameters
        for (String key : session.getParameters().keySet()) {
            // Keeps only the first value for each parameter name.
            params.put(key, session.getParameters().get(key).get(0));
        }

        // One handler per request, passed to the POST receivers and captured by their worker
        // threads. The GET handlers below open their own handler instead.
        DatabaseHandler dbHandler = new DatabaseHandler(context);  // Create a database handler

        if (method == Method.POST && uri.equals("/add")) {
            try {
                // For a non-multipart POST, NanoHTTPD puts the raw request body into the map under
                // the key "postData", which is read next.
                session.parseBody(files);
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Internal Server Error");
            }

            // A null value means the body did not arrive as raw POST data, for example a multipart
            // form. That is answered with 400 before any JSON parsing.
            String postData = files.get("postData");
            if (postData == null) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Bad Request: No Data");
            }

            try {
                JSONObject jsonObject = new JSONObject(postData);
                // The keyword is matched case-insensitively. For example, "UMUM" becomes "umum". A
                // missing keyword becomes "" and falls to the default branch, which returns 400
                // "Unknown Task".
                String keyword = jsonObject.optString("keyword", "").toLowerCase();

                switch (keyword) {
                    case "uploadphotovideo":
                        handleUploadPhotoVideoTask(dbHandler, jsonObject);
                        break;
                    case "umum":
                        handleUmumTask(dbHandler, jsonObject);
                        break;
                    case "textbergerak":
                        handleTextBergerakReceiver(dbHandler, jsonObject);
                        break;
                    case "padam":
                        handleDeleteTextBergerakReceiver(dbHandler, jsonObject);
                        break;
                    case "padamtarikhpenting":
                        handleDeleteTarikhPentingReceiver(dbHandler, jsonObject);
                        break;
                    case "padampendapatan":
                        handleDeletePendapatanReceiver(dbHandler, jsonObject);
                        break;
                    case "padamperbelanjaan":
                        handleDeletePerbelanjaanReceiver(dbHandler, jsonObject);
                        break;
                    case "padamtabungjumaat":
                        handleDeleteTabungJumaatReceiver(dbHandler, jsonObject);
                        break;
                    case "tarikhpenting":
                        handleTarikhPentingReceiver(dbHandler, jsonObject);
                        break;
                    case "tabungjumaat":
                        handleTabungJumaatReceiver(dbHandler, jsonObject);
                        break;
                    case "pendapatan":
                        handlePendapatanReceiver(dbHandler, jsonObject);
                        break;
                    case "perbelanjaan":
                        handlePerbelanjaanReceiver(dbHandler, jsonObject);
                        break;
                    default:
                        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Unknown Task");
                }
                // Receivers only start a worker thread and return, so this 200 confirms that the
                // task was accepted, not that it was stored. The outcome appears later on the TV
                // through activity.updateTextView.
                return newFixedLengthResponse(Response.Status.OK, "text/plain", "OK");
            } catch (JSONException e) {
                e.getMessage();
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Bad Request: Invalid JSON");
            }

        } else if (method == Method.GET && uri.equals("/get")) {
            try {
                // A GET carries no body, so this mainly lets NanoHTTPD finish reading the request.
                // Any failure here is answered with 500.
                session.parseBody(files);
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Internal Server Error");
            }

            try {
                // Parsed by decodeQueryParameters rather than by NanoHTTPD, so values are not
                // URL-decoded and keyword matching is case-sensitive, unlike /add. For example,
                // "?keyword=getpendapatan" matches, but "?keyword=GetPendapatan" gets 400 "Unknown
                // keyword".
                Map<String, List<String>> queryParams = decodeQueryParameters(session.getQueryParameterString());
                String keyword = null;

                // If the keyword is repeated, only its first value is used. A key with an empty
                // value gives "" and is reported as unknown, not as missing.
                if (queryParams.containsKey("keyword") && !queryParams.get("keyword").isEmpty()) {
                    keyword = queryParams.get("keyword").get(0);
                }


                if (keyword != null) {
                    switch (keyword) {
                        case "umum":
                            return handleUmumCase();
                        case "textbergerak":
                            return handleTextBergerakTask();
                        case "getpendapatan":
                            return handlePendapatanTask();
                        case "getperbelanjaan":
                            return handlePerbelanjaanTask();
                        case "gettabungjumaat":
                            return handleTabungJumaatTask();
                        case "gettarikhpenting":
                            return handleTarikhPentingTask();
                        default:
                            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Unknown keyword");
                    }

                } else {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Missing keyword");
                }
            } catch (Exception e) {
                // A safety net only. Each GET handler already catches its own exceptions and
                // builds a 500 response.
                e.printStackTrace();
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
            }

        } else if (method == Method.POST && uri.equals("/upload")) {
            // A fresh map for the multipart upload. NanoHTTPD fills it with the temporary file
            // path for each file field.
            Map<String, String> filesMap = new HashMap<>();

            try {
                session.parseBody(filesMap);
                // The form field must be named "file". Its value is the path of NanoHTTPD's
                // temporary copy, which is valid only while this request is being served, so it is
                // copied out at once.
                String tempFilePath = filesMap.get("file");
                if (tempFilePath == null) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "No file received.");
                }

                // Generate a timestamped filename
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The name comes only from the time, to the second, with a fixed .jpg extension.
                // The uploaded file's own name and type are not used.
                String fileName = "IMG_" + timeStamp + ".jpg";
                // uniqueFile creates the destination file on disk. If a second upload lands in the
                // same second, its name gets "_1" before the extension.
                File destinationFile = uniqueFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

                // Streams the temporary file into the destination in 4 KB chunks. Both streams
                // close automatically, even if a read or write throws.
                try (FileInputStream fis = new FileInputStream(tempFilePath);
                     FileOutputStream fos = new FileOutputStream(destinationFile)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                }

                String getFilePath = destinationFile.getAbsolutePath();
                // Tells the TV screen that an image was saved to Downloads. The empty first
                // argument follows the same calling pattern as the status messages elsewhere in
                // this class.
                activity.updateTextView("", "Image telah di UPLOAD ke folder Download ");

                // Return success response with file name
                return newFixedLengthResponse("File uploaded successfully: " + destinationFile.getName());
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Failed to save uploaded file.");
            }

        } else if (method == Method.POST && uri.equals("/uploadvideo")) {

            // Same flow as /upload: same field name, same 4 KB copy and same collision handling.
            // Only the "VID_" prefix, the .mp4 extension and the status message differ.
            Map<String, String> filesMap = new HashMap<>();

            try {
                session.parseBody(filesMap);
                String tempFilePath = filesMap.get("file");
                if (tempFilePath == null) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "No file received.");
                }

                // Generate a timestamped filename
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String fileName = "VID_" + timeStamp + ".mp4";
                File destinationFile = uniqueFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

                try (FileInputStream fis = new FileInputStream(tempFilePath);
                     FileOutputStream fos = new FileOutputStream(destinationFile)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                }

                String getFilePath = destinationFile.getAbsolutePath();
                activity.updateTextView("", "Video telah di UPLOAD ke folder Download ");

                // Return success response with file name
                return newFixedLengthResponse("File uploaded successfully: " + destinationFile.getName());
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Failed to save uploaded file.");
            }
        }

        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found");
    }

    /**
     * Factory for computeIfAbsent. The key argument is ignored and is present only to fit the
     * Function signature.
     */
    static List<String> newEmptyQueryList(String k) {
        return new ArrayList<>();
    }

    /**
     * Reserves a new file name in dir by creating the file. createNewFile is atomic and returns
     * false when the name exists, so the loop tries name_1, name_2 and so on. For example, if
     * VID_x.mp4 exists, the result is VID_x_1.mp4. fileName must contain a dot, because the suffix
     * is inserted before the last one.
     */
    private static File uniqueFile(File dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        int dot = fileName.lastIndexOf('.');
        // Returns the first name that was actually created. IOException, for example when the
        // directory is missing, propagates to the caller.
        for (int n = 1; !file.createNewFile(); n++) {
            file = new File(dir, fileName.substring(0, dot) + "_" + n + fileName.substring(dot));
        }
        return file;
    }

    /**
     * Splits a raw query string into a name-to-values map without percent-decoding. A null or
     * empty string gives an empty map.
     */
    private Map<String, List<String>> decodeQueryParameters(String queryString) {
        Map<String, List<String>> queryParameters = new HashMap<>();
        if (queryString == null || queryString.isEmpty()) {
            return queryParameters; // No query parameters, return empty map
        }

        String[] pairs = queryString.split("&");
        for (String pair : pairs) {
            // Splits only at the first '=', so "a=b=c" yields key "a" and value "b=c". A pair
            // without '=' maps its key to "".
            String[] keyValue = pair.split("=", 2);
            String key = keyValue[0];
            String value = (keyValue.length > 1) ? keyValue[1] : "";
            // Repeated keys keep all their values in order. For example, "keyword=x&keyword=y"
            // gives [x, y], and serve later uses only x.
            queryParameters.computeIfAbsent(key, TVServer::newEmptyQueryList).add(value);
        }
        return queryParameters;
    }

    /**
     * This receiver and the four that follow work the same way. Each posts the dialog first, then
     * starts a thread that deletes every row of one kind. Both the show and the later dismiss go
     * through the main looper's queue in posting order, so the dismissal cannot overtake the show.
     */
    private void handleDeleteTextBergerakReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'TEXT BERGERAK' task. Sila Tunggu...");
        String getTag = jsonObject.optString("keyword", "");

        new Thread(() -> deleteTextBergerakTask(dbHandler)).start();
    }

    private void handleDeleteTabungJumaatReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Padam Tabung Jumaat' task. Sila Tunggu...");
        String getTag = jsonObject.optString("keyword", "");

        new Thread(() -> deleteTabungJumaatTask(dbHandler)).start();
    }

    private void handleDeletePendapatanReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Padam Pendapatan' task. Sila Tunggu...");
        String getTag = jsonObject.optString("keyword", "");

        new Thread(() -> deletePendapatanTask(dbHandler)).start();
    }

    private void handleDeletePerbelanjaanReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses Padam PERBELANJAAN task. Sila Tunggu...");
        String getTag = jsonObject.optString("keyword", "");

        new Thread(() -> deletePerbelanjaanTask(dbHandler)).start();
    }

    private void handleDeleteTarikhPentingReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Padam Tarikh Penting'. Sila Tunggu...");
        String getTag = jsonObject.optString("keyword", "");

        new Thread(() -> deleteTarikhPentingTask(dbHandler)).start();
    }

    /**
     * Reads tabung_nota as the name and tabung_jumlah as the amount. These are the same field
     * names the income receiver uses, and only the target table differs.
     */
    private void handlePerbelanjaanReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Perbelanjaan' task. Sila Tunggu...");
        String getNama = jsonObject.optString("tabung_nota", "");
        String getContent = jsonObject.optString("tabung_jumlah", "");

        new Thread(() -> addPerbelanjaanTask(getNama, dbHandler, getContent)).start();
    }

    /**
     * Stores one dated entry built from content_tarikh, tabung_nota and tabung_jumlah, then
     * reports on the TV, using the same pattern as the other add receivers.
     */
    private void handleTabungJumaatReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Tabung Jumaat' task. Sila Tunggu...");
        String getHari = jsonObject.optString("content_tarikh", "");
        String getNama = jsonObject.optString("tabung_nota", "");
        String getContent = jsonObject.optString("tabung_jumlah", "");

        new Thread(() -> {
            boolean saved = false;
            try {
                // An empty date skips the insert. saved still becomes true, so saved means only
                // that nothing threw.
                if (!getHari.isEmpty()) {
                    dbHandler.addTabung(getHari, getNama, getContent);
                }
                saved = true;
                // Holds the dialog on screen for about two seconds. If the sleep is interrupted,
                // the exception is caught after saved is already set.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // Runs even after an exception, so the dialog is always cleared and a status line
                // is always shown.
                dismissProcessingDialog();

                activity.updateTextView("", "Isi Kandungan Tabung Jumaat " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getContent +" "+ getHari);
            }
        }).start();
    }

    /**
     * Collects five optString fields from the body and writes them as one row, but only when
     * content_tarikh_info is non-empty.
     */
    private void handleTarikhPentingReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Tarikh Penting'. Sila Tunggu...");

        String getHariTarikh = jsonObject.optString("content_tarikh_masa", "");
        String getMasa = jsonObject.optString("content_masa_info", "");
        String getTarikh = jsonObject.optString("content_tarikh_info", "");
        String getContent = jsonObject.optString("content_info", "");
        String getPenceramah = jsonObject.optString("content_info_penceramah", "");

        new Thread(() -> {
            boolean saved = false;
            try {
                if (!getTarikh.isEmpty()) {
                    // The argument order is the one addInfoKuliah expects. The other fields may be
                    // empty strings.
                    dbHandler.addInfoKuliah("0", getTarikh, getMasa, getPenceramah, getContent,getHariTarikh);
                }
                saved = true;
                Thread.sleep(2000);
            } catch (Exception e) {
                e.getMessage();
            } finally {
                dismissProcessingDialog();

                activity.updateTextView("", "Isi Kandungan Tarikh Penting " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getContent);
            }
        }).start();
    }

    /**
     * Returns every row from getAllAnimals as a JSON array, with one object per row map. An empty
     * table gives "[]", and the download message is still shown.
     */
    private Response handleTextBergerakTask() {
        try {
            DatabaseHandler dbHandler = new DatabaseHandler(context);
            ArrayList<HashMap<String, String>> allData = dbHandler.getAllAnimals();

            JSONArray jsonArray = new JSONArray();
            for (HashMap<String, String> entry : allData) {
                // JSONObject(Map) copies each column name and value pair as a string field.
                JSONObject jsonObject = new JSONObject(entry);
                jsonArray.put(jsonObject);
            }

            String jsonResponse = jsonArray.toString();

            activity.updateTextView("tttt", "Content TEXT BERGERAK telah di muat turun ke telefon anda");
            return newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);
        } catch (Exception e) {
            e.getMessage();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        }
    }


    /**
     * Merges the two single-row settings maps into one flat JSON object with fixed keys. Names 393
     * to 398 come from getAllInfo, and the three titles come from getAllInfoDua.
     */
    private Response handleUmumCase() {
        Response response;

        try {
            // Create a new instance of the database manager
            DatabaseHandler dbHandler = new DatabaseHandler(this.context);

            // Fetch data from both database methods
            HashMap<String, String> infoData = dbHandler.getAllInfo();
            HashMap<String, String> infoDuaData = dbHandler.getAllInfoDua();

            // Create a JSON object from both data sets
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a setting missing from the map
            // is left out of the response rather than sent as null.
            jsonObject.put("nama", infoData.get("nama"));
            jsonObject.put("alamat", infoData.get("alamat"));
            jsonObject.put("azan", infoData.get("azan"));
            jsonObject.put("iqamat", infoData.get("iqamat"));
            jsonObject.put("sedang_solat", infoData.get("sedang_solat"));
            jsonObject.put("waktu_jumaat", infoData.get("waktu_jumaat"));
            jsonObject.put("title_jumaat", infoDuaData.get("title_jumaat"));
            jsonObject.put("title_pendapatan", infoDuaData.get("title_pendapatan"));
            jsonObject.put("title_perbelanjaan", infoDuaData.get("title_perbelanjaan"));

            // Convert the JSON object to a string
            String jsonResponse = jsonObject.toString();

            // Create a response with the JSON data
            response = newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);

        } catch (Exception e) {
            e.getMessage();
            // Any failure, including a null map from either query, gives 500.
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        }

        return response;
    }

    /**
     * Worker threads call this method, and dialogs may only be touched on the main thread, so the
     * work is posted to the main looper.
     */
    private void dismissProcessingDialog() {
        new Handler(Looper.getMainLooper()).post(this::dismissDialogTask);
    }

    /**
     * Dismissing more than once is harmless: only the call that finds a showing dialog acts.
     * Clearing the field lets the next showDialogTask build a new dialog, and visibleTextView
     * undoes the goneTextView done when the dialog was shown.
     */
    private void dismissDialogTask() {
        if (processingDialog != null && processingDialog.isShowing()) {
            processingDialog.dismiss();
            processingDialog = null;
            activity.visibleTextView();
        }
    }

    /**
     * Runs on a worker thread. deleted becomes true only if the bulk delete returns normally. The
     * two-second pause keeps the dialog visible before finally dismisses it and reports the
     * result.
     */
    private void deleteTabungJumaatTask(DatabaseHandler dbHandler) {
        boolean deleted = false;
        try {
            dbHandler.deleteTabungJumaatAll();
            deleted = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", deleted ? "TABUNG JUMAAT telah di padamkan." : "TABUNG JUMAAT GAGAL di padamkan.");

        }
    }

    /**
     * Same shape as deleteTabungJumaatTask, applied to deletePendapatanAll.
     */
    private void deletePendapatanTask(DatabaseHandler dbHandler) {
        boolean deleted = false;
        try {
            dbHandler.deletePendapatanAll();
            deleted = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", deleted ? "PENDAPATAN telah di padamkan." : "PENDAPATAN GAGAL di padamkan.");

        }
    }

    /**
     * Same shape as deleteTabungJumaatTask, applied to deletePerbelanjaanAll.
     */
    private void deletePerbelanjaanTask(DatabaseHandler dbHandler) {
        boolean deleted = false;
        try {
            dbHandler.deletePerbelanjaanAll();
            deleted = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", deleted ? "PERBELANJAAN telah di padamkan." : "PERBELANJAAN GAGAL di padamkan.");

        }
    }

    /**
     * Same shape as deleteTabungJumaatTask, applied to deleteInfoKuliahAll.
     */
    private void deleteTarikhPentingTask(DatabaseHandler dbHandler) {
        boolean deleted = false;
        try {
            dbHandler.deleteInfoKuliahAll();
            deleted = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", deleted ? "Tarikh Penting telah di padamkan." : "Tarikh Penting GAGAL di padamkan.");

        }
    }

    /**
     * Same shape as deleteTabungJumaatTask, applied to deleteAllRunning.
     */
    private void deleteTextBergerakTask(DatabaseHandler dbHandler) {

        boolean deleted = false;
        try {
            dbHandler.deleteAllRunning();
            deleted = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", deleted ? "TEXT BERGERAK telah di padamkan." : "TEXT BERGERAK GAGAL di padamkan.");
        }

    }

    /**
     * Inserts one row from a name and an amount. An empty name skips the insert, but saved still
     * turns true and the TV reports success together with the empty name.
     */
    private void addPendapatanTask(String getNama, DatabaseHandler dbHandler, String getContent) {
        boolean saved = false;
        try {
            if (!getNama.isEmpty()) {
                dbHandler.addPendapatan(getNama, getContent);
            }
            saved = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", "Isi Kandungan PENDAPATAN " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getNama);
        }
    }

    /**
     * Same flow as addPendapatanTask, but writes through addPerbelanjaan.
     */
    private void addPerbelanjaanTask(String getNama, DatabaseHandler dbHandler, String getContent) {
        boolean saved = false;
        try {
            if (!getNama.isEmpty()) {
                dbHandler.addPerbelanjaan(getNama,getContent);
            }
            saved = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            dismissProcessingDialog();
            activity.updateTextView("", "Isi Kandungan PERBELANJAAN " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getNama);
        }
    }

    /**
     * Returns every stored income row as a JSON array. When there are no rows, it replies "[]"
     * with a different TV message. The finally block closes the handler on every path, including
     * that early return.
     */
    private Response handlePendapatanTask() {
        Response response;
        DatabaseHandler dbHandler = null;
        try {
            dbHandler = new DatabaseHandler(context);
            ArrayList<HashMap<String, String>> data = dbHandler.getAllPendapatan();

            // Check if data is empty
            if (data.isEmpty()) {
                activity.updateTextView("tttt", "Tiada content PENDAPATAN pada aplikasi ini di TV. mungkin ianya kosong atau telah dipadamkan.");
                // Return an empty JSON array to indicate no content
                return newFixedLengthResponse(Response.Status.OK, "application/json", "[]");
            }

            // Otherwise, convert to JSON
            JSONArray jsonArray = new JSONArray();
            for (HashMap<String, String> entry : data) {
                JSONObject jsonObject = new JSONObject(entry);
                jsonArray.put(jsonObject);
            }

            String jsonResponse = jsonArray.toString();
            activity.updateTextView("tttt", "Content PENDAPATAN telah di muat turun ke telefon anda");
            response = newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);
        } catch (Exception e) {
            e.getMessage();
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        } finally {
            if (dbHandler != null) {
                dbHandler.close(); // Make sure to close the database connection if needed
            }
        }

        return response;
    }

    /**
     * Same flow as handlePendapatanTask, reading getAllPerbelanjaan.
     */
    private Response handlePerbelanjaanTask() {
        Response response;
        DatabaseHandler dbHandler = null;
        try {
            dbHandler = new DatabaseHandler(context);
            ArrayList<HashMap<String, String>> data = dbHandler.getAllPerbelanjaan();

            // Check if data is empty
            if (data.isEmpty()) {
                activity.updateTextView("tttt","Tiada content PERBELANJAAN pada aplikasi ini di TV. mungkin ianya kosong atau telah dipadamkan.");
                // Return an empty JSON array to indicate no content
                return newFixedLengthResponse(Response.Status.OK, "application/json", "[]");
            }

            // Otherwise, convert to JSON
            JSONArray jsonArray = new JSONArray();
            for (HashMap<String, String> entry : data) {
                JSONObject jsonObject = new JSONObject(entry);
                jsonArray.put(jsonObject);
            }

            String jsonResponse = jsonArray.toString();
            activity.updateTextView("tttt","Content PERBELANJAAN telah di muat turun ke telefon anda");
            response = newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);
        } catch (Exception e) {
            e.getMessage();
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        } finally {
            if (dbHandler != null) {
                dbHandler.close(); // Make sure to close the database connection if needed
            }
        }

        return response;
    }

    /**
     * Same flow as handlePendapatanTask, reading getAllTabung.
     */
    private Response handleTabungJumaatTask() {
        Response response;
        DatabaseHandler dbHandler = null;
        try {
            dbHandler = new DatabaseHandler(context);
            ArrayList<HashMap<String, String>> data = dbHandler.getAllTabung();

            // Check if data is empty
            if (data.isEmpty()) {
                activity.updateTextView("tttt","Tiada TABUNG JUMAAT pada aplikasi ini di TV. mungkin ianya kosong atau telah dipadamkan.");
                // Return an empty JSON array to indicate no content
                return newFixedLengthResponse(Response.Status.OK, "application/json", "[]");
            }

            // Otherwise, convert to JSON
            JSONArray jsonArray = new JSONArray();
            for (HashMap<String, String> entry : data) {
                JSONObject jsonObject = new JSONObject(entry);
                jsonArray.put(jsonObject);
            }

            String jsonResponse = jsonArray.toString();
            activity.updateTextView("tttt","Content TABUNG JUMAAT telah di muat turun ke telefon anda");
            response = newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);
        } catch (Exception e) {
            e.getMessage();
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        } finally {
            if (dbHandler != null) {
                dbHandler.close(); // Make sure to close the database connection if needed
            }
        }

        return response;
    }

    /**
     * Same flow as handlePendapatanTask, reading getAllInfoKuliah.
     */
    private Response handleTarikhPentingTask() {
        Response response;
        DatabaseHandler dbHandler = null;
        try {
            dbHandler = new DatabaseHandler(context);
            ArrayList<HashMap<String, String>> data = dbHandler.getAllInfoKuliah();

            // Check if data is empty
            if (data.isEmpty()) {
                activity.updateTextView("tttt","Tiada tarikh penting pada aplikasi ini di TV. mungkin ianya kosong atau telah dipadamkan.");
                // Return an empty JSON array to indicate no content
                return newFixedLengthResponse(Response.Status.OK, "application/json", "[]");
            }

            // Otherwise, convert to JSON
            JSONArray jsonArray = new JSONArray();
            for (HashMap<String, String> entry : data) {
                JSONObject jsonObject = new JSONObject(entry);
                jsonArray.put(jsonObject);
            }

            String jsonResponse = jsonArray.toString();
            activity.updateTextView("tttt","Tarikh Penting di muat turun ke telefon anda");
            response = newFixedLengthResponse(Response.Status.OK, "application/json", jsonResponse);
        } catch (Exception e) {
            e.getMessage();
            response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error processing request");
        } finally {
            if (dbHandler != null) {
                dbHandler.close(); // Make sure to close the database connection if needed
            }
        }

        return response;
    }

    /**
     * Unlike the other receivers, this one shows no dialog. It needs both file_data and file_name
     * to be non-empty, and otherwise does nothing, while serve still answers "OK".
     */
    private void handleUploadPhotoVideoTask(DatabaseHandler dbHandler, JSONObject jsonObject) {
        String getContent = jsonObject.optString("file_data", "");
        String getPhotoVideoName = jsonObject.optString("file_name", "");

        if (!getContent.isEmpty() && !getPhotoVideoName.isEmpty()) {
            // Decoding and writing happen off the request thread, so a large payload does not
            // delay the HTTP reply.
            new Thread(() -> saveBase64File(getContent, getPhotoVideoName)).start();
        }
    }

    /**
     * Takes the text from the "runningtext" field and hands it to addTextBergerakTask on a new
     * thread.
     */
    private void handleTextBergerakReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Text Bergerak' task. Sila Tunggu...");
        String getNama = jsonObject.optString("runningtext", "");

        new Thread(() -> addTextBergerakTask(getNama, dbHandler)).start();
    }


    private void handlePendapatanReceiver(DatabaseHandler dbHandler, JSONObject jsonObject) {
        showProcessingDialog("Proses 'Pendapatan' task. Sila Tunggu...");
        String getNama = jsonObject.optString("tabung_nota", "");
        String getContent = jsonObject.optString("tabung_jumlah", "");

        new Thread(() -> addPendapatanTask(getNama, dbHandler, getContent)).start();
    }

    /**
     * Only edit_nama is read here, because it is needed for the status message. saveUmumTask reads
     * the remaining fields on the worker thread.
     */
    private void handleUmumTask(DatabaseHandler dbHandler, JSONObject jsonObject) {

        showProcessingDialog("Proses 'umum' task. Sila Tunggu...");

        String getNama = jsonObject.optString("edit_nama", "");

        new Thread(() -> saveUmumTask(jsonObject, getNama, dbHandler)).start();
    }

    /**
     * Overwrites both settings rows with the values from the request. Any field missing from the
     * JSON is written as "".
     */
    private void saveUmumTask(JSONObject jsonObject, String getNama, DatabaseHandler dbHandler) {
        boolean saved = false;
        try {

            String getAzan = jsonObject.optString("edit_azan", "");
            String getIqamah = jsonObject.optString("edit_iqamah", "");
            String getSedangSolat = jsonObject.optString("edit_sedang_solat", "");
            String getWaktuJumaat = jsonObject.optString("edit_waktu_jumaat", "");
            String getTitleTabungJumaat= jsonObject.optString("edit_title_tabung_jumaat", "");
            String getTitlePendapatan= jsonObject.optString("edit_title_pendapatan", "");
            String getTitlePerbelanjaan= jsonObject.optString("edit_title_perbelanjaan", "");

            // The address is not taken from the request. It is read back from the stored row, so
            // this update leaves it unchanged.
            dbHandler.updateInfo(getNama, dbHandler.getAllInfo().get("alamat"), getAzan,getIqamah,getSedangSolat, getWaktuJumaat);
            // This runs only if updateInfo did not throw. A failure there skips the second table
            // and leaves saved false.
            dbHandler.updateInfoDua(getTitleTabungJumaat,getTitlePendapatan, getTitlePerbelanjaan);
            saved = true;

            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // This will execute regardless of whether an exception occurs or not
            dismissProcessingDialog();
            // Two messages are posted: the fixed text together with the name, then a status line
            // that depends on saved.
            activity.updateTextView("Content 'Umum' has been uploaded successfully!", getNama);
            activity.updateTextView("", "Isi Kandungan UMUM " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getNama);
        }
    }

    /**
     * Adds one scrolling-text entry when the text is non-empty. The reporting follows the same
     * two-message pattern as saveUmumTask.
     */
    private void addTextBergerakTask(String getNama, DatabaseHandler dbHandler) {
        boolean saved = false;
        try {
            if (!getNama.isEmpty()) {
                dbHandler.addRunning(getNama);
            }
            saved = true;
            Thread.sleep(2000);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // This will execute regardless of whether an exception occurs or not
            dismissProcessingDialog();
            activity.updateTextView("Content 'Text Bergerak' has been uploaded successfully!", getNama);
            activity.updateTextView("", "Isi Kandungan TEXT BERGERAK " + (saved ? "telah di" : "GAGAL di") + " muat naik ke TV --- " + getNama);
        }
    }

    /**
     * Decodes the Base64 payload in full in memory and writes it to Downloads under the given
     * name's last path segment.
     */
    private void saveBase64File(String base64Audio, String audioFileName) {
        try {
            // Decode Base64 string to byte array
            byte[] audioBytes = Base64.decode(base64Audio, Base64.DEFAULT);

            // Define the file path; only the last path segment of the given name is used
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Unlike uniqueFile, this does not create a fresh name, so a file with the same name
            // in Downloads is truncated and overwritten.
            File audioFile = new File(downloadDir, new File(audioFileName).getName());

            // Write the byte array to a file
            try (FileOutputStream fos = new FileOutputStream(audioFile)) {
                fos.write(audioBytes);
                fos.flush();
                String getFilePath = audioFile.getAbsolutePath();
            }

            activity.updateTextView("", "File uploaded successfully: " + audioFileName);

        } catch (Exception e) {
            activity.updateTextView("", "File upload failed: " + audioFileName);
        }

    }

    /**
     * Must run on the main thread, and context must be able to host a window for show to work. If
     * a dialog is already open, the call is ignored and the earlier message stays on screen.
     */
    private void showDialogTask(String message) {

        if (processingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Not cancelable, so the dialog closes only through dismissDialogTask, never through
            // the back key.
            builder.setCancelable(false);
            builder.setMessage(message);
            processingDialog = builder.create();
            processingDialog.show();
            // Hides the activity's text view while the dialog is up. dismissDialogTask restores
            // it.
            activity.goneTextView();

        }

    }
    /**
     * Safe to call from a request thread. It only queues the work and returns, so the caller goes
     * on to start its worker thread at once.
     */
    private void showProcessingDialog(String message) {
        new Handler(Looper.getMainLooper()).post(() -> showDialogTask(message));
    }

    // Static forms called by the runner classes (TVServerJobRunner, TVServerInitTask, TVServerDbTask,
    // TVServerStringDbTask, DeferredJobRunner, BackgroundTaskRunner).
    static void handleJsonTask(TVServer s, JSONObject json, String nama, DatabaseHandler db) { s.saveUmumTask(json, nama, db); }
    /**
     * Calls dismissDialogTask directly without posting, so the caller must already be on the main
     * thread.
     */
    static void handleServerTask(TVServer s) { s.dismissDialogTask(); }
    static void deletePerbelanjaanTask(TVServer s, DatabaseHandler db) { s.deletePerbelanjaanTask(db); }
    static void deleteTextBergerakTask(TVServer s, DatabaseHandler db) { s.deleteTextBergerakTask(db); }
    static void deleteTarikhPentingTask(TVServer s, DatabaseHandler db) { s.deleteTarikhPentingTask(db); }
    static void deletePendapatanTask(TVServer s, DatabaseHandler db) { s.deletePendapatanTask(db); }
    static void deleteTabungJumaatTask(TVServer s, DatabaseHandler db) { s.deleteTabungJumaatTask(db); }
    /**
     * Despite its name, this writes through addPendapatanTask.
     */
    static void addEntryTask(TVServer s, String nama, DatabaseHandler db, String content) { s.addPendapatanTask(nama, db, content); }
    static void addPerbelanjaanTask(TVServer s, String nama, DatabaseHandler db, String content) { s.addPerbelanjaanTask(nama, db, content); }
    /**
     * Calls the instance method directly with no main-looper post, so the caller must be on the
     * main thread.
     */
    public static void showDialogTask(TVServer s, String message) { s.showDialogTask(message); }
    public static void addTextBergerakTask(TVServer s, String nama, DatabaseHandler db) { s.addTextBergerakTask(nama, db); }
    /**
     * Runs the decode and the file write on the caller's thread, so a large payload blocks that
     * thread until it finishes.
     */
    public static void saveBase64File(TVServer s, String base64, String fileName) { s.saveBase64File(base64, fileName); }

}
