/*
 * Routes many unrelated callbacks and helpers through one class. The constructor picks an integer
 * kind and a target object, and each method casts target to the type its role needs, so a method
 * only works on an instance built with a matching target. Bundle-backed instances read
 * notification parameters: getRawString feeds the typed getters and the localized-string lookup.
 * MultimapBuilder-backed instances collect trimmed, canonical headers, and EnumMap-backed ones
 * hold consent sources and serialize them in toString. onSuccess and onFailure switch on kind to
 * finish recordings, report encoder errors or deliver a pending result, while other methods
 * forward to a MediaCodec, a binder, an XML parser factory, a profile-install receiver or a
 * Flutter message channel.
 */
package app.notifications;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class Dispatcher implements listeners.SuccessListener, remote.RemoteCall, codec.BufferEnqueuer, futures.FutureCallback, events.EventCallback, profiling.ResultCallback, parsing.Parser, measurement.ErrorEventListener {
    /**
     * Chooses the branch that onSuccess, onFailure and accept take, and makes toString encode
     * consent only when it is 24; it is not final, so it can change after construction.
     */
    public int kind;
    /**
     * Set exactly once by each constructor. The methods that use it cast it without a type check,
     * so calling a method on an instance with the wrong target type fails with ClassCastException.
     */
    public final Object target;

    /**
     * The caller supplies both the kind and a matching target, e.g. kind 16 with the instance
     * wrapping an encoder, or kind 25 with a consent status.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * this(8) falls to the default branch of the int constructor, so target is a MultimapBuilder.
     * User-Agent and CSeq are always added and Session only when non-null; putHeader trims its
     * value, so a null userAgent throws NullPointerException.
     */
    public Dispatcher(int cseq, String userAgent, String session) {
        this(8);
        putHeader("User-Agent", userAgent);
        putHeader("CSeq", String.valueOf(cseq));
        if (session != null) {
            putHeader("Session", session);
        }
    }

    /**
     * Kind 22 holds a copy of the bundle, so keys the caller adds or removes afterwards are not
     * seen by getRawString. A null bundle throws before the copy is made.
     */
    public Dispatcher(Bundle bundle) {
        this.kind = 22;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.target = new Bundle(bundle);
    }

    /**
     * Copies map into a new EnumMap keyed by ConsentType, so putConsent and putConsentForPriority
     * change this copy and not the caller's map.
     */
    public Dispatcher(EnumMap map) {
        this.kind = 24;
        EnumMap enumMap = new EnumMap(measurement.ConsentType.class);
        this.target = enumMap;
        enumMap.putAll(map);
    }

    /**
     * Target for getAvailableBytes; the null check runs before target is set, so a null
     * outputOptions fails here rather than on a later call.
     */
    public Dispatcher(recorder.FileOutputOptions outputOptions) {
        this.kind = 12;
        checks.Checks.checkParameterNotNull("outputOptions", outputOptions);
        this.target = outputOptions;
    }

    /**
     * Builds the target from kind alone: 15 gets an XmlPullParserFactory for parse, 18 a
     * BoundedQueue sized 3, 19 an empty CopyOnWriteArrayList, 24 an empty ConsentType EnumMap, and
     * any other kind a MultimapBuilder for putHeader. target is final, so each branch assigns it
     * once and returns.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 18:
                this.target = new queues.BoundedQueue(3);
                return;
            case 19:
                this.target = new CopyOnWriteArrayList();
                return;
            case 24:
                this.target = new EnumMap(measurement.ConsentType.class);
                return;
            default:
                this.target = new measurement.MultimapBuilder(5);
                return;
        }
    }

    /**
     * Only the six-character "gcm.n." prefix is removed, e.g. "gcm.n.event_time" becomes
     * "event_time"; any other string, "gcm.notification." keys included, comes back unchanged.
     * Used to shorten keys in warnings.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Only a string of exactly one character is decoded through ConsentCodes.statusFor; null,
     * empty and longer strings all give UNINITIALIZED, e.g. "a" is looked up but "ab" is not. The
     * status becomes the target of a kind-25 instance.
     */
    public static Dispatcher fromString(String userProperty) {
        measurement.ConsentStatus status;
        if (!TextUtils.isEmpty(userProperty) && userProperty.length() <= 1) {
            status = measurement.ConsentCodes.statusFor(userProperty.charAt(0));
        } else {
            status = measurement.ConsentStatus.UNINITIALIZED;
        }
        return new Dispatcher(25, status);
    }

    /**
     * True when "gcm.n.e" is exactly "1"; otherwise the legacy key "gcm.notification.e" is checked
     * the same way. Values such as "true" or "01" count as false, and a null bundle throws.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
        }
        return true;
    }

    /**
     * Target must be a MeasurementComponent whose service is a MeasurementService; every branch
     * checks that the logger is initialized before reading a channel from it.
     */
    public void log(int level, String message, List args, boolean fromService, boolean external) {
        components.Component component = (measurement.MeasurementComponent) this.target;
        // index is level minus one: 0 selects verbose, 1 error, 3 debug, 4 warning, and any other
        // value, level 3 included, falls to info. For error and warning, fromService picks the
        // service channel, else external false picks the internal channel, else the plain one;
        // e.g. level 2 with fromService false and external true logs to errorLog.
        int index = level - 1;
        measurement.LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                        measurement.MeasurementService.checkInitialized(logger);
                        channel = logger.infoLog;
                    } else if (fromService) {
                        measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                        measurement.MeasurementService.checkInitialized(logger);
                        channel = logger.serviceWarningLog;
                    } else if (!external) {
                        measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                        measurement.MeasurementService.checkInitialized(logger);
                        channel = logger.internalWarningLog;
                    } else {
                        measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                        measurement.MeasurementService.checkInitialized(logger);
                        channel = logger.warningLog;
                    }
                } else {
                    measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                    measurement.MeasurementService.checkInitialized(logger);
                    channel = logger.debugLog;
                }
            } else if (fromService) {
                measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                measurement.MeasurementService.checkInitialized(logger);
                channel = logger.serviceErrorLog;
            } else if (!external) {
                measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                measurement.MeasurementService.checkInitialized(logger);
                channel = logger.internalErrorLog;
            } else {
                measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
                measurement.MeasurementService.checkInitialized(logger);
                channel = logger.errorLog;
            }
        } else {
            measurement.Logger logger = ((measurement.MeasurementService) component.service).logger;
            measurement.MeasurementService.checkInitialized(logger);
            channel = logger.verboseLog;
        }
        // Only one, two or three args reach the matching channel method; an empty list, or four or
        // more args, logs the message alone and drops the args.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logThree(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logTwo(message, args.get(0), args.get(1));
            return;
        }
        channel.logOne(message, args.get(0));
    }

    // Maps a numeric consent priority to the source it came from.
    public void putConsentForPriority(measurement.ConsentType type, int priority) {
        measurement.ConsentSource source;
        // Priority codes: -30 is TCF, -20 and 0 are API, -10 is MANIFEST, 30 is INITIALIZATION,
        // and any other value, e.g. 10, is UNSET. Target must be the kind-24 EnumMap.
        if (priority != -30) {
            if (priority != -20) {
                if (priority == -10) {
                    source = measurement.ConsentSource.MANIFEST;
                } else if (priority != 0) {
                    source = priority != 30 ? measurement.ConsentSource.UNSET : measurement.ConsentSource.INITIALIZATION;
                } else {
                    source = measurement.ConsentSource.API;
                }
            } else {
                source = measurement.ConsentSource.API;
            }
        } else {
            source = measurement.ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(type, source);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is an Integer widened to long, so a null obj fails on unboxing before
                // anything is delivered.
                ResultDelivery.deliver(((Integer) obj).longValue(), (PendingResult) this.target);
                return;
            case 6:
                Log.d("Recorder", "Encodings end successfully.");
                // The encodings ended normally, so the engine finishes with whatever error code it
                // already holds.
                recorder.RecordingEngine engine = (recorder.RecordingEngine) this.target;
                engine.finish(engine.errorCode);
                return;
            // Kinds 7 and 16 ignore success; only their failure branches do work.
            case 7:
                return;
            case 16:
                return;
            default:
                // Default: obj is the input buffer acquired from the encoder in target. It is
                // stamped with the encoder clock, marked end-of-stream and submitted, so this
                // branch ends the encoder's input.
                encoder.InputBuffer inputBuffer = (encoder.InputBuffer) obj;
                encoder.Encoder activeEncoder = (encoder.Encoder) this.target;
                inputBuffer.setTimestamp(activeEncoder.clock.now());
                // A buffer that is already submitted or canceled cannot be reused; the throw
                // happens before endOfStream is set.
                if (inputBuffer.terminated.get()) {
                    throw new IllegalStateException("The buffer is submitted or canceled.");
                }
                inputBuffer.endOfStream = true;
                inputBuffer.submit();
                // The kind-16 wrapper holds this instance as its target, so onFailure case 16
                // reaches the encoder through target.target; its callbacks run on the encoder's
                // executor.
                futures.FutureUtils.addCallback(futures.FutureUtils.nonCancelling(inputBuffer.terminationFuture), new Dispatcher(16, this), activeEncoder.executor);
                return;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // One-way binder call with the first call transaction code, so there is no reply parcel.
        // Kind 2 always writes presence 1 then the request; the default kind writes 0 for a null
        // request.
        try {
            switch (this.kind) {
                case 2:
                    client.RequestClient requestClient = (client.RequestClient) obj;
                    requests.Request request = (requests.Request) this.target;
                    tasks.TaskCompletion completion = (tasks.TaskCompletion) obj2;
                    // Kind 2: obj is the client, target the request and obj2 the completion; the
                    // parcel is sent to the service's remote binder.
                    client.RequestService service = (client.RequestService) requestClient.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    // recycle runs in finally, so the pooled parcel is returned even when transact
                    // throws.
                    try {
                        service.remoteBinder.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        parcel.recycle();
                    }
                    // Set only after transact returns; a throw skips it and reaches the catch
                    // below, leaving the completion unset.
                    completion.setResult(null);
                    return;
                default:
                    client.OptionalRequestClient optionalClient = (client.OptionalRequestClient) obj;
                    requests.OptionalRequest optionalRequest = (requests.OptionalRequest) this.target;
                    tasks.TaskCompletion optionalCompletion = (tasks.TaskCompletion) obj2;
                    client.OptionalRequestService optionalService = (client.OptionalRequestService) optionalClient.getService();
                    Parcel optionalParcel = Parcel.obtain();
                    optionalParcel.writeInterfaceToken(optionalService.descriptor);
                    if (optionalRequest == null) {
                        optionalParcel.writeInt(0);
                    } else {
                        optionalParcel.writeInt(1);
                        optionalRequest.writeToParcel(optionalParcel, 0);
                    }
                    try {
                        optionalService.remoteBinder.transact(IBinder.FIRST_CALL_TRANSACTION, optionalParcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        optionalParcel.recycle();
                    }
                    optionalCompletion.setResult(null);
                    return;
            }
        } catch (Throwable th) {
            // Any throwable, including a checked RemoteException from transact, leaves unwrapped
            // through sneakyThrow; the throw keyword only satisfies the compiler, because
            // sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void awaitPending() {
    }

    /**
     * Forwards to the MediaCodec target with offset 0 on every call; holder supplies the
     * CryptoInfo.
     */
    @Override
    public void queueSecureInputBuffer(int index, crypto.CryptoInfoHolder holder, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, holder.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                // Kind 0: a camera CanceledException is delivered as a null result, so
                // cancellation is not reported as a failure; any other throwable fails the pending
                // result.
                PendingResult pendingResult = (PendingResult) this.target;
                if (th instanceof camera.CanceledException) {
                    ResultDelivery.deliver(null, pendingResult);
                    return;
                } else {
                    ResultDelivery.fail(pendingResult, th);
                    return;
                }
            case 6:
                // Kind 6: an in-progress recording must exist, or checkState throws; if it is
                // already finalized, the failure is ignored.
                recorder.RecordingEngine engine = (recorder.RecordingEngine) this.target;
                com.google.common.base.Preconditions.checkState(engine.inProgressRecording != null, "In-progress recording shouldn't be null");
                if (engine.inProgressRecording.finalized) {
                    return;
                }
                Log.d("Recorder", "Encodings end with error: " + th);
                // Code 8 when the engine has no recorded error cause, otherwise 6, so a cause
                // recorded earlier decides the finish code.
                engine.finish(engine.errorCause == null ? 8 : 6);
                return;
            case 7:
                // Kind 7 logs the configuration failure and terminates the whole session.
                Log.e("VideoEncoderSession", "VideoEncoder configuration failed.", th);
                ((video.VideoEncoderSession) this.target).terminate();
                return;
            case 16:
                // Kind 16: target is the default-kind instance created in onSuccess, whose own
                // target is the encoder. A MediaCodec.CodecException reports error code 1, and
                // anything else reports 0.
                encoder.Encoder failedEncoder = (encoder.Encoder) ((Dispatcher) this.target).target;
                if (th instanceof MediaCodec.CodecException) {
                    failedEncoder.reportError(1, th.getMessage(), th);
                    return;
                } else {
                    failedEncoder.reportError(0, th.getMessage(), th);
                    return;
                }
            // Default: the future that acquires an input buffer failed, which is reported to the
            // target encoder with code 0.
            default:
                ((encoder.Encoder) this.target).reportError(0, "Unable to acquire InputBuffer.", th);
                return;
        }
    }

    @Override
    public void onErrorEvent(String origin, String name, Bundle bundle) {
        measurement.EventLogger eventLogger = (measurement.EventLogger) this.target;
        // Null or empty origin is logged as an "_err" event from "auto"; any other origin is
        // rejected. requireNonNull throws NullPointerException first when the logger is null.
        if (TextUtils.isEmpty(origin)) {
            eventLogger.logEvent("auto", "_err", bundle);
            return;
        }
        Objects.requireNonNull(eventLogger);
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * No-op, like awaitPending, start and shutdown; the queue and parameter calls go straight to
     * the codec, so nothing is held here to flush.
     */
    @Override
    public void flush() {
    }

    /**
     * Offset is always 0, so size counts bytes from the start of the buffer at index.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int code, Object obj) {
        String str;
        // Maps the install result code to its label; 9 and any unknown code get an empty label but
        // are still logged and stored.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are failures and log obj as the Throwable, so for these codes obj must
        // be a Throwable or null; other codes ignore obj. The receiver's result code is set for
        // every code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public void start() {
    }

    @Override
    public void shutdown() {
    }

    /**
     * True for "1" or "true" in any case; a missing key gives null, which parseBoolean treats as
     * false, and "yes" is false.
     */
    public boolean getBoolean(String str) {
        String rawString = getRawString(str);
        return "1".equals(rawString) || Boolean.parseBoolean(rawString);
    }

    /**
     * Read through getRawString, so the legacy "gcm.notification.event_time" key also works. A
     * missing or empty value gives null; a non-numeric value such as "12ms" logs a warning and
     * gives null instead of throwing.
     */
    public Long getEventTime() {
        String rawString = getRawString("gcm.n.event_time");
        if (!TextUtils.isEmpty(rawString)) {
            try {
                return Long.valueOf(Long.parseLong(rawString));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + rawString + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as getEventTime for any key: "42" gives 42, while "4.2" logs a warning that names
     * the key without its "gcm.n." prefix and gives null.
     */
    public Integer getInteger(String str) {
        String rawString = getRawString(str);
        if (!TextUtils.isEmpty(rawString)) {
            try {
                return Integer.valueOf(Integer.parseInt(rawString));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawString + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * A missing or empty value gives null with no log; malformed text such as "[1,2" logs a
     * warning and gives null, so callers fall back to their defaults.
     */
    public JSONArray getJsonArray(String str) {
        String rawString = getRawString(str);
        if (!TextUtils.isEmpty(rawString)) {
            try {
                return new JSONArray(rawString);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawString + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * Reads key plus "_loc_args", e.g. "gcm.n.body_loc_args". optString turns each element into
     * text, so [3,"x"] gives {"3","x"}; the String array is returned as Object[] to serve as
     * format arguments. Null when the array is absent or malformed.
     */
    public Object[] getLocArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            // Exactly three entries are required. A color Color.parseColor rejects, or one parsing
            // to Color.BLACK, is refused; optInt gives 0 for a non-numeric entry. Any failure
            // returns null.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // e.g. ["#FF0000", 100, 200] yields {Color.RED, 100, 200}.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor != Color.BLACK) {
                settings[0] = parseColor;
                settings[1] = jsonArray.optInt(1);
                settings[2] = jsonArray.optInt(2);
                return settings;
            }
            throw new IllegalArgumentException("Transparent color is invalid");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
        }
        return null;
    }

    /**
     * e.g. "gcm.n.title" reads "gcm.n.title_loc_key", and the fallback in getRawString also finds
     * "gcm.notification.title_loc_key".
     */
    public String getLocKey(String str) {
        return getRawString(str.concat("_loc_key"));
    }

    /**
     * Resolution order: a non-empty literal value for key wins; otherwise its loc key names a
     * string resource in packageName, formatted with the loc args when there are any. Null tells
     * the caller to use its default.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String rawString = getRawString(key);
        if (!TextUtils.isEmpty(rawString)) {
            return rawString;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] locArgs = getLocArgs(key);
        if (locArgs == null) {
            return resources.getString(identifier);
        }
        try {
            // Too few args for the format makes getString throw MissingFormatArgumentException,
            // which is logged and turned into null; the formatter ignores extra args.
            return resources.getString(identifier, locArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(locArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Bundle lookup with a legacy fallback: when key is absent and starts with "gcm.n.", the
     * "gcm.notification." form is used only if that key exists. E.g. with only
     * "gcm.notification.title" present, "gcm.n.title" returns its value. A present key wins even
     * when its value is null, and getString gives null for a non-String value.
     */
    public String getRawString(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public long[] getVibratePattern() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // Fewer than two entries is refused, e.g. [500]; [0,500,200] becomes {0,500,200}, and
            // optLong gives 0 for a non-numeric entry.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] pattern = new long[length];
            for (int i = 0; i < length; i++) {
                pattern[i] = jsonArray.optLong(i);
            }
            return pattern;
        } catch (NumberFormatException | JSONException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    @Override
    public Object parse(Uri uri, stream.SourceStream inputStream) throws IOException {
        try {
            // A new parser is made from the shared factory on each call; a null encoding lets the
            // parser detect it from the stream.
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.target).newPullParser();
            newPullParser.setInput(inputStream, null);
            return new manifest.ManifestHandler(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            // An I/O failure wrapped as the exception's detail is rethrown as IOException;
            // anything else is reported as malformed content through ParserError.
            Throwable detail = e.getDetail();
            if (!(detail instanceof IOException)) {
                throw errors.ParserError.malformed(null, e);
            }
            throw (IOException) detail;
        }
    }

    /**
     * Overwrites any earlier source stored for the same type.
     */
    public void putConsent(measurement.ConsentType type, measurement.ConsentSource source) {
        ((EnumMap) this.target).put(type, source);
    }

    public void putHeader(String name, String value) {
        measurement.MultimapBuilder builder = (measurement.MultimapBuilder) this.target;
        // The name is trimmed then canonicalized and the value trimmed, and checkEntry runs before
        // any mutation, so if it throws, the builder is left unchanged.
        String canonicalName = headers.HeaderNames.canonical(name.trim());
        String trimmedValue = value.trim();
        Objects.requireNonNull(builder);
        collect.EntryChecks.checkEntry(canonicalName, trimmedValue);
        collect.LinkedKeyMap map = (collect.LinkedKeyMap) builder.map;
        // The backing map is created lazily, on the first header added.
        if (map == null) {
            map = collect.LinkedKeyMap.create();
            builder.map = map;
        }
        // Values for one canonical name accumulate: adding the same header twice keeps both
        // values, in a list started with capacity 4.
        collect.ValuesBuilder values = (collect.ValuesBuilder) map.get(canonicalName);
        if (values == null) {
            values = collect.ValueLists.builderWithCapacity(4);
            collect.LinkedKeyMap currentMap = (collect.LinkedKeyMap) builder.map;
            if (currentMap == null) {
                currentMap = collect.LinkedKeyMap.create();
                builder.map = currentMap;
            }
            currentMap.put(canonicalName, values);
        }
        values.add(trimmedValue);
    }

    public void parseHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            // Splits at the first colon plus at most one following whitespace character; limit 2
            // keeps later colons in the value, e.g. "Session: ab:cd" gives ("Session", "ab:cd").
            // Lines without a colon are skipped.
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                putHeader(split[0], split[1]);
            }
        }
    }

    public long getAvailableBytes() {
        recorder.FileOutputOptions outputOptions = (recorder.FileOutputOptions) this.target;
        // Reports free bytes on the file system holding the output file's parent directory. A null
        // parent fails checkNotNull, and that or any other RuntimeException is logged and turned
        // into Long.MAX_VALUE instead of propagating. A null target fails the instanceof test, and
        // the AssertionError it throws is not caught.
        try {
            if (outputOptions instanceof recorder.FileOutputOptions) {
                File parentFile = outputOptions.settings.file.getParentFile();
                checks.Checks.checkNotNull(parentFile);
                String path = parentFile.getPath();
                checks.Checks.checkExpressionNotNull("getPath(...)", path);
                return new StatFs(path).getAvailableBytes();
            }
            throw new AssertionError("Unknown OutputOptions: " + outputOptions);
        } catch (RuntimeException e) {
            Log.e("OutputStorageImpl", "Fail to access the available bytes.", e);
            return Long.MAX_VALUE;
        }
    }

    public Bundle stripGoogleExtras() {
        Bundle bundle = (Bundle) this.target;
        Bundle copy = new Bundle(bundle);
        // Keeps only keys that start with "google.c.a." or equal "from", removing the rest from a
        // copy; the loop walks the original's key set while removing from the copy, so the set
        // being iterated never changes and target stays as it was.
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                copy.remove(str);
            }
        }
        return copy;
    }

    @Override
    public String toString() {
        if (this.kind != 24) {
            return super.toString();
        }
        // Only kind 24 encodes consent: "1" followed by one code per ConsentType in declaration
        // order, with UNSET for a missing type, so the length is one plus the number of types.
        StringBuilder sb = new StringBuilder("1");
        for (measurement.ConsentType type : measurement.ConsentType.values()) {
            measurement.ConsentSource source = (measurement.ConsentSource) ((EnumMap) this.target).get(type);
            if (source == null) {
                source = measurement.ConsentSource.UNSET;
            }
            sb.append(source.code);
        }
        return sb.toString();
    }

    public void sendPurchasesUpdated(store.StoreResult result, List list) {
        billing.BillingResultMessage billingResult = convert.Converters.toBillingResult(result);
        List purchases = convert.Converters.toPurchases(list);
        billing.PurchasesCallbackApi callbackApi = (billing.PurchasesCallbackApi) this.target;
        billing.PurchasesResultMessage message = new billing.PurchasesResultMessage();
        message.billingResult = billingResult;
        // The purchases must convert to a non-null list; otherwise this throws before anything is
        // sent.
        if (purchases == null) {
            throw new IllegalStateException("Nonnull field \"purchases\" is null.");
        }
        message.purchases = purchases;
        ReplyHandler replyHandler = new ReplyHandler(21);
        Objects.requireNonNull(callbackApi);
        // Sends one message, wrapped in a single-element list, on the named channel with the
        // billing codec; the reply goes through a ReplyAdapter wrapping a kind-21 ReplyHandler,
        // and callbackApi must be non-null.
        new BasicMessageChannel(callbackApi.messenger, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", billing.MessageCodec.INSTANCE).send(new ArrayList(Collections.singletonList(message)), new messaging.ReplyAdapter(12, replyHandler, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated"));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast to T performs no check, so the original throwable, checked or not,
        // propagates unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
