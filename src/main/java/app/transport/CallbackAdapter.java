/*
 * Adapts one held target object to many unrelated callback interfaces, casting it to whatever type
 * each method needs. The int type code picks the branch in attachCompleter and onComplete, and
 * every other method ignores it. The largest method, sendRequest, POSTs a gzip-compressed JSON
 * event payload over HttpURLConnection and turns the outcome into a BackendResponse. That response
 * holds a status code, an optional redirect URL and the server's requested wait before the next
 * request. The remaining methods forward billing results, camera capture completers, image-reader
 * frames, track entries and timestamps to the target.
 */
package app.transport;

import predicates.ResultPredicate;

import backend.BackendResponse;
import encoding.EncodingException;
import jsonencoding.EncoderConfig;
import jsonencoding.JsonEventWriter;
import app.notifications.Dispatcher;
import billing.BillingResultMessage;
import cct.TransportContext;
import events.EventPayload;
import events.JsonEventReader;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.util.ViewUtils;

import fixedlists.FixedCollection;
import fixedlists.FixedList;
import fixedlists.FixedListBuilder;

import asyncops.PresetFutures;
import asyncops.TimeoutFuture;
import audio.AudioInput;
import availability.AvailabilityFetcher;
import billing.BillingOutcome;
import callbacks.ActionRunnable;
import concurrent.CompleterFuture;
import concurrent.FutureCompleter;
import futuretools.FutureTools;
import matching.CharacterMatcher;
import matching.MatchIterator;
import messaging.IntentProcessor;
import numbers.Ranges;
import seeking.StreamInfo;
import splitting.TextSplitter;
import tracks.TrackGroupInfo;
import translation.BillingTranslator;
import workers.IndexedRunnable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import capture.CaptureControl;
import capture.CaptureSubmitter;
import capture.CompleterCallback;
import capture.PostCaptureTask;
import capture.PreCaptureTask;
import capture.RequestListener;
import capture.ResultWaitTask;
import capture.ResultWaiter;
import capture.ZslImageControl;

import org.json.JSONArray;
import org.json.JSONObject;

import images.CapturedImage;

import imaging.ImageAvailableListener;
import imaging.ImageReaderHandle;

public final class CallbackAdapter implements concurrent.FutureResolver, ViewUtils.ViewVisitor, functions.Mapper, trackselection.TrackEntryFactory, tasks.CompletionListener, seeking.TimestampConverter, asyncops.AsyncTransform, ImageAvailableListener {
    /**
     * Each callback method casts this object to its own expected type, so constructing an adapter
     * for one interface and invoking another fails with ClassCastException at call time.
     */
    public final Object target;
    /**
     * Only attachCompleter and onComplete read this code; values with no explicit case fall into
     * their default branches.
     */
    public final int type;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Encodes the request body into the connection's output stream, then reads only the status,
     * headers and, on 200, the wait hint from the body. Encoding and connection failures become
     * synthetic responses, while failures after the body is sent propagate as IOException.
     */
    public BackendResponse sendRequest(CctTransportBackend.HttpRequest request) throws IOException {
        TransportContext transportContext = (TransportContext) this.target;
        String apiKey = request.apiKey;
        URL url = request.url;
        String requestTag = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the shared transport
        // context.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportContext.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here so that 301, 302 and 307 reach the status check below
        // and their Location is handed back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        // This header must stay in step with the GZIPOutputStream wrapping below, or the server
        // would misread the body.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // These nested try blocks close the gzip stream and then the raw stream in order. A
        // failure during close is attached as suppressed to the original error instead of
        // replacing it.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    // The dispatcher's target supplies the encoder maps, the fallback encoder and
                    // the null-skipping flag used to build the JSON writer.
                    Dispatcher dispatcher = transportContext.encoder;
                    EventPayload eventPayload = (EventPayload) request.requestBody;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) dispatcher.target;
                    JsonEventWriter jsonEventWriter = new JsonEventWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    jsonEventWriter.writeObject(eventPayload);
                    jsonEventWriter.finish();
                    // The flush pushes characters still held by the BufferedWriter into the gzip
                    // stream; without it, closing the gzip stream would write the trailer over an
                    // incomplete body.
                    jsonEventWriter.jsonWriter.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (EncodingException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // This call is outside the try above, so an IOException while reading the status
        // propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        String contentType = httpURLConnection.getHeaderField("Content-Type");
        Logging.d("CctTransportBackend", "Content-Type: %s", contentType);
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // 302, 301 and 307 return the Location header as the redirect URL without reading any
        // body.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new BackendResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status is returned as-is with a zero wait and an unread body.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new BackendResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        BackendResponse backendResponse;
        try {
            // The body is decompressed only when the server labels it gzip; otherwise the raw
            // stream is parsed directly.
            InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // From the parsed JSON only nextRequestWaitMillis is kept; a parse failure
                // propagates after both streams are closed.
                long nextRequestMillis = JsonEventReader.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                backendResponse = new BackendResponse(responseCode, null, nextRequestMillis);
            } catch (Throwable readError) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                }
                throw readError;
            }
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (Throwable streamError) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
            }
            throw streamError;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return backendResponse;
    }

    @Override
    public Object map(Object obj) {
        callbacks.TimestampHandler handler = (callbacks.TimestampHandler) this.target;
        Long timestamp = (Long) obj;
        return handler.onTimestamp(timestamp);
    }

    @Override
    public void onImageAvailable(ImageReaderHandle imageReader) {
        ZslImageControl zslControl = (ZslImageControl) this.target;
        try {
            CapturedImage latestImage = imageReader.acquireLatestImage();
            if (latestImage != null) {
                zslControl.imageBuffer.enqueue(latestImage);
            }
        } catch (IllegalStateException e) {
            Log.w("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override // trackselection.TrackEntryFactory
    public FixedCollection buildFutures(int index, TrackGroupInfo group, int[] supports) {
        trackselection.SelectorParameters parameters = (trackselection.SelectorParameters) this.target;
        FixedListBuilder builder = FixedList.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new trackselection.TrackEntry(index, group, i, parameters, supports[i]));
        }
        return builder.build();
    }

    /**
     * Each call returns a new MatchIterator over the given text, using the held matcher together
     * with the splitter.
     */
    public Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence) {
        CharacterMatcher matcher = (CharacterMatcher) this.target;
        return new MatchIterator(splitter, charSequence, matcher);
    }

    /**
     * Translates the billing outcome into a message and passes it straight to the target's success
     * callback.
     */
    public void forwardMessage(BillingOutcome id) {
        ((BillingResultCallback) this.target).success(BillingTranslator.fromBillingResult(id));
    }

    /**
     * Replies with the translated billing result and an empty token string, never a null token.
     */
    public void sendEmptyReply(BillingOutcome id) {
        TokenResponseCallback callback = (TokenResponseCallback) this.target;
        BillingResultMessage billingResult = BillingTranslator.fromBillingResult(id);
        TokenResponse response = new TokenResponse();
        response.billingResult = billingResult;
        response.token = "";
        callback.success(response);
    }

    /**
     * Converts each purchase history record into a message and replies with the list, using an
     * empty list when the input is null. A record with a null originalJson or signature throws
     * IllegalStateException, which aborts the whole reply.
     */
    public void replyPurchaseHistory(BillingOutcome id, List list) {
        HistoryReply historyReply = (HistoryReply) this.target;
        BillingResultMessage billingResult = BillingTranslator.fromBillingResult(id);
        List purchases;
        if (list == null) {
            purchases = Collections.EMPTY_LIST;
        } else {
            ArrayList records = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) it.next();
                JSONObject json = record.parsedJson;
                // optLong yields 0 when purchaseTime is absent.
                Long purchaseTime = Long.valueOf(json.optLong("purchaseTime"));
                // "token" wins when present; otherwise the value of "purchaseToken" is used, which
                // is an empty string if that key is also missing.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                String signature = record.signature;
                ArrayList products = new ArrayList();
                // A productIds array takes precedence over a single productId; a record with
                // neither gets an empty products list.
                if (json.has("productIds")) {
                    JSONArray productIds = json.optJSONArray("productIds");
                    if (productIds != null) {
                        for (int i = 0; i < productIds.length(); i++) {
                            products.add(productIds.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    products.add(json.optString("productId"));
                }
                String developerPayload = json.optString("developerPayload");
                String originalJson = record.originalJson;
                // quantity defaults to 1 when the key is absent.
                Long quantity = Long.valueOf(json.optInt("quantity", 1));
                PurchaseHistoryRecordMessage message = new PurchaseHistoryRecordMessage();
                message.quantity = quantity;
                message.purchaseTime = purchaseTime;
                message.developerPayload = developerPayload;
                if (originalJson == null) {
                    throw new IllegalStateException("Nonnull field \"originalJson\" is null.");
                }
                message.originalJson = originalJson;
                if (purchaseToken == null) {
                    throw new IllegalStateException("Nonnull field \"purchaseToken\" is null.");
                }
                message.purchaseToken = purchaseToken;
                if (signature == null) {
                    throw new IllegalStateException("Nonnull field \"signature\" is null.");
                }
                message.signature = signature;
                message.products = products;
                records.add(message);
            }
            purchases = records;
        }
        PurchaseHistoryResponse response = new PurchaseHistoryResponse();
        response.billingResult = billingResult;
        if (purchases == null) {
            throw new IllegalStateException("Nonnull field \"purchases\" is null.");
        }
        response.purchases = purchases;
        // The response is inserted at the front of the reply's own list, which is mutated in
        // place, and that whole list is sent over the channel.
        ArrayList wrapped = historyReply.wrapped;
        wrapped.add(0, response);
        historyReply.channelReply.reply(wrapped);
    }

    @Override
    public long convertTimestamp(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        return Ranges.clamp((streamInfo.sampleRate * timeUs) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        switch (this.type) {
            case 7:
                AudioInput audioInput = (AudioInput) this.target;
                audioInput.executor.execute(new IndexedRunnable(25, audioInput, completer));
                return "AudioSource-release";
            case 21:
                PreCaptureTask preCaptureTask = (PreCaptureTask) this.target;
                preCaptureTask.control.focusMeteringControl.triggerAePrecapture(completer);
                // The flag is set right after the precapture trigger is issued, without waiting
                // for the completer to finish.
                preCaptureTask.state.preCaptureTriggered = true;
                return "AePreCapture";
            case 22:
                PostCaptureTask postCaptureTask = (PostCaptureTask) this.target;
                postCaptureTask.control.stateControl.reset();
                completer.complete(null);
                return "invokePostCaptureFuture";
            case 23:
                CaptureSubmitter captureSubmitter = (CaptureSubmitter) this.target;
                captureSubmitter.submit(new CompleterCallback(0, completer));
                // Only this case breaks out of the switch, so it returns the label after the
                // switch instead of an inline one.
                break;
            case 25:
                ResultWaiter resultWaiter = (ResultWaiter) this.target;
                resultWaiter.completer = completer;
                return "waitFor3AResult";
            case 26:
                AvailabilityFetcher fetcher = (AvailabilityFetcher) this.target;
                fetcher.executor.execute(new ActionRunnable(23, fetcher, completer));
                return "FetchData for CameraAvailability";
            default:
                // Every type without its own case lands here, so the target must then be a
                // RequestListener.
                RequestListener listener = (RequestListener) this.target;
                listener.completer = completer;
                return "RequestCompleteListener[" + listener + "]";
        }
        return "submitStillCapture";
    }

    @Override
    public boolean run(View view) {
        return ViewUtils.isInstanceOfAny((Class[]) this.target, view);
    }

    @Override
    public void onComplete(tasks.PendingTask task) {
        switch (this.type) {
            case 13:
                Intent intent = (Intent) this.target;
                IntentProcessor.process(intent);
                break;
            case 14:
                ((messaging.ResultHolder) this.target).completion.complete(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    /**
     * Sets type 23 and stores the submitter as target, so attachCompleter on this adapter takes
     * its submit branch.
     */
    public CallbackAdapter(ResultWaitTask resultWaitTask, CaptureSubmitter captureSubmitter) {
        this.type = 23;
        this.target = captureSubmitter;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        ResultWaitTask waitTask = (ResultWaitTask) this.target;
        Boolean bool = (Boolean) obj;
        if (!Boolean.TRUE.equals(bool)) {
            return PresetFutures.DEFAULT;
        }
        long timeoutNanos = waitTask.timeoutNanos;
        ScheduledExecutorService scheduledExecutorService = waitTask.scheduler;
        CaptureControl captureControl = waitTask.captureControl;
        ResultPredicate predicate = new ResultPredicate(17);
        // Conversion truncates, so 1,500,000,000 ns gives 1500 ms and anything under 1,000,000 ns
        // gives 0 ms.
        long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
        ResultWaiter resultWaiter = new ResultWaiter(predicate);
        // The waiter is registered before the listener is attached so it receives capture results
        // as soon as they arrive.
        captureControl.addResultListener(resultWaiter);
        ActionRunnable runnable = new ActionRunnable(22, captureControl, resultWaiter);
        CompleterFuture future = resultWaiter.future;
        future.delegate.addListener(runnable, captureControl.executor);
        return FutureTools.wrap(new TimeoutFuture(future, scheduledExecutorService, timeoutMillis, 1));
    }
}
